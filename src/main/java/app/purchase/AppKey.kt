/*
 * Identifies an app by component name and user id; as a data class, equality and hashing use both.
 */
package app.purchase

import android.content.ComponentName

internal data class AppKey(val component: ComponentName, val userId: Long)
