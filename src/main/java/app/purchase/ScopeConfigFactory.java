/*
 * Builds a coroutine context whose dispatcher runs each block by posting it to a new main-looper
 * Handler.
 */
package app.purchase;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorsKt;

public final class ScopeConfigFactory {
    public CoroutineContext create() {
        return ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);
    }
}
