/*
 * The "absent" case of TrialInfo, held as one shared instance.
 */
package app.purchase;

public final class TrialAbsent implements TrialInfo {
    public static final TrialAbsent INSTANCE = new TrialAbsent();
}
