package app.purchase;

/** The day of the week by name. */
public final class SignFieldPart implements Transform {
    public final SignField field;

    public SignFieldPart(SignField field) {
        this.field = field;
    }

    @Override
    public Object apply(Object t) {
        ((DateSink) t).date().dayOfWeek(field.names);
        return t;
    }
}
