/*
 * appendZoneName adds a zero-padded year field to the sink's date format.
 */
package app.purchase;

import kotlinx.datetime.format.Padding;

public final class ZoneNames {
    /** The year, in full. */
    public static void appendZoneName(DateSink sink) {
        sink.date().year(Padding.ZERO);
    }
}
