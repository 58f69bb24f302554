package app.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/**
 * Writes a UTC-offset format into kotlinx-datetime's format builder. kotlinx writes the sign
 * together with the whole hours, so the three offset fields are sign (with hours), hour (the
 * minutes of the hour) and minute (the seconds of the minute).
 */
public class PatternWriter {
    public final DateTimeFormatBuilder.WithUtcOffset builder;

    public PatternWriter(DateTimeFormatBuilder.WithUtcOffset builder) {
        this.builder = builder;
    }

    public void append(String text) {
        builder.chars(text);
    }

    PatternWriter wrap(Object nested) {
        return new PatternWriter((DateTimeFormatBuilder.WithUtcOffset) nested);
    }

    /** The recipe as a block that kotlinx runs on a nested builder of the same kind. */
    Function1<Object, Unit> block(Transform recipe) {
        return nested -> {
            recipe.apply(wrap(nested));
            return Unit.INSTANCE;
        };
    }

    public static void appendSign(PatternWriter w) {
        w.builder.offsetHours(Padding.ZERO);
    }

    public static void appendHour(PatternWriter w) {
        w.builder.offsetMinutesOfHour(Padding.ZERO);
    }

    public static void appendMinute(PatternWriter w) {
        w.builder.offsetSecondsOfMinute(Padding.ZERO);
    }
}
