package app.purchase;

/**
 * The UTC offset as digits, its pieces picked by bits: 1 the signed hours, 4 the minutes, 8 the
 * seconds, 2 a ':' before minutes and seconds, 16 minutes and seconds left out when zero.
 */
public final class NumberField implements Transform {
    public final int mask;

    public NumberField(int mask) {
        this.mask = mask;
    }

    @Override
    public Object apply(Object t) {
        PatternWriter w = (PatternWriter) t;
        if ((mask & 1) != 0) {
            PatternWriter.appendSign(w);
        }
        appendFrom(w, 4);
        return w;
    }

    void appendFrom(PatternWriter w, int bit) {
        if (bit > 8 || (mask & bit) == 0) {
            return;
        }
        Transform rest = x -> {
            PatternWriter v = (PatternWriter) x;
            if ((mask & 2) != 0) {
                PatternUtil.appendChar(v, ':');
            }
            if (bit == 4) {
                PatternWriter.appendHour(v);
            } else {
                PatternWriter.appendMinute(v);
            }
            appendFrom(v, bit * 2);
            return v;
        };
        if ((mask & 16) != 0) {
            PatternUtil.appendPadded(w, rest);
        } else {
            rest.apply(w);
        }
    }
}
