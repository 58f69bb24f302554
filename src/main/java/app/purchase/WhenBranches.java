/*
 * noBranchMatched always throws Kotlin's NoWhenBranchMatchedException.
 */
package app.purchase;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranches {
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
