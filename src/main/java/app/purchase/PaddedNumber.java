package app.purchase;

import kotlinx.datetime.format.Padding;

/** The day of the month, zero-padded to two digits unless the width is 1. */
public final class PaddedNumber implements Transform {
    public final int width;

    public PaddedNumber(int width) {
        this.width = width;
    }

    @Override
    public Object apply(Object t) {
        ((DateSink) t).date().dayOfMonth(width < 2 ? Padding.NONE : Padding.ZERO);
        return t;
    }
}
