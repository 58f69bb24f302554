/*
 * Builds a fixed table of ParamSpec values once, at class initialization, by calling
 * ParamSpec.derive thirty times on ParamDefaults.base and the matching numbered entries of
 * ParamValues. The results of the first fifteen calls are kept as public static final fields
 * spec01 to spec15. The other fifteen calls, for entries 16 to 30, run in a static block that
 * drops their results. Every call passes null and the same literal 16645977 as its last two
 * arguments. Java runs the field initializers and then the block in the order they appear, so all
 * thirty calls finish before class initialization completes.
 */
package app.purchase;

/**
 * Being abstract with only static members, the class itself cannot be created with new, and
 * callers read entries as ParamTable.spec01 and so on. The first such read triggers class
 * initialization, which runs all thirty derive calls in one go, the dropped ones included.
 */
public abstract class ParamTable {
    /**
     * Each entry passes its arguments in the same order: the shared base from ParamDefaults, then
     * the entry's PrimaryValue, Kind, Group and Setting, then its SecondaryValue, then null and
     * 16645977. SecondaryValue comes after Setting rather than beside PrimaryValue, so a new entry
     * copied from this one should keep exactly this order to line up with derive's parameters.
     */
    public static final ParamSpec spec01 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec01PrimaryValue,
            ParamValues.spec01Kind,
            ParamValues.spec01Group,
            ParamValues.spec01Setting,
            ParamValues.spec01SecondaryValue, null, 16645977
    );
    /**
     * Each field reads only the ParamValues entries with its own number, here 02. A mismatched
     * suffix would still compile, because these are plain static references, so the numbers have
     * to be checked by eye when editing.
     */
    public static final ParamSpec spec02 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec02PrimaryValue,
            ParamValues.spec02Kind,
            ParamValues.spec02Group,
            ParamValues.spec02Setting,
            ParamValues.spec02SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec03 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec03PrimaryValue,
            ParamValues.spec03Kind,
            ParamValues.spec03Group,
            ParamValues.spec03Setting,
            ParamValues.spec03SecondaryValue, null, 16645977
    );
    /**
     * As a static final field, each entry is assigned exactly once, during class initialization,
     * and cannot later be pointed at another ParamSpec; whether the ParamSpec itself can change
     * depends on that class.
     */
    public static final ParamSpec spec04 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec04PrimaryValue,
            ParamValues.spec04Kind,
            ParamValues.spec04Group,
            ParamValues.spec04Setting,
            ParamValues.spec04SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec05 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec05PrimaryValue,
            ParamValues.spec05Kind,
            ParamValues.spec05Group,
            ParamValues.spec05Setting,
            ParamValues.spec05SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec06 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec06PrimaryValue,
            ParamValues.spec06Kind,
            ParamValues.spec06Group,
            ParamValues.spec06Setting,
            ParamValues.spec06SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec07 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec07PrimaryValue,
            ParamValues.spec07Kind,
            ParamValues.spec07Group,
            ParamValues.spec07Setting,
            ParamValues.spec07SecondaryValue, null, 16645977
    );
    /**
     * Fields initialize strictly top to bottom. An initializer here that named a later field such
     * as spec09 by simple name would be rejected as an illegal forward reference, and one written
     * as ParamTable.spec09 would read null.
     */
    public static final ParamSpec spec08 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec08PrimaryValue,
            ParamValues.spec08Kind,
            ParamValues.spec08Group,
            ParamValues.spec08Setting,
            ParamValues.spec08SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec09 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec09PrimaryValue,
            ParamValues.spec09Kind,
            ParamValues.spec09Group,
            ParamValues.spec09Setting,
            ParamValues.spec09SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec10 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec10PrimaryValue,
            ParamValues.spec10Kind,
            ParamValues.spec10Group,
            ParamValues.spec10Setting,
            ParamValues.spec10SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec11 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec11PrimaryValue,
            ParamValues.spec11Kind,
            ParamValues.spec11Group,
            ParamValues.spec11Setting,
            ParamValues.spec11SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec12 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec12PrimaryValue,
            ParamValues.spec12Kind,
            ParamValues.spec12Group,
            ParamValues.spec12Setting,
            ParamValues.spec12SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec13 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec13PrimaryValue,
            ParamValues.spec13Kind,
            ParamValues.spec13Group,
            ParamValues.spec13Setting,
            ParamValues.spec13SecondaryValue, null, 16645977
    );
    public static final ParamSpec spec14 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec14PrimaryValue,
            ParamValues.spec14Kind,
            ParamValues.spec14Group,
            ParamValues.spec14Setting,
            ParamValues.spec14SecondaryValue, null, 16645977
    );
    /**
     * spec15 is the last kept result. Its initializer finishes before the static block below
     * starts, so the block's calls run only after all fifteen fields hold their values.
     */
    public static final ParamSpec spec15 = ParamSpec.derive(
            ParamDefaults.base,
            ParamValues.spec15PrimaryValue,
            ParamValues.spec15Kind,
            ParamValues.spec15Group,
            ParamValues.spec15Setting,
            ParamValues.spec15SecondaryValue, null, 16645977
    );

    // The results of these calls are not kept.
    static {
        // Runs once, right after spec15 is assigned, with the same argument pattern as the fields,
        // going in order from entry 16 to entry 30.
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec16PrimaryValue,
                ParamValues.spec16Kind,
                ParamValues.spec16Group,
                ParamValues.spec16Setting,
                ParamValues.spec16SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec17PrimaryValue,
                ParamValues.spec17Kind,
                ParamValues.spec17Group,
                ParamValues.spec17Setting,
                ParamValues.spec17SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec18PrimaryValue,
                ParamValues.spec18Kind,
                ParamValues.spec18Group,
                ParamValues.spec18Setting,
                ParamValues.spec18SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec19PrimaryValue,
                ParamValues.spec19Kind,
                ParamValues.spec19Group,
                ParamValues.spec19Setting,
                ParamValues.spec19SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec20PrimaryValue,
                ParamValues.spec20Kind,
                ParamValues.spec20Group,
                ParamValues.spec20Setting,
                ParamValues.spec20SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec21PrimaryValue,
                ParamValues.spec21Kind,
                ParamValues.spec21Group,
                ParamValues.spec21Setting,
                ParamValues.spec21SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec22PrimaryValue,
                ParamValues.spec22Kind,
                ParamValues.spec22Group,
                ParamValues.spec22Setting,
                ParamValues.spec22SecondaryValue, null, 16645977
        );
        // Each call reads its ParamValues and ParamDefaults arguments at the moment it runs, so
        // any earlier side effect of class initialization that changed those fields would be seen
        // here.
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec23PrimaryValue,
                ParamValues.spec23Kind,
                ParamValues.spec23Group,
                ParamValues.spec23Setting,
                ParamValues.spec23SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec24PrimaryValue,
                ParamValues.spec24Kind,
                ParamValues.spec24Group,
                ParamValues.spec24Setting,
                ParamValues.spec24SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec25PrimaryValue,
                ParamValues.spec25Kind,
                ParamValues.spec25Group,
                ParamValues.spec25Setting,
                ParamValues.spec25SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec26PrimaryValue,
                ParamValues.spec26Kind,
                ParamValues.spec26Group,
                ParamValues.spec26Setting,
                ParamValues.spec26SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec27PrimaryValue,
                ParamValues.spec27Kind,
                ParamValues.spec27Group,
                ParamValues.spec27Setting,
                ParamValues.spec27SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec28PrimaryValue,
                ParamValues.spec28Kind,
                ParamValues.spec28Group,
                ParamValues.spec28Setting,
                ParamValues.spec28SecondaryValue, null, 16645977
        );
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec29PrimaryValue,
                ParamValues.spec29Kind,
                ParamValues.spec29Group,
                ParamValues.spec29Setting,
                ParamValues.spec29SecondaryValue, null, 16645977
        );
        // Last of the dropped calls. If this or any earlier derive call throws, class
        // initialization fails with ExceptionInInitializerError, later uses of ParamTable in the
        // same JVM get NoClassDefFoundError, and none of the fields become reachable.
        ParamSpec.derive(
                ParamDefaults.base,
                ParamValues.spec30PrimaryValue,
                ParamValues.spec30Kind,
                ParamValues.spec30Group,
                ParamValues.spec30Setting,
                ParamValues.spec30SecondaryValue, null, 16645977
        );
    }

}
