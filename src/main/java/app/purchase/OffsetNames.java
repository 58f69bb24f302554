package app.purchase;

import kotlinx.datetime.format.MonthNames;

public final class OffsetNames {
    /** The month by its full English name. */
    public static void appendOffsetId(DateSink sink) {
        sink.date().monthName(MonthNames.Companion.getENGLISH_FULL());
    }
}
