/*
 * Builds the change set for the launcher's app grid by comparing the launcher activities the
 * provider reports now with the apps held in the cache. Every live activity first goes into the
 * upsert set, keyed by component and user id. Cached entries that still match and report no change
 * are then taken back out of it. Cached entries whose activity and profile are both gone are
 * sorted into hide, remove or disable by their flags and age.
 */
package app.purchase

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Diffs the apps the platform reports against the apps the cache knows and
 * produces the change set to apply.
 */
internal class AppsChangedTask(
    private val context: GridContext,
) {

    suspend operator fun invoke(): AppsChanges = coroutineScope {
        val pm = context.context.packageManager
        // Started only when a missing app with flag 0x2 needs it; cancelled at the end.
        val check = async(start = CoroutineStart.LAZY) { context.verifyUnavailableApps() }
        val provider = context.provider as Provider
        val user = context.user as UserCache
        val add = HashSet<AppKey>()
        val remove = HashSet<AppKey>()
        val disable = HashSet<AppKey>()
        val hide = HashSet<AppKey>()
        // Turns false once any missing app flagged 0x2 fails the check; that app is left out of
        // every set.
        var isFullUpdate = true
        // Stored update time, or 0 when none has been saved; passed to matches for the change
        // check.
        val lastUpdated = context.prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)

        val cachedApps = context.apps.getAll()
        val (activities, handles) = provider.infos()

        val componentToInfo = HashMap<AppKey, LauncherActivityInfo>(activities.size)
        val profiles = handles.map { user.userIdOf(it) }
        val currentProfile = user.currentUser()

        val now = System.currentTimeMillis()
        // With the 3-day delay this is now minus 259,200,000 ms, so an entry flagged 0x100 is
        // hidden only once its lastUpdated is older than that.
        val hideCutoff = now - HIDE_DELAY_MILLIS
        val removeCutoff = now - REMOVE_DELAY_MILLIS

        // Activities with no cache entry are never revisited, so they stay in add as new apps.
        for (info in activities) {
            val key = AppKey(info.componentName, user.userIdOf(info.user))
            add += key
            componentToInfo[key] = info
        }

        for (cached in cachedApps) {
            val component = ComponentName(cached.packageName, cached.activity)
            val key = AppKey(component, cached.userId)
            val liveActivity = componentToInfo[key]
            // A cached entry whose activity is gone while its profile is still reported matches
            // neither branch and lands in no set.
            when {
                // Still installed: it stays in the upsert set only when the check reports a change.
                liveActivity != null -> {
                    // When package info can't be loaded the entry is skipped, so its key stays in
                    // add.
                    val pi = PackageInfoLoader.load(pm, cached.packageName) ?: continue
                    val changed = GridContext.matches(
                        liveActivity, cached, pi, liveActivity.user, currentProfile, lastUpdated, false,
                    )
                    if (!changed) add.remove(key)
                }
                // Gone, and its profile is no longer reported either.
                !profiles.contains(cached.userId) -> {
                    // The first await starts the lazy check, and later awaits reuse its result.
                    if ((cached.flags and 0x2) == 0x2 && !check.await()) {
                        isFullUpdate = false
                        continue
                    }
                    when {
                        (cached.flags and 0x100) == 0x100 ->
                            if (hideCutoff > cached.lastUpdated) hide += key
                        (cached.flags and 0x200) == 0x200 ->
                            if (removeCutoff > cached.lastUpdated) remove += key
                        else -> disable += key
                    }
                }
            }
        }
        // coroutineScope waits for its children, and a lazy child that never started would
        // otherwise never complete.
        check.cancel()
        Logger.log("CheckAppsChangedTask: upsert=$add disable=$disable hide=$hide remove=$remove")
        AppsChanges(
            addedOrModified = add,
            removed = remove,
            disabled = disable,
            hidden = hide,
            isFullUpdate = isFullUpdate,
        )
    }

    companion object {
        private const val HIDE_DELAY_MILLIS = 3L * 24 * 3600 * 1000
        /**
         * 14 days, which is 1,209,600,000 ms.
         */
        private const val REMOVE_DELAY_MILLIS = 14L * 24 * 3600 * 1000
    }
}
