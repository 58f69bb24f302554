package app.purchase;

/**
 * A Target subtype that adds no members.
 */
public class TargetObserver extends Target {
}
