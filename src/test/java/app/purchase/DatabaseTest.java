/*
 * Opens a Database on "launcher.db" and drives queries through FlowDispatcher selectors: 28 reads
 * Purchase rows in table order, 0 and 17 read a record's token, and 8 deletes notification
 * channels that no Notification row references. Any SQL or column error propagates to the caller.
 */
package app.purchase;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Database database = new Database(RuntimeEnvironment.getApplication(), "launcher.db");

    @Test
    @SuppressWarnings("unchecked")
    public void readsStoredPurchasesInTableOrder() {
        // A fresh database gives an empty list, not null.
        assertTrue(((List<?>) new FlowDispatcher(28).dispatch(database)).isEmpty());
        String sql = "INSERT INTO Purchase VALUES (?, ?, ?, ?, ?, ?)";
        // Columns are token, sku, purchase time, order id, jwt and flags. 4294967297 is 2^32 + 1,
        // and the record reads flags as 1, so only the low 32 bits survive.
        database.db.execSQL(sql, new Object[] {"t1", "pro", 100L, "o1", "j1", 4294967297L});
        database.db.execSQL(sql, new Object[] {"t2", "plus", 200L, "o2", null, 3L});

        List<PurchaseRecord> rows = (List<PurchaseRecord>) new FlowDispatcher(28).dispatch(database);
        PurchaseRecord first = rows.get(0);
        assertEquals("pro", first.sku);
        assertEquals(100L, first.purchaseTime);
        assertEquals("o1", first.orderId);
        assertEquals("j1", first.jwt);
        assertEquals(1, first.flags);
        // Selector 0 applied to a record returns its purchase token.
        assertEquals("t1", new FlowDispatcher(0).dispatch(first));
        assertNull(rows.get(1).jwt);
        // A selector without its own case reads the same rows.
        rows = (List<PurchaseRecord>) new FlowDispatcher(99).dispatch(database);
        assertEquals(2, rows.size());
        assertEquals("t2", rows.get(1).purchaseToken);
    }

    @Test
    public void removesOrphanedChannels() {
        database.db.execSQL("INSERT INTO NotificationChannel VALUES (?, ?), (?, ?)", new Object[] {1, "used", 2, "orphan"});
        database.db.execSQL("INSERT INTO Notification (channel_internal_id) VALUES (?)", new Object[] {1});

        // Channel 2 has no Notification row pointing at it, so it is deleted and only "used"
        // remains.
        assertSame(EmptyResult.INSTANCE, new FlowDispatcher(8).dispatch(database));
        Cursor c = database.db.rawQuery("SELECT channel_id FROM NotificationChannel", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("used", c.getString(0));
    }

    @Test
    public void failuresReachTheCaller() {
        database.db.execSQL("DROP TABLE Notification");
        // A missing Notification table surfaces as SQLiteException.
        SQLiteException e = assertThrows(SQLiteException.class, () -> new FlowDispatcher(8).dispatch(database));
        assertTrue(e.getMessage().contains("no such table: Notification"));

        database.db.execSQL("ALTER TABLE Purchase DROP COLUMN jwt");
        // A missing jwt column surfaces as IllegalArgumentException rather than SQLiteException.
        assertThrows(IllegalArgumentException.class, () -> new FlowDispatcher(28).dispatch(database));
    }
}
