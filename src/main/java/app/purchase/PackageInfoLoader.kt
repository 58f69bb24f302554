/*
 * Looks up a package's PackageInfo with no extra flags and turns the not-found exception into
 * null.
 */
package app.purchase

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

internal object PackageInfoLoader {
    /** Null when the package is not installed. */
    fun load(pm: PackageManager, packageName: String): PackageInfo? =
        try {
            // With flags 0, no optional data such as activities or signatures is requested.
            pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
