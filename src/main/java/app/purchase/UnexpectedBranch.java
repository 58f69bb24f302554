/*
 * get always throws NoWhenBranchMatchedException through WhenBranches and never returns.
 */
package app.purchase;

public final class UnexpectedBranch {
    public static void get() {
        WhenBranches.noBranchMatched();
    }
}
