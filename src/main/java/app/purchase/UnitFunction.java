/*
 * A single shared ValueCallback that ignores its value and handle and returns
 * EmptyResult.INSTANCE.
 */
package app.purchase;

public final class UnitFunction implements ValueCallback {

    public static final UnitFunction INSTANCE = new UnitFunction();

    @Override
    public final Object invoke(Object value, Handle handle) {
        return EmptyResult.INSTANCE;
    }
}
