package app.purchase;

import java.util.HashMap;

/** The values a screen is created with, by key. */
public final class ScreenInitArgs {
    public final HashMap<ScreenLocator, Object> values = new HashMap<>();
}
