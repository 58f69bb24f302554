/*
 * Exposes one shared TypeDelimiter, created when the class is initialized.
 */
package app.purchase;

public final class ReflectedTypeMember {
    public static final TypeDelimiter delimiter = new TypeDelimiter();
}
