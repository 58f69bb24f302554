/*
 * A process-wide lock object and one static Disposable slot.
 */
package app.purchase;

public final class ServiceHolder {
    public static final Object LOCK = new Object();
    public static Disposable disposable;
}
