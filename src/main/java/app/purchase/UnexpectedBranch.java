package app.purchase;

import kotlin.NoWhenBranchMatchedException;

public final class UnexpectedBranch {
    public static void get() {
        throw new NoWhenBranchMatchedException();
    }
}
