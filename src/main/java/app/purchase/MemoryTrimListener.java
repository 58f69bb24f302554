/*
 * An interface with one callback, onTrimMemory, which takes no arguments and returns nothing.
 */
package app.purchase;

public interface MemoryTrimListener {
    void onTrimMemory();
}
