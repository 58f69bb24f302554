/*
 * A format step that adds a month-name field with the field's names to the sink's date builder and
 * returns the same sink; t must be a DateSink.
 */
package app.purchase;

/** The month by name. */
public final class ZoneFieldPart implements Transform {
    public final ZoneField field;

    public ZoneFieldPart(ZoneField field) {
        this.field = field;
    }

    @Override
    public Object apply(Object t) {
        ((DateSink) t).date().monthName(field.names);
        return t;
    }
}
