/*
 * Holds one Number fixed at construction.
 */
package app.purchase;

public final class BoxedValue {
    public final Number value;

    public BoxedValue(Number value) {
        this.value = value;
    }
}
