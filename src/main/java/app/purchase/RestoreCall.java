/*
 * Resumes a widget restore: when executed, this continuation stores the value it receives and
 * calls WidgetRestorer.restore again, passing itself as the continuation with null and zero
 * arguments.
 */
package app.purchase;

import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.backup.widgets.WidgetRestorer;

public final class RestoreCall extends ContinuationImpl2 {
    public int flags;
    public Object result;
    public final WidgetRestorer service;

    public RestoreCall(WidgetRestorer service, ContinuationImpl2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object execute(Object result) throws WidgetRestoreException.SystemComponentUnavailable, WidgetRestoreException.SystemFailure {
        this.result = result;
        // Sets only the highest bit of flags; the OR keeps any lower bits already set.
        this.flags |= Integer.MIN_VALUE;
        return this.service.restore(null, null, 0, this);
    }
}
