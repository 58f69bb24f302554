package app.purchase;

/** The scope a function is evaluated in; the functions here read nothing from it. */
public final class EvalScope {
}
