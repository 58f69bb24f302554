/*
 * Holds a value and pushes it to observers. observe calls the new observer at once with the
 * current value, and setValue notifies every observer in the order they were added. compareAndSet
 * writes only when the current value matches.
 */
package app.purchase;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ObservableValue {
    private Object value;
    public final ArrayList<Consumer> observers = new ArrayList<>();

    public ObservableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        // The value is stored before notifying, so an observer that calls getValue sees the new
        // value.
        this.value = value;
        for (Consumer observer : observers) {
            observer.accept(value);
        }
    }

    /**
     * The check uses Objects.equals, so null matches null; on a match, setValue notifies observers
     * even when update equals the old value.
     */
    public boolean compareAndSet(Object expect, Object update) {
        if (!ObjectUtils.areEqual(value, expect)) {
            return false;
        }
        setValue(update);
        return true;
    }

    public void observe(Consumer observer) {
        observers.add(observer);
        observer.accept(value);
    }
}
