/*
 * Writes a snapshot's key/value pairs into the private "launcher" preferences as a resumable state
 * machine. Each pass commits one entry on the background executor and suspends. The resumed pass
 * counts a successful commit and moves to the next index. Once the index passes the last key, it
 * returns the count held in savedInt.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;

/** Applies a snapshot to the app's preferences, one entry at a time. */
public final class SuspendRunner {
    public final SharedPreferences prefs;

    public SuspendRunner(Context context) {
        this.prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    public Object execute(SuspendSnapshot snapshot, int start, ContinuationImpl2 cont) {
        SuspendStateMachine m;
        // A continuation with the label's sign bit set is this call's own machine being resumed,
        // so the bit is cleared and its saved state is reused. Any other continuation starts a new
        // machine.
        if (cont instanceof SuspendStateMachine && (((SuspendStateMachine) cont).label & Integer.MIN_VALUE) != 0) {
            m = (SuspendStateMachine) cont;
            m.label -= Integer.MIN_VALUE;
        } else {
            m = new SuspendStateMachine(this, cont);
        }
        // Label 0 stores the snapshot, its keys and the start index. Label 1 follows a commit: a
        // true result adds one to the count, and then the index advances.
        switch (m.label) {
            case 0:
                m.snapshot = snapshot;
                m.savedStrings = snapshot.keys;
                m.savedIndex = start;
                break;
            case 1:
                if ((Boolean) m.result) m.savedInt++;
                m.savedIndex++;
                break;
        }
        // A start at or past keys.length writes nothing. With 3 keys and start 1, only keys[1] and
        // keys[2] are written.
        if (m.savedIndex >= m.savedStrings.length) return m.savedInt;
        m.savedString = m.savedStrings[m.savedIndex];
        String value = m.snapshot.values[m.savedIndex];
        SharedPreferences.Editor editor = prefs.edit().putString(m.savedString, value);
        m.label = 1;
        // commit blocks, so it runs off the calling thread. Its Boolean result returns through
        // resume.
        ExecutionContext.BACKGROUND.execute(() -> m.resume(editor.commit()));
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
