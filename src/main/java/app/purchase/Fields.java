/*
 * Each method adds one zero-padded time field (hour, minute or second) to the builder that
 * sink.date() returns, so 7 prints as 07.
 */
package app.purchase;

import kotlinx.datetime.format.Padding;

public final class Fields {
    public static void appendHourOfDay(DateSink sink) {
        sink.date().hour(Padding.ZERO);
    }

    public static void appendMinuteOfHour(DateSink sink) {
        sink.date().minute(Padding.ZERO);
    }

    public static void appendSecond(DateSink sink) {
        sink.date().second(Padding.ZERO);
    }
}
