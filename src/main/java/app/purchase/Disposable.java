/*
 * Releases whatever the implementer holds when dispose is called.
 */
package app.purchase;

public interface Disposable {
    void dispose();
}
