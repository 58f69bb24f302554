package app.purchase

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.UserHandle

/** What the app list tasks work with: platform apps, users, prefs and the cached apps. */
internal class GridContext(val context: Context) {
    val provider = Provider(context)
    val user = UserCache(context)
    val prefs: SharedPreferences = context.getSharedPreferences("launcher", Context.MODE_PRIVATE)
    val apps = CachedApps(Database(context, "launcher.db"))

    /** Apps flagged unavailable (0x2) can only be judged while external storage is mounted. */
    fun verifyUnavailableApps(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    companion object {
        /** True when the package was updated after both the cached row and the last database update. */
        fun matches(
            info: LauncherActivityInfo,
            app: CachedApp,
            pi: PackageInfo,
            user: UserHandle,
            currentUser: UserHandle,
            lastDbUpdate: Long,
            force: Boolean,
        ): Boolean = force || pi.lastUpdateTime > maxOf(app.lastUpdated, lastDbUpdate)
    }
}
