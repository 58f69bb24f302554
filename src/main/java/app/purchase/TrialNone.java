/*
 * The "none" case of TrialInfo, held as one shared instance.
 */
package app.purchase;

public final class TrialNone implements TrialInfo {
    public static final TrialNone INSTANCE = new TrialNone();
}
