/*
 * Allocates a new app-widget id from the host for each saved id, as a hand-written suspending
 * call. The first pass checks for the app-widget service, starts allocation on the background
 * executor and suspends. The resumed pass either throws the SystemFailure that allocation produced
 * or returns the saved-to-new id HashMap.
 */
package dralalio.launcher.backup.widgets;

import android.appwidget.AppWidgetHost;
import android.content.Context;

import java.util.HashMap;

import app.purchase.ContinuationImpl2;
import app.purchase.ExecutionContext;
import app.purchase.RestoreCall;
import app.purchase.SuspendState;

/** Gives restored widgets new ids from the app's widget host. */
public final class WidgetRestorer {
    public final AppWidgetHost host;

    public WidgetRestorer(AppWidgetHost host) {
        this.host = host;
    }

    /** Returns the saved id → new id mapping. */
    public Object restore(Context context, int[] savedIds, int flags, ContinuationImpl2 cont)
            throws WidgetRestoreException.SystemComponentUnavailable, WidgetRestoreException.SystemFailure {
        RestoreCall call;
        // The sign bit marks this call's own continuation being resumed. The bit is cleared so
        // that flags reads 1, the resumed state.
        if (cont instanceof RestoreCall && (((RestoreCall) cont).flags & Integer.MIN_VALUE) != 0) {
            call = (RestoreCall) cont;
            call.flags -= Integer.MIN_VALUE;
        } else {
            call = new RestoreCall(this, cont);
        }
        if (call.flags == 0) {
            // Checked before suspending, so a missing service throws at once and allocates
            // nothing.
            if (context.getSystemService(Context.APPWIDGET_SERVICE) == null) {
                throw new WidgetRestoreException.SystemComponentUnavailable();
            }
            call.flags = 1;
            ExecutionContext.BACKGROUND.execute(() -> {
                Object result;
                try {
                    // An empty array gives an empty map. A saved id listed twice is allocated
                    // twice, and the map keeps the later new id.
                    HashMap<Integer, Integer> ids = new HashMap<>();
                    for (int id : savedIds) ids.put(id, host.allocateAppWidgetId());
                    result = ids;
                } catch (RuntimeException e) {
                    result = new WidgetRestoreException.SystemFailure(e);
                }
                call.resume(result);
            });
            return SuspendState.COROUTINE_SUSPENDED;
        }
        if (call.result instanceof WidgetRestoreException.SystemFailure) {
            throw (WidgetRestoreException.SystemFailure) call.result;
        }
        return call.result;
    }
}
