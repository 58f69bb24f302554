/*
 * Returns whatever the init arguments' values hold under the given locator.
 */
package app.purchase;

public final class ComponentLookup {
    public static Object resolve(ScreenInitArgs args, ScreenLocator key) {
        return args.values.get(key);
    }
}
