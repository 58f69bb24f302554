/*
 * Carries one result value in a final field; null is allowed.
 */
package app.purchase;

public final class SuspendResult {
    public final Object value;

    public SuspendResult(Object value) {
        this.value = value;
    }
}
