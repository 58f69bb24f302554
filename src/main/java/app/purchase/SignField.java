/*
 * Holds a set of day-of-week names. The shared INSTANCE uses kotlinx-datetime's English
 * abbreviated names, which SignFieldPart passes to the date format.
 */
package app.purchase;

import kotlinx.datetime.format.DayOfWeekNames;

/** The day-of-week names of dates. */
public final class SignField {
    public static final SignField INSTANCE = new SignField(DayOfWeekNames.Companion.getENGLISH_ABBREVIATED());

    public final DayOfWeekNames names;

    SignField(DayOfWeekNames names) {
        this.names = names;
    }
}
