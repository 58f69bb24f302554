/*
 * One shared ScreenLocator constant, built from the string "context".
 */
package app.purchase;

public final class Locators {
    public static final ScreenLocator locator = new ScreenLocator("context");
}
