/*
 * Lists every launchable activity across all of the user's profiles and returns it together with
 * the profile list it was gathered from.
 */
package app.purchase

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.os.UserHandle
import android.os.UserManager

/** The launcher activities of every user profile, and the profiles. */
internal class Provider(context: Context) {
    private val launcherApps = context.getSystemService(LauncherApps::class.java)
    private val userManager = context.getSystemService(UserManager::class.java)

    fun infos(): Pair<List<LauncherActivityInfo>, List<UserHandle>> {
        val profiles = userManager.userProfiles
        // A null package asks LauncherApps for the activities of all packages in each profile.
        return profiles.flatMap { launcherApps.getActivityList(null, it) } to profiles
    }
}
