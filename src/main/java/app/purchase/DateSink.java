/*
 * Extends PatternWriter so that nested builders are wrapped as DateSinks too. addPart lets each
 * part's element write itself into this sink. Literals go through the inherited append, and offset
 * formats go straight to the builder.
 */
package app.purchase;

import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.DateTimeFormatBuilder;

/** Writes a date-time format into kotlinx-datetime's DateTimeComponents format builder. */
public final class DateSink extends PatternWriter {
    public DateSink(DateTimeFormatBuilder.WithDateTimeComponents builder) {
        super(builder);
    }

    DateTimeFormatBuilder.WithDateTimeComponents date() {
        return (DateTimeFormatBuilder.WithDateTimeComponents) builder;
    }

    @Override
    PatternWriter wrap(Object nested) {
        // The nested builder must be a WithDateTimeComponents builder, or the cast throws
        // ClassCastException.
        return new DateSink((DateTimeFormatBuilder.WithDateTimeComponents) nested);
    }

    public void addPart(Part part) {
        part.element.apply(this);
    }

    public void appendLiteral(String text) {
        append(text);
    }

    public void appendText(DateTimeFormat<UtcOffset> offset) {
        builder.offset(offset);
    }
}
