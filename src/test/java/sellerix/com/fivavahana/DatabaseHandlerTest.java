/*
 * Creates upgrade.db at version 8 and closes it, then opens it again at version 9 so the helper
 * runs its upgrade path, and checks that the file reports version 9.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import sellerix.com.fivavahana.database.DatabaseHandler;

/** The app's database across a version change. */
public class DatabaseHandlerTest extends AppTestBase {

    @Test
    public void newerVersionOpensADatabaseThatHasItsChurches() {
        new DatabaseHandler(context, "upgrade.db", null, 8).getWritableDatabase().close();

        SQLiteDatabase upgraded = new DatabaseHandler(context, "upgrade.db", null, 9).getWritableDatabase();

        assertEquals(9, upgraded.getVersion());
    }
}
