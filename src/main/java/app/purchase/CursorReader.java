package app.purchase;

public final class CursorReader {
    private CursorReader() {}

    /** Throws IllegalArgumentException when the query has no such column. */
    public static int columnIndex(QueryStatement stmt, String name) {
        return stmt.cursor.getColumnIndexOrThrow(name);
    }
}
