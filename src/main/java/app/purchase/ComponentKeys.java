/*
 * Holds the shared screen locator named definition, used as a lookup key.
 */
package app.purchase;

public final class ComponentKeys {
    public static final ScreenLocator DEF_KEY = new ScreenLocator("definition");
}
