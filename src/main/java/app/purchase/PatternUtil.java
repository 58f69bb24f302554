package app.purchase;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;

public final class PatternUtil {
    /** The recipe's fields, written as ifZero when they are all zero (and parsed from it). */
    public static void appendField(PatternWriter w, String ifZero, Transform recipe) {
        DateTimeFormatBuilderKt.optional(w.builder, ifZero, w.block(recipe));
    }

    /** The recipe's fields, left out when they are all zero. */
    public static void appendPadded(PatternWriter w, Transform recipe) {
        appendField(w, "", recipe);
    }

    public static void appendChar(PatternWriter w, char c) {
        w.builder.chars(String.valueOf(c));
    }

    /** Formats with main; parses with main or any of the others. */
    public static void appendAlternatives(PatternWriter w, Transform[] others, Transform main) {
        Function1[] blocks = new Function1[others.length];
        for (int i = 0; i < others.length; i++) {
            blocks[i] = w.block(others[i]);
        }
        DateTimeFormatBuilderKt.alternativeParsing(w.builder, blocks, w.block(main));
    }
}
