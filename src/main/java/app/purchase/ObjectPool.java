package app.purchase;

/**
 * A pool of up to size reusable objects.
 */
public final class ObjectPool {
    public final Object[] items;

    public ObjectPool(int size) {
        items = new Object[size];
    }
}
