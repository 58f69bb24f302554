/*
 * Holds a set of month names. INSTANCE uses kotlinx-datetime's English abbreviated names, which
 * ZoneFieldPart passes to the date format.
 */
package app.purchase;

import kotlinx.datetime.format.MonthNames;

/** The month names of dates. */
public final class ZoneField {
    public static final ZoneField INSTANCE = new ZoneField(MonthNames.Companion.getENGLISH_ABBREVIATED());

    public final MonthNames names;

    ZoneField(MonthNames names) {
        this.names = names;
    }
}
