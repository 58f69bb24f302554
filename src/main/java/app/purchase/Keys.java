/*
 * One shared ScreenLocator constant, built from the string "theme".
 */
package app.purchase;

public final class Keys {
    public static final ScreenLocator THEME_KEY = new ScreenLocator("theme");
}
