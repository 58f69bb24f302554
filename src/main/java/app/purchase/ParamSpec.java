package app.purchase;

public final class ParamSpec {
    public final int primaryValue;
    public final int kind;
    public final int group;
    public final int setting;
    public final int secondaryValue;

    public ParamSpec(int primaryValue, int kind, int group, int setting, int secondaryValue) {
        this.primaryValue = primaryValue;
        this.kind = kind;
        this.group = group;
        this.setting = setting;
        this.secondaryValue = secondaryValue;
    }

    /**
     * A copy of base with the values given. The mask's bits 1, 2, 5, 7 and 17 stand for the five
     * values in argument order, from the primary value; a set bit marks that value as defaulted:
     * base's own is kept. marker is not read.
     */
    public static ParamSpec derive(ParamSpec base, int primaryValue, int kind, int group, int setting,
            int secondaryValue, Object marker, int mask) {
        return new ParamSpec(
                (mask & 1 << 1) != 0 ? base.primaryValue : primaryValue,
                (mask & 1 << 2) != 0 ? base.kind : kind,
                (mask & 1 << 5) != 0 ? base.group : group,
                (mask & 1 << 7) != 0 ? base.setting : setting,
                (mask & 1 << 17) != 0 ? base.secondaryValue : secondaryValue);
    }
}
