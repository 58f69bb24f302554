/*
 * Computes its value from the supplier on the first getValue call and returns the stored value
 * after that.
 */
package app.purchase;

import java.util.function.Supplier;

public final class LazyValue {
    private Supplier supplier;
    private Object value;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public Object getValue() {
        if (supplier != null) {
            value = supplier.get();
            // Clearing the supplier marks the value as computed, so a null result is kept too; if
            // get() throws, the supplier stays and the next call tries again.
            supplier = null;
        }
        return value;
    }
}
