/*
 * Groups the app keys added or modified, removed, disabled and hidden, and whether the update is a
 * full one.
 */
package app.purchase

internal class AppsChanges(
    val addedOrModified: Set<AppKey>,
    val removed: Set<AppKey>,
    val disabled: Set<AppKey>,
    val hidden: Set<AppKey>,
    val isFullUpdate: Boolean,
)
