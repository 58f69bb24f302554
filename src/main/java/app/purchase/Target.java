/*
 * A memberless, non-final base type; TargetObserver extends it.
 */
package app.purchase;

public class Target {
}
