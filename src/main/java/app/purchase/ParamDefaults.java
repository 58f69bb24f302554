/*
 * One shared ParamSpec with primary 16, kind 0, group 0, setting 1 and secondary 8.
 */
package app.purchase;

public final class ParamDefaults {
    public static final ParamSpec base = new ParamSpec(16, 0, 0, 1, 8);
}
