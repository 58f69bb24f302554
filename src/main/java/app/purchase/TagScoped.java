/*
 * A memberless type with one shared static instance.
 */
package app.purchase;

public final class TagScoped {
    public static final TagScoped instance = new TagScoped();
}
