/*
 * Never returns normally; it throws whatever DialogLayoutHelper.unexpectedValue builds from the
 * value.
 */
package app.purchase;

public final class Failures {
    public static void unexpected(Object value) {
        throw DialogLayoutHelper.unexpectedValue(value);
    }
}
