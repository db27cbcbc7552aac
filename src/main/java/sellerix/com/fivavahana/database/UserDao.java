/*
 * Reads and writes the local user table, which the code treats as holding one account, since
 * getUser returns its first row. add and update write the profile fields, and only setConnection
 * writes the connection flag. removeAccount empties the user table together with the
 * configuration, content, title, chapter, book, history and favourite tables. Rows are read by
 * column position, in the order of the CREATE statement.
 */
package sellerix.com.fivavahana.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.Model.User;

import java.util.List;

public class UserDao extends DAOBase {
    private static UserDao instance;
    private UserDao(Context pContext) {
        super(pContext);
        this.open();
    }

    public static UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    /**
     * id is left to AUTOINCREMENT and connection is not written, so a new row holds null there
     * until setConnection runs.
     */
    public void add(User poUser) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHandler.COL_USER_CHURCH, poUser.getChurch());
        values.put(DatabaseHandler.COL_USER_NAME, poUser.getName());
        values.put(DatabaseHandler.COL_USER_PHONE, poUser.getPhone());
        values.put(DatabaseHandler.COL_USER_EMAIL, poUser.getEmail());
        values.put(DatabaseHandler.COL_DATE_ADD,  poUser.getDateAdd());
        mDb.insert(DatabaseHandler.TABLE_USER, null, values);
    }

    /**
     * Updates the profile fields of the row with the user's id and leaves the connection column as
     * it is.
     */
    public void update(User poUser) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHandler.COL_USER_CHURCH, poUser.getChurch());
        values.put(DatabaseHandler.COL_USER_NAME, poUser.getName());
        values.put(DatabaseHandler.COL_USER_PHONE, poUser.getPhone());
        values.put(DatabaseHandler.COL_USER_EMAIL, poUser.getEmail());
        values.put(DatabaseHandler.COL_DATE_ADD,  poUser.getDateAdd());

        mDb.update(DatabaseHandler.TABLE_USER, values, DatabaseHandler.COL_ID+"=?", new String[]{Long.toString(poUser.getId())});
    }

    public User[] getAll() {
        String req = "select *  FROM " + DatabaseHandler.TABLE_USER + " ";
        Cursor cursor = mDb.rawQuery(req, new String[] {  });
        // Instanciation du tableau à retourner
        User[] users = new User[cursor.getCount()];
        // Si la requête renvoie des enregistrements, on les lit
        while (cursor.moveToNext()) {
            // Arguments come from columns 0, 4, 1, 3, 2, 5 and 6, which are id, name, church,
            // phone, email, date_add and connection; changing the table's column order changes
            // what each argument receives.
            User user = new User(
                    cursor.getLong(0),
                    cursor.getString(4),
                    cursor.getString(1),
                    cursor.getString(3),
                    cursor.getString(2),
                    cursor.getLong(5),
                    cursor.getInt(6)
            );
            // getPosition is 0-based and runs up to getCount minus one, so each row fills its own
            // slot of the array sized from the same cursor.
            users[cursor.getPosition()] = user;
        }
        cursor.close();
        return users;
    }

    public User getUser() {
        String req = "select *  FROM " + DatabaseHandler.TABLE_USER + " ";
        Cursor cursor = mDb.rawQuery(req, new String[] {  });
        int num = cursor.getCount();
        User[] users = new User[num];
        // Si la requête renvoie des enregistrements, on les lit
        while (cursor.moveToNext()) {
            Log.d("DEBUG_USER", Long.toString(cursor.getLong(0)));
            User user = new User(
                    cursor.getLong(0),
                    cursor.getString(4),
                    cursor.getString(1),
                    cursor.getString(3),
                    cursor.getString(2),
                    cursor.getLong(5),
                    cursor.getInt(6)
            );
            users[cursor.getPosition()] = user;
        }
        cursor.close();

        // Returns the first row read, or null on an empty table; any further rows are read and
        // then dropped.
        return (num > 0 )?users[0]:null;
    }

    public void setConnection(User poUser)
    {
        ContentValues values = new ContentValues();
        values.put(DatabaseHandler.COL_USER_CONNECTION,  poUser.getConnection());
        mDb.update(DatabaseHandler.TABLE_USER, values, DatabaseHandler.COL_ID+"=?", new String[]{Long.toString(poUser.getId())});
    }

    /**
     * The churchs table is kept. DELETE without WHERE leaves each table's AUTOINCREMENT counter in
     * place, so rows inserted afterwards get ids above the deleted ones.
     */
    public void removeAccount(){
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_USER);
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_CONFIGURATION);
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_CONTENTS);
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_VIEW_HISTORY);
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_FAVORIS);
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_TITLES);
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_CHAPTERS);
        mDb.execSQL("DELETE FROM "+DatabaseHandler.TABLE_BOOK);

        Log.i("DEBUG_INIT", "FINISH REMOVING");
    }

    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {
        // Users are not paged; callers get null, not an empty list.
        return null;
    }
}
