package app.purchase

import android.content.Context
import android.os.Process
import android.os.UserHandle
import android.os.UserManager

/** Maps user profiles to the ids stored with cached apps. */
internal class UserCache(context: Context) {
    private val userManager = context.getSystemService(UserManager::class.java)

    fun userIdOf(user: UserHandle): Long = userManager.getSerialNumberForUser(user)

    fun currentUser(): UserHandle = Process.myUserHandle()
}
