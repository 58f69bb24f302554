package dralalio.launcher.backup.widgets;

public abstract class WidgetRestoreException extends Exception {
    WidgetRestoreException(Throwable cause) {
        super(cause);
    }

    /** The system has no app-widget service. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable() {
            super(null);
        }
    }

    /** The widget host failed to give new ids. */
    public static final class SystemFailure extends WidgetRestoreException {
        public SystemFailure(Throwable cause) {
            super(cause);
        }
    }
}
