/*
 * Each construction opens or creates the named private database and runs every schema statement in
 * order. compileStatement wraps SQL in a QueryStatement on the same connection.
 */
package app.purchase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The launcher database: opened by name, its schema created when opened. */
public final class Database {
    /**
     * Every statement uses IF NOT EXISTS, so a changed column list here never alters a table that
     * already exists on a device; only missing tables are created.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS Purchase (purchase_token TEXT, sku TEXT, purchase_time INTEGER, order_id TEXT, jwt TEXT, flags INTEGER)",
            "CREATE TABLE IF NOT EXISTS Notification (id INTEGER PRIMARY KEY, channel_internal_id INTEGER)",
            "CREATE TABLE IF NOT EXISTS NotificationChannel (internal_id INTEGER PRIMARY KEY, channel_id TEXT)",
            "CREATE TABLE IF NOT EXISTS CachedApp (package_name TEXT, activity TEXT, user_id INTEGER, flags INTEGER, last_updated INTEGER)",
    };

    final SQLiteDatabase db;

    public Database(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app, and the null factory means the default cursor
        // factory.
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    public QueryStatement compileStatement(String sql) {
        return new QueryStatement(db, sql);
    }
}
