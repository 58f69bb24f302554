/*
 * Reads a CommandTarget's window and origin fields. Window holds whatever object currently has
 * focus, set through its public field.
 */
package app.purchase;

public final class Targets {
    public static Window windowOf(CommandTarget target) {
        return target.window;
    }

    public static Object originOf(CommandTarget target) {
        return target.origin;
    }

    /** A window and what has its focus. */
    public static final class Window {
        public Object focusOwner;

        public Object getFocusOwner() {
            return focusOwner;
        }
    }
}
