/*
 * Builds a share intent whose text lists every entry of the private "theme" preferences, one
 * key=value line each. The first pass reads the preferences on the background executor and
 * suspends. The resumed pass puts that text into an ACTION_SEND text/plain intent.
 */
package dralalio.launcher.theming.sharing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

import app.purchase.ContinuationImpl2;
import app.purchase.ExecutionContext;
import app.purchase.SuspendState;
import app.purchase.ThemeShareContinuation;

/** Shares the current theme settings as text. */
public final class ThemeSharer {
    public final SharedPreferences prefs;

    public ThemeSharer(Context context) {
        this.prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
    }

    public Object share(ContinuationImpl2 cont) {
        ThemeShareContinuation c;
        // The sign bit marks this call's own continuation being resumed; clearing it restores
        // label 1.
        if (cont instanceof ThemeShareContinuation && (((ThemeShareContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            c = (ThemeShareContinuation) cont;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ThemeShareContinuation(this, cont);
        }
        if (c.label == 0) {
            c.label = 1;
            ExecutionContext.BACKGROUND.execute(() -> {
                StringBuilder text = new StringBuilder();
                // The TreeMap sorts entries by key, so the same settings always give the same
                // text: {b=2, a=1} gives "a=1\nb=2\n". Values print through toString, so a string
                // set appears in brackets.
                for (Map.Entry<String, ?> e : new TreeMap<>(prefs.getAll()).entrySet()) {
                    text.append(e.getKey()).append('=').append(e.getValue()).append('\n');
                }
                c.resume(text.toString());
            });
            return SuspendState.COROUTINE_SUSPENDED;
        }
        // With no preferences stored, EXTRA_TEXT is an empty string.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) c.result);
    }
}
