package app.purchase;

/** A two-digit year: 70 to 99 are 1970 to 1999, 00 to 69 are 2000 to 2069. */
public final class ZoneOffsetField implements Transform {
    @Override
    public Object apply(Object t) {
        ((DateSink) t).date().yearTwoDigits(1970);
        return t;
    }
}
