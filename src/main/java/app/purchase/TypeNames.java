/*
 * Gives a handle's class name from Class.getName; ServiceBinding keys are built from it.
 */
package app.purchase;

public final class TypeNames {
    public static String nameOf(ComponentHandle handle) { return handle.type.getName(); }
}
