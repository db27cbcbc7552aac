/*
 * Base of every DAO here. It builds a DatabaseHandler for fivavahana.db at schema version 8 and
 * holds the database handle once open() is called.
 */
package sellerix.com.fivavahana.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class DAOBase implements DAOInterface {
    // Constante
    protected final static int VERSION = 8;
    protected final static String NOM = "fivavahana.db";

    protected Context context;
    /**
     * Stays null until open() runs, which every subclass constructor shown does.
     */
    protected SQLiteDatabase mDb = null;
    protected DatabaseHandler mHandler = null;

    public DAOBase(Context pContext) {
        mHandler = new DatabaseHandler(pContext, NOM, null, VERSION);
        context = pContext;
    }

    public SQLiteDatabase open() {

        mDb = mHandler.getWritableDatabase();
        return mDb;
    }

    public void close() {
        mDb.close();
    }

    public SQLiteDatabase getDb() {

        return mDb;
    }
}
