/*
 * Reads and inserts rows of the chapters table through one lazily created instance. The read
 * methods map the first four columns of each row into a Chapter. isExist lets callers check an id
 * before calling add, and getLastId gives the highest stored id.
 */
package sellerix.com.fivavahana.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.database.Model.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class ChapterDao extends DAOBase {
    private static ChapterDao instance = null;

    /**
     * The constructor is private, so instances come only from getInstance. It opens the database
     * immediately.
     */
    private ChapterDao(Context pContext) {

        super(pContext);
        this.open();
    }

    public static ChapterDao getInstance(final Context ctx) {

        if (ChapterDao.instance == null) {
            ChapterDao.instance = new ChapterDao(ctx);
        }
        return ChapterDao.instance;
    }

    public List<Chapter> getAllByBookId(long idx) {

        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM chapters WHERE  book_id= ? ",
                new String[]{Long.toString(idx)});


        // Returns an empty list, never null, when the book has no chapters.
        List<Chapter> data = new ArrayList<Chapter>();
        Chapter chapter;
        while (c.moveToNext()) {
            chapter = new Chapter(c.getLong(0), c.getString(1), c.getLong(2), c.getLong(3));

            data.add(chapter);
        }


        c.close();

        return data;
    }

    public Chapter getById(long pIdx) {

        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM chapters WHERE  id= ? ",
                new String[]{Long.toString(pIdx)});


        Chapter chapter = null;
        // Keeps the last matching row, and returns null when the id is absent.
        while (c.moveToNext()) {
            chapter = new Chapter(c.getLong(0), c.getString(1), c.getLong(2), c.getLong(3));

        }


        c.close();
        return chapter;

    }

    public boolean isExist(long id) {
        boolean exist = false;
        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM chapters WHERE  id= ? ",
                new String[]{Long.toString(id)});

        // Existence is judged by the row count alone, and the cursor is closed on both branches.
        if (c.getCount() > 0) {
            exist = true;
            c.close();
        } else {
            c.close();

        }

        return exist;
    }

    public void add(Chapter chapter) {

        ContentValues values = new ContentValues();
        values.put("id", chapter.getId());
        values.put("chp_title", chapter.getTitle());
        values.put("book_id", chapter.getBookId());
        values.put("chp_nbr_content", chapter.getNbrContent());
        values.put("date_add", chapter.getDateAdd());
        values.put("date_upd", chapter.getDateUpd());

        // The insert result is not checked, so the log line below is written whether or not the
        // row was stored.
        mDb.insert("chapters", null, values);
        Log.i("DEBUG_WS", " Chapitre " + Long.toString(chapter.getId()) + " ajouté");
    }

    /**
     * Descending order with LIMIT 1 yields the highest id. An empty table gives 0.
     */
    public Long getLastId() {

        Long data;
        Cursor c = mDb.rawQuery("select  id  FROM chapters ORDER BY id DESC LIMIT 1", new String[]{});


        // With ids 1, 5 and 9 stored, this gives 9. When the table is empty, moveToNext fails and
        // the result is 0.
        data = c.moveToNext() ? c.getLong(0) : 0L;

        c.close();

        return data;
    }
    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {
        return null;
    }
}
