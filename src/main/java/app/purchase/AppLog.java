/*
 * Writes messages at info level under the tag Launcher through one shared instance.
 */
package app.purchase;

import android.util.Log;

public final class AppLog {
    public static final AppLog logger = new AppLog();

    public void log(String message) {
        Log.i("Launcher", message);
    }
}
