/*
 * Reads and writes the titles and contents tables. Titles belong to chapters through chapter_id,
 * and contents belong to titles through id_title. getAllByChapterId joins the two tables to reach
 * a chapter's contents. Existence checks, getLastId and getCountContent support the insert and
 * update paths.
 */
package sellerix.com.fivavahana.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import sellerix.com.fivavahana.database.Model.Content;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.Model.TitleContent;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ContentDao extends DAOBase{
    private static ContentDao instance = null;


    private ContentDao(Context pContext) {

        super(pContext);
        this.open();
    }

    public static ContentDao getInstance(final Context ctx) {

        if (ContentDao.instance == null) {
            ContentDao.instance = new ContentDao(ctx);
        }
        return ContentDao.instance;
    }


    public List<TitleContent> getAllTitleByChapterId(long idx) {

        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM titles WHERE  chapter_id= ? ",
                new String[]{Long.toString(idx)});


        List<TitleContent> data = new ArrayList<TitleContent>();
        TitleContent element;
        while (c.moveToNext()) {
            // The columns are passed in the order 0, 2, 1, 3, so the text in column 1 is the third
            // constructor argument.
            element = new TitleContent(c.getLong(0), c.getLong(2), c.getString(1), c.getLong(3));

            data.add(element);
            Log.i("TITLE_DATA", c.getString(1));
        }


        c.close();

        return data;
    }

    public List<Content> getAllByChapterId(long idx) {

        Cursor c = null;
        // The join returns every content whose title belongs to the chapter. Only the contents
        // columns are selected.
        c = mDb.rawQuery("select  c.*  FROM contents c INNER JOIN titles t ON t.id=c.id_title WHERE  t.chapter_id= ? ",
                new String[]{Long.toString(idx)});


        List<Content> data = new ArrayList<Content>();
        Content element;
        while (c.moveToNext()) {

            // Passes the fourth column before the third, the same mapping used by getByIdTitle and
            // getById.
            element = new Content(c.getLong(0), c.getLong(1), c.getString(3), c.getString(2));
            data.add(element);
            Log.i("CONTENT_DATA", c.getString(1));
        }


        c.close();

        return data;
    }

    public void add(Content element) {

        ContentValues values = new ContentValues();
        values.put("id", element.getId());
        values.put("id_title", element.getTitle());
        values.put("ct_subtext",element.getSubtext());
        values.put("ct_lyrics", element.getLyrics());
        values.put("date_add",element.getDateAdd());
        values.put("date_upd", element.getDateUpd());
        values.put("ct_page_number",element.getPageNumber());

        // The catch only logs the exception. SQLiteDatabase.insert itself returns -1 rather than
        // throwing, so "Content Ajouté" is logged in every case.
        try {
            mDb.insert("contents", null, values);
        }catch (Exception ex){
            Log.i("DEBUG_WS", ex.getMessage());
        }

        Log.i("DEBUG_WS", " Content Ajouté");


    }

    public void edit(Content element) {

        ContentValues values = new ContentValues();
        values.put("id", element.getId());
        values.put("id_title", element.getTitle());
        values.put("ct_subtext",element.getSubtext());
        values.put("ct_lyrics", element.getLyrics());
        values.put("date_add",element.getDateAdd());
        values.put("date_upd", element.getDateUpd());
        values.put("ct_page_number",element.getPageNumber());
        try{
            // Rewrites every column, id and date_add included, of the row with this id. If no row
            // has the id, nothing changes and no row is inserted.
            mDb.update("contents", values, "id=?", new String[]{Long.toString(element.getId())});

        }catch (Exception ex){
            Log.i("DEBUG_WS", ex.getMessage());
        }

        Log.i("DEBUG_WS", " Content Updated");

    }

    public void addTitle(TitleContent element) {

        ContentValues values = new ContentValues();
        // Both dates are set to the current time in milliseconds, whatever the element holds.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        values.put("id", element.getId());
        values.put("chapter_id", element.getIdChapter());
        values.put("text", element.getText());
        values.put("date_add", timestamp.getTime());
        values.put("date_upd", timestamp.getTime());

        mDb.insert("titles", null, values);


    }

    public boolean titleExist(long id) {

        boolean exist = false;
        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM titles WHERE  id= ? ",
                new String[]{Long.toString(id)});

        if (c.getCount() > 0) {
            exist = true;
            c.close();
        } else {
            c.close();

        }

        return exist;
    }

    /**
     * Only the element's id is used in the lookup.
     */
    public boolean contentExist(Content element) {

        boolean exist = false;
        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM contents WHERE  id= ? ",
                new String[]{Long.toString(element.getId())});

        if (c.getCount() > 0) {
            exist = true;
            c.close();
        } else {
            c.close();

        }

        return exist;
    }

    public List<Content> getByIdTitle(long pIdx) {

        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM contents WHERE  id_title= ? ",
                new String[]{Long.toString(pIdx)});


        List<Content> data = new ArrayList<>();
        Content content;

        Log.i("SQL_DEBUG", "select  *  FROM contents WHERE  id_title= ? " + Long.toString(pIdx));
        while (c.moveToNext()) {
               content = new Content(c.getLong(0), c.getLong(1), c.getString(3), c.getString(2));

            data.add(content);
            Log.i("CONTENT_DATA", c.getString(1));
        }

        c.close();
        return data;

    }

    public Content getById(long pIdx) {

        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM contents WHERE  id= ? ",
                new String[]{Long.toString(pIdx)});


        Content element = null;
        while (c.moveToNext()) {
            element = new Content(c.getLong(0), c.getLong(1), c.getString(3), c.getString(2));

        }

        c.close();
        return element;

    }

    public int getCountContent() {

        int data;
        // count(id) always returns exactly one row, so an empty table gives 0 rather than an empty
        // cursor.
        Cursor c = mDb.rawQuery("select  count(id) as ct  FROM contents", new String[]{});


        c.moveToNext();
        data = c.getInt(0);

        c.close();

        return data;
    }

    /**
     * Returns the highest content id, or 0 on an empty table.
     */
    public Long getLastId() {

        Long data;
        Cursor c = mDb.rawQuery("select  id  FROM contents ORDER BY id DESC LIMIT 1", new String[]{});


        // With ids 4, 7 and 12 stored, this gives 12. An empty table gives 0.
        data = c.moveToNext() ? c.getLong(0) : 0L;

        c.close();

        return data;
    }

    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {
        return null;
    }
}
