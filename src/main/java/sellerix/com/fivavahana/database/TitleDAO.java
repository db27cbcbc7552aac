/*
 * Reads and writes the titles table, mostly joined with chapters so that titles can be selected by
 * the book their chapter belongs to. The listing and paging methods apply three book rules: book 5
 * prefixes each text with its chapter title, book 2 is ordered by number, and book 7 is not a
 * stored book but chapters 94 and 95 of book 2. Counting and search also apply the book 7 rule.
 * Every reader builds a TitleContent from columns 0 to 3 of the titles row. add and edit write the
 * caller's id as the row id.
 */
package sellerix.com.fivavahana.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.Model.TitleContent;

import java.util.ArrayList;
import java.util.List;

public class TitleDAO  extends  DAOBase{
    private static TitleDAO instance;
    public TitleDAO(Context pContext) {
        super(pContext);
        this.open();
    }

    public static TitleDAO getInstance(Context context) {
        if (instance == null) {
            instance = new TitleDAO(context);
        }
        return instance;
    }

    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {
        // For book 5 the explicit column list keeps the titles' column positions but replaces text
        // with chapter title, " : ", then text, so chapter title A and text B read as "A : B".
        // Other books select t.* followed by ch.*, so positions 0 to 3 are still the titles' id,
        // text, chapter_id and number.
        String sql = "select ",sqlSubQuery = "*";
        if(bookId == 5){
            sqlSubQuery = "t."+DatabaseHandler.COL_ID+","+
                    "ch."+DatabaseHandler.COL_CHP_TITLE+" || ' : ' || t."+DatabaseHandler.COL_T_TEXT+" as "+DatabaseHandler.COL_T_TEXT+","+
                    "t."+DatabaseHandler.COL_CHAPTER_ID+","+
                    "t."+DatabaseHandler.COL_T_NUMBER+","+
                    "t."+DatabaseHandler.COL_CT_SUBTEXT+","+
                    "t."+DatabaseHandler.COL_DATE_ADD+","+
                    "t."+DatabaseHandler.COL_DATE_UPD;
        }

        sql += sqlSubQuery + "  FROM " + DatabaseHandler.TABLE_TITLES + " t  " +
                " INNER JOIN "+DatabaseHandler.TABLE_CHAPTERS+" ch ON ch."+DatabaseHandler.COL_ID+"=t."+DatabaseHandler.COL_CHAPTER_ID+" "+
                "WHERE  ch."+DatabaseHandler.COL_BOOK_ID+"= ? ";
        // This check must run before the book 7 branch rewrites bookId to 2; otherwise book 7
        // would get an ORDER BY placed ahead of its AND clause.
        if(bookId == 2){
            sql += " ORDER BY t."+DatabaseHandler.COL_T_NUMBER+" ASC ";
        }
        //Filtre nohavaozina
        if(bookId== 7){
            // Book 7 keeps the WHERE on book_id, adds the chapter filter, then binds 2 as the
            // book, so it lists chapters 94 and 95 of book 2 with no ORDER BY.
            sql +=  " AND t."+DatabaseHandler.COL_CHAPTER_ID +" IN(94,95) ";
            bookId = 2;
        }
        // SQLite reads LIMIT a,b as offset a, count b: startIndex 40 and count 20 return the 41st
        // to 60th rows. Both values are ints written into the text; only bookId is bound.
        sql += " LIMIT "+startIndex+","+count;
        Cursor cursor = mDb.rawQuery(sql, new String[]{Long.toString(bookId)});
        List<ItemModel> list = new ArrayList<ItemModel>();
        try {
            while (cursor.moveToNext()) {
                // Arguments come from columns 0, 2, 1 and 3: id, chapter_id, text (with the book 5
                // prefix) and number.
                list.add(new TitleContent(cursor.getLong(0),cursor.getLong(2),cursor.getString(1),cursor.getLong(3)));
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }
        return list;
    }


    /**
     * Runs the same query as the paging method without LIMIT, so it returns every matching title
     * at once.
     */
    public List<ItemModel> getAllTitleByBookId(long idBook){
        String sql = "select ",sqlSubQuery = "*";
        if(idBook == 5){
            sqlSubQuery = "t."+DatabaseHandler.COL_ID+","+
                    "ch."+DatabaseHandler.COL_CHP_TITLE+" || ' : ' || t."+DatabaseHandler.COL_T_TEXT+" as "+DatabaseHandler.COL_T_TEXT+","+
                    "t."+DatabaseHandler.COL_CHAPTER_ID+","+
                    "t."+DatabaseHandler.COL_T_NUMBER+","+
                    "t."+DatabaseHandler.COL_CT_SUBTEXT+","+
                    "t."+DatabaseHandler.COL_DATE_ADD+","+
                    "t."+DatabaseHandler.COL_DATE_UPD;
        }

        sql += sqlSubQuery + "  FROM " + DatabaseHandler.TABLE_TITLES + " t  " +
                " INNER JOIN "+DatabaseHandler.TABLE_CHAPTERS+" ch ON ch."+DatabaseHandler.COL_ID+"=t."+DatabaseHandler.COL_CHAPTER_ID+" "+
                "WHERE  ch."+DatabaseHandler.COL_BOOK_ID+"= ? ";
        if(idBook == 2){
            sql += " ORDER BY t."+DatabaseHandler.COL_T_NUMBER+" ASC ";
        }
        //Filtre nohavaozina
        if(idBook == 7){
            sql +=  " AND t."+DatabaseHandler.COL_CHAPTER_ID +" IN(94,95) ";
            idBook = 2;
        }

        Cursor cursor = mDb.rawQuery(sql, new String[]{Long.toString(idBook)});
        List<ItemModel> list = new ArrayList<ItemModel>();
        try {
            while (cursor.moveToNext()) {
                list.add(new TitleContent(cursor.getLong(0),cursor.getLong(2),cursor.getString(1),cursor.getLong(3)));
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Counts the rows the listing methods return for the same book, including the book 7 chapter
     * filter; the ORDER BY added for book 2 does not change a count.
     */
    public int getCountByBook(long idBook) {
        String sql = "select ";
        sql += "COUNT(t."+DatabaseHandler.COL_ID+") " + " FROM " + DatabaseHandler.TABLE_TITLES + " t  " +
                " INNER JOIN "+DatabaseHandler.TABLE_CHAPTERS+" ch ON ch."+DatabaseHandler.COL_ID+"=t."+DatabaseHandler.COL_CHAPTER_ID+" "+
                "WHERE  ch."+DatabaseHandler.COL_BOOK_ID+"= ? ";
        if(idBook == 2){
            sql += " ORDER BY t."+DatabaseHandler.COL_T_NUMBER+" ASC ";
        }
        //Filtre nohavaozina
        if(idBook == 7){
            sql +=  " AND t."+DatabaseHandler.COL_CHAPTER_ID +" IN(94,95) ";
            idBook = 2;
        }

        Cursor cursor = mDb.rawQuery(sql, new String[]{Long.toString(idBook)});
        // A COUNT query always yields one row, so moveToNext succeeds even when nothing matches.
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Returns null when no title has this id; the id is the primary key, so at most one row is
     * read.
     */
    public TitleContent getById(long id) {
        TitleContent itemTitle = null;
        Cursor cursor = mDb.rawQuery("select  *  FROM " + DatabaseHandler.TABLE_TITLES + " t  " +
                " WHERE  t."+DatabaseHandler.COL_ID+"= ? ", new String[]{Long.toString(id)});

        try {
            while (cursor.moveToNext()) {
                itemTitle = new TitleContent(cursor.getLong(0), cursor.getLong(2),cursor.getString(1),cursor.getLong(3));
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }
        return itemTitle;
    }

    /**
     * Returns the highest title id, or 0 on an empty table.
     */
    public Long getLastId()
    {
        Long idTitle = 0L;
        Cursor cursor = mDb.rawQuery("select  "+DatabaseHandler.COL_ID+"  FROM " + DatabaseHandler.TABLE_TITLES + " ORDER BY id DESC LIMIT 1", new String[]{});
        if (cursor.moveToNext()) {
            idTitle = cursor.getLong(0);
        }
        cursor.close();
        return idTitle;
    }

    /**
     * The number column is compared with LIKE against the bare keyword, so it matches only the
     * whole value (12 matches 12 but not 112). Text matches any substring through %keyword%.
     * SQLite's LIKE ignores ASCII case by default.
     */
    public  List<TitleContent> searchByBookId(long bookId , String keyWord){
        String query = "select  *  FROM " + DatabaseHandler.TABLE_TITLES + " t  " +
                " INNER JOIN "+DatabaseHandler.TABLE_CHAPTERS+" ch ON ch."+DatabaseHandler.COL_ID+"=t."+DatabaseHandler.COL_CHAPTER_ID+" "+
                "WHERE  ch."+DatabaseHandler.COL_BOOK_ID+"= ? " +
                "AND (t."+DatabaseHandler.COL_T_NUMBER+" LIKE ? OR t."+DatabaseHandler.COL_T_TEXT+" LIKE ?)";
        // The chapter filter is appended after the parenthesised OR, so it applies to both keyword
        // tests; bookId is then bound as 2.
        if(bookId== 7){
            query +=  " AND t."+DatabaseHandler.COL_CHAPTER_ID +" IN(94,95) ";
            bookId = 2;
        }
        // String.valueOf turns a null keyword into the text "null" instead of passing null to the
        // query.
        String keyWordArg = String.valueOf(keyWord);
        Cursor cursor = mDb.rawQuery(query, new String[]{Long.toString(bookId), keyWordArg, "%" + keyWordArg + "%"});
        List<TitleContent> list = new ArrayList<TitleContent>();
        try {
            while (cursor.moveToNext()) {
                list.add(new TitleContent(cursor.getLong(0), cursor.getLong(2),cursor.getString(1),cursor.getLong(3)));
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }
        return list;
    }

    public void add(TitleContent title){
        ContentValues values = new ContentValues();
        // The caller's id is written explicitly instead of taking the next AUTOINCREMENT value. If
        // that id already exists, SQLiteDatabase.insert returns -1 without throwing, so existing
        // rows are changed with edit instead.
        values.put(DatabaseHandler.COL_ID, title.getId());
        values.put(DatabaseHandler.COL_CHAPTER_ID, title.getIdChapter());
        values.put(DatabaseHandler.COL_T_TEXT, title.getText());
        values.put(DatabaseHandler.COL_T_NUMBER, title.getNumber());
        values.put(DatabaseHandler.COL_DATE_ADD,  title.getDateAdd());
        values.put(DatabaseHandler.COL_DATE_UPD, title.getDateUpd());
        mDb.insert(DatabaseHandler.TABLE_TITLES, null, values);
        Log.i("DEBUG_WS", " Title "+Long.toString(title.getId())+" ajouté");
    }

    public void edit(TitleContent title){
        ContentValues values = new ContentValues();
        values.put(DatabaseHandler.COL_ID, title.getId());
        values.put(DatabaseHandler.COL_CHAPTER_ID, title.getIdChapter());
        values.put(DatabaseHandler.COL_T_TEXT, title.getText());
        values.put(DatabaseHandler.COL_T_NUMBER, title.getNumber());
        values.put(DatabaseHandler.COL_DATE_ADD,  title.getDateAdd());
        values.put(DatabaseHandler.COL_DATE_UPD, title.getDateUpd());
        // Matches on the same id it writes, so the id itself never changes; no row is touched when
        // the id is absent.
        mDb.update(DatabaseHandler.TABLE_TITLES, values, DatabaseHandler.COL_ID+"=?", new String[]{Long.toString(title.getId())});
        Log.i("DEBUG_WS", " Title "+Long.toString(title.getId())+" updated");
    }


}
