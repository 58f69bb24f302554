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
     * A copy of base with the values given. Bit i of mask (in argument order, from the primary
     * value) marks the i-th value as defaulted: base's own is kept. marker is not read.
     */
    public static ParamSpec derive(ParamSpec base, int primaryValue, int kind, int group, int setting,
            int secondaryValue, Object marker, int mask) {
        return new ParamSpec(
                (mask & 1) != 0 ? base.primaryValue : primaryValue,
                (mask & 2) != 0 ? base.kind : kind,
                (mask & 4) != 0 ? base.group : group,
                (mask & 8) != 0 ? base.setting : setting,
                (mask & 16) != 0 ? base.secondaryValue : secondaryValue);
    }
}
