/*
 * Keeps ComponentOwner's attached collection in step: a delegate is added on attach and removed on
 * detach.
 */
package app.purchase;

public final class OwnerCallbacks extends ComponentOwner {
    public void onAttached(BaseLayoutDelegate delegate) {
        attached.add(delegate);
    }

    public void onDetached(BaseLayoutDelegate delegate) {
        attached.remove(delegate);
    }
}
