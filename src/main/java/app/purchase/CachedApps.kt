/*
 * Reads every row of the CachedApp table into CachedApp objects, finding columns by name through
 * CursorReader. CursorReader throws when a column is missing, so renaming a schema column breaks
 * this read.
 */
package app.purchase

internal class CachedApp(
    val packageName: String,
    val activity: String,
    val userId: Long,
    val flags: Int,
    val lastUpdated: Long,
)

/** The apps cached in the launcher database. */
internal class CachedApps(val database: Database) {
    fun getAll(): List<CachedApp> {
        val stmt = database.compileStatement("SELECT * FROM CachedApp")
        try {
            val pkg = CursorReader.columnIndex(stmt, "package_name")
            val activity = CursorReader.columnIndex(stmt, "activity")
            val user = CursorReader.columnIndex(stmt, "user_id")
            val flags = CursorReader.columnIndex(stmt, "flags")
            val updated = CursorReader.columnIndex(stmt, "last_updated")
            val rows = ArrayList<CachedApp>()
            // Each step advances to the next row until none are left; an empty table gives an
            // empty list.
            while (stmt.step()) {
                rows += CachedApp(
                    stmt.getString(pkg), stmt.getString(activity), stmt.getLong(user),
                    stmt.getLong(flags).toInt(), stmt.getLong(updated),
                )
            }
            return rows
        } finally {
            // The statement is closed even when a column lookup or read throws.
            stmt.close()
        }
    }
}
