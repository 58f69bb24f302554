/*
 * Builds a ScopeJob from the configured context plus a new SupervisorJob, so a failing child does
 * not cancel its siblings.
 */
package app.purchase;

import kotlinx.coroutines.SupervisorKt;

public final class ScopeFactory {
    public static ScopeJob create(ScopeConfigFactory config) {
        return new ScopeJob(config.create().plus(SupervisorKt.SupervisorJob(null)));
    }
}
