package app.purchase;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/** A query read row by row, or a statement that returns no rows. */
public final class QueryStatement {
    private final SQLiteDatabase db;
    private final String sql;
    final Cursor cursor;
    private boolean executed;

    QueryStatement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        cursor = DatabaseUtils.getSqlStatementType(sql) == DatabaseUtils.STATEMENT_SELECT ? db.rawQuery(sql, null) : null;
    }

    /** Moves to the next row; a statement without rows is executed on the first step. */
    public boolean step() {
        if (cursor != null) {
            return cursor.moveToNext();
        }
        if (!executed) {
            executed = true;
            db.execSQL(sql);
        }
        return false;
    }

    public String getString(int column) {
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
