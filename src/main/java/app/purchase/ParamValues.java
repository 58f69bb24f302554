/*
 * Thirty specs, numbered n from 01 to 30, each with five int constants named after ParamSpec's
 * constructor parameters. Every row follows one rule: primary is 4n, kind is n mod 3, group is (n
 * - 1) / 5 in integer division, setting is 1 for odd n and 0 for even n, and secondary is 2n,
 * which is half the primary. All are compile-time constants, so Java inlines them into the classes
 * that read them, and those classes must be recompiled after a change here.
 */
package app.purchase;

/** Values of ParamTable's specs, five per spec. */
public final class ParamValues {
    /**
     * Group 0 covers specs 01 to 05. For spec01: primary 4 × 1 = 4, kind 1 mod 3 = 1, setting 1
     * because 1 is odd, and secondary 2 × 1 = 2.
     */
    public static final int spec01PrimaryValue = 4, spec01Kind = 1, spec01Group = 0, spec01Setting = 1, spec01SecondaryValue = 2;
    public static final int spec02PrimaryValue = 8, spec02Kind = 2, spec02Group = 0, spec02Setting = 0, spec02SecondaryValue = 4;
    public static final int spec03PrimaryValue = 12, spec03Kind = 0, spec03Group = 0, spec03Setting = 1, spec03SecondaryValue = 6;
    public static final int spec04PrimaryValue = 16, spec04Kind = 1, spec04Group = 0, spec04Setting = 0, spec04SecondaryValue = 8;
    public static final int spec05PrimaryValue = 20, spec05Kind = 2, spec05Group = 0, spec05Setting = 1, spec05SecondaryValue = 10;
    /**
     * Group 1 starts at spec06, since (6 - 1) / 5 = 1. Spec06 has kind 6 mod 3 = 0 and setting 0
     * because 6 is even.
     */
    public static final int spec06PrimaryValue = 24, spec06Kind = 0, spec06Group = 1, spec06Setting = 0, spec06SecondaryValue = 12;
    public static final int spec07PrimaryValue = 28, spec07Kind = 1, spec07Group = 1, spec07Setting = 1, spec07SecondaryValue = 14;
    public static final int spec08PrimaryValue = 32, spec08Kind = 2, spec08Group = 1, spec08Setting = 0, spec08SecondaryValue = 16;
    public static final int spec09PrimaryValue = 36, spec09Kind = 0, spec09Group = 1, spec09Setting = 1, spec09SecondaryValue = 18;
    public static final int spec10PrimaryValue = 40, spec10Kind = 1, spec10Group = 1, spec10Setting = 0, spec10SecondaryValue = 20;
    /**
     * Group 2 holds specs 11 to 15. Spec11 gives primary 44, kind 11 mod 3 = 2 and secondary 22.
     */
    public static final int spec11PrimaryValue = 44, spec11Kind = 2, spec11Group = 2, spec11Setting = 1, spec11SecondaryValue = 22;
    public static final int spec12PrimaryValue = 48, spec12Kind = 0, spec12Group = 2, spec12Setting = 0, spec12SecondaryValue = 24;
    public static final int spec13PrimaryValue = 52, spec13Kind = 1, spec13Group = 2, spec13Setting = 1, spec13SecondaryValue = 26;
    public static final int spec14PrimaryValue = 56, spec14Kind = 2, spec14Group = 2, spec14Setting = 0, spec14SecondaryValue = 28;
    public static final int spec15PrimaryValue = 60, spec15Kind = 0, spec15Group = 2, spec15Setting = 1, spec15SecondaryValue = 30;
    /**
     * Group 3 holds specs 16 to 20. Spec20 gives group (20 - 1) / 5 = 3 and kind 20 mod 3 = 2.
     */
    public static final int spec16PrimaryValue = 64, spec16Kind = 1, spec16Group = 3, spec16Setting = 0, spec16SecondaryValue = 32;
    public static final int spec17PrimaryValue = 68, spec17Kind = 2, spec17Group = 3, spec17Setting = 1, spec17SecondaryValue = 34;
    public static final int spec18PrimaryValue = 72, spec18Kind = 0, spec18Group = 3, spec18Setting = 0, spec18SecondaryValue = 36;
    public static final int spec19PrimaryValue = 76, spec19Kind = 1, spec19Group = 3, spec19Setting = 1, spec19SecondaryValue = 38;
    public static final int spec20PrimaryValue = 80, spec20Kind = 2, spec20Group = 3, spec20Setting = 0, spec20SecondaryValue = 40;
    /**
     * Group 4 holds specs 21 to 25. Spec21 has kind 0 because 21 is divisible by 3, and setting 1
     * because it is odd.
     */
    public static final int spec21PrimaryValue = 84, spec21Kind = 0, spec21Group = 4, spec21Setting = 1, spec21SecondaryValue = 42;
    public static final int spec22PrimaryValue = 88, spec22Kind = 1, spec22Group = 4, spec22Setting = 0, spec22SecondaryValue = 44;
    public static final int spec23PrimaryValue = 92, spec23Kind = 2, spec23Group = 4, spec23Setting = 1, spec23SecondaryValue = 46;
    public static final int spec24PrimaryValue = 96, spec24Kind = 0, spec24Group = 4, spec24Setting = 0, spec24SecondaryValue = 48;
    public static final int spec25PrimaryValue = 100, spec25Kind = 1, spec25Group = 4, spec25Setting = 1, spec25SecondaryValue = 50;
    /**
     * Group 5 holds the last five specs, 26 to 30. Spec30 ends the table with primary 120 and
     * secondary 60.
     */
    public static final int spec26PrimaryValue = 104, spec26Kind = 2, spec26Group = 5, spec26Setting = 0, spec26SecondaryValue = 52;
    public static final int spec27PrimaryValue = 108, spec27Kind = 0, spec27Group = 5, spec27Setting = 1, spec27SecondaryValue = 54;
    public static final int spec28PrimaryValue = 112, spec28Kind = 1, spec28Group = 5, spec28Setting = 0, spec28SecondaryValue = 56;
    public static final int spec29PrimaryValue = 116, spec29Kind = 2, spec29Group = 5, spec29Setting = 1, spec29SecondaryValue = 58;
    public static final int spec30PrimaryValue = 120, spec30Kind = 0, spec30Group = 5, spec30Setting = 0, spec30SecondaryValue = 60;
}
