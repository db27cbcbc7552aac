/*
 * Keeps a per-element view counter in the view_histories table, where each row names a title or
 * chapter id, its count and an is_title flag. One shared instance, bound to the context first
 * passed in, serves callers; add looks an element up and either bumps its count or inserts it with
 * 1. The readers turn each row into a ViewHistory, resolving a title to its chapter and book, or a
 * chapter to its book, through TitleDAO, ChapterDao and BookDAO. Rows are read by position: 0 row
 * id, 1 element id, 2 count, 3 flag.
 */
package sellerix.com.fivavahana.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import sellerix.com.fivavahana.database.Model.Book;
import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.Model.TitleContent;
import sellerix.com.fivavahana.database.Model.ViewHistory;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryDAO extends DAOBase {
    //---- FIELDS ---------------------------------------------------

    private static ViewHistoryDAO instance;

    /**
     * Kept for the nested lookups in the readers, which obtain the other DAOs with it.
     */
    private Context context;

    //---- CONSTRUCTOR ----------------------------------------------

    public ViewHistoryDAO(Context context) {
        super(context);
        open();
        this.context = context;
    }

    public static ViewHistoryDAO getInstance(Context c) {
        // Created on the first call only; later calls return that instance and ignore the context
        // they pass.
        if (instance == null) {
            instance = new ViewHistoryDAO(c);
        }
        return instance;
    }

    /**
     * Increments the view counter of an element, or records it with a counter of 1
     */
    public void add(long item, int isTitle) {
        ContentValues initialValues = new ContentValues();
        // For an existing row the returned entry's number holds the current count, not the element
        // id, because getByIdContent maps column 2 into it.
        ViewHistory viewHistory = this.getByIdContent(item, isTitle);

        // The placeholder from getByIdContent has id 0, so a positive id means a stored row.
        // Example: a row with count 4 is rewritten to 5, while a missing element falls to the
        // insert with count 1.
        if (viewHistory.getId() > 0) {
            this.setValue(viewHistory.getId(), (int) viewHistory.getNumber());
        } else {
            // add to database
            initialValues.put("id_element_viewer", item);
            initialValues.put("cpt_view", 1);
            initialValues.put("is_title", isTitle);
            // insert line to the database
            mDb.insert("view_histories", null, initialValues);
        }
    }

    public void setValue(Long viewId, int number) {
        ContentValues initialValues = new ContentValues();

        // Writes the given value plus one, so callers pass the current count: 4 becomes 5.
        initialValues.put("cpt_view", number + 1);


        mDb.update("view_histories", initialValues, "id=?",
                new String[]{Long.toString(viewId)});
    }

    /**
     * Finds the history entry of a title or a chapter
     */
    public ViewHistory getByIdContent(long idElement, int isTitle) {
        // Placeholder with id 0, returned when no row matches or reading fails.
        ViewHistory viewHistory = new ViewHistory(0,null, 0, 0,0,null);
        Cursor c = mDb
                .rawQuery(
                        "select  * " + " FROM view_histories vH "
                                + " WHERE  vH.id_element_viewer= ? and vH.is_title=?",
                        new String[]{Long.toString(idElement), Integer.toString(isTitle)});
        try {
            // If several rows match, each replaces the previous one and the last row read is
            // returned.
            while (c.moveToNext()) {
                Book book;
                TitleContent titleContent = null;
                Chapter chapter = null;
                // Flag 1 means a title, whose chapter is loaded to reach the book; any other value
                // treats the element id as a chapter id.
                if (c.getInt(3) == 1) {
                    titleContent = TitleDAO.getInstance(context).getById(c.getLong(1));
                    Chapter titleChapter = ChapterDao.getInstance(context).getById(titleContent.getIdChapter());
                    book = BookDAO.getInstance(context).getById(titleChapter.getBookId());
                } else {
                    chapter = ChapterDao.getInstance(context).getById(c.getLong(1));
                    book = BookDAO.getInstance(context).getById(chapter.getBookId());
                }

                // Here number takes the count (column 2) and numberView takes the flag (column 3),
                // which add relies on; the list readers map these differently.
                viewHistory = new ViewHistory(c.getLong(0), titleContent, c.getInt(2), c.getInt(3), c.getInt(3), book)
                        .setChapter(chapter);
            }
        } catch (Exception e) {
            // Any exception from the query or the nested lookups is printed and swallowed, and the
            // entry built so far or the placeholder is returned.
            System.out.println(e.toString());
        } finally {
            c.close();
        }
        Log.i("DEBUG_BE", " AAA " + viewHistory.getId());
        return viewHistory;
    }

    public List<ItemModel> getAll() {

        // order by number values
        Cursor c = mDb
                .rawQuery(
                        "select  vH.*" + " FROM view_histories vH " +
                                " ORDER BY CAST(vH.cpt_view AS INTEGER) DESC LIMIT 500",
                        new String[]{});

        List<ItemModel> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                Book book;
                TitleContent titleContent = null;
                Chapter chapter = null;
                if (c.getInt(3) == 1) {
                    titleContent = TitleDAO.getInstance(context).getById(c.getLong(1));
                    Chapter titleChapter = ChapterDao.getInstance(context).getById(titleContent.getIdChapter());
                    book = BookDAO.getInstance(context).getById(titleChapter.getBookId());
                } else {
                    chapter = ChapterDao.getInstance(context).getById(c.getLong(1));
                    book = BookDAO.getInstance(context).getById(chapter.getBookId());
                }

                // For list entries number is the element id (column 1) and numberView the count
                // (column 2), the layout restoreDelete expects.
                ViewHistory viewHistory = new ViewHistory(c.getLong(0), titleContent, c.getInt(1), c.getInt(3), c.getInt(2), book);
                viewHistory.setChapter(chapter);
                list.add(viewHistory);
            }
        } catch (Exception e) {
            // An exception ends the loop; entries collected before it are still returned.
            Log.i("DEBUG", " AAA " + e.toString());
            System.out.println(e.toString());
        } finally {
            c.close();
        }
        return list;
    }

    public void delete(long item) {
        // Removes by row id, not by element id.
        mDb.delete("view_histories", "id= ? ", new String[]{Long.toString(item)});
    }

    /**
     * Inserts the row again under its own id, so removing it again removes it. The item is an entry
     * of the history list, whose number is the element's id and whose number view is its count.
     */
    public void restoreDelete(ItemModel item) {
        ContentValues initialValues = new ContentValues();

        // add to database
        initialValues.put("id", item.getId());
        initialValues.put("id_element_viewer", item.getNumber());
        initialValues.put("cpt_view", item.getNumberView());
        // The boolean is stored as 1 or 0, matching the readers' test of is_title against 1.
        initialValues.put("is_title", item.isTitle());
        // insert line to the database
        mDb.insert("view_histories", null, initialValues);
    }

    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {
        // order by number values
        Cursor c = mDb
                .rawQuery(
                        "select  vH.*" + " FROM view_histories vH " +
                                " ORDER BY CAST(vH.cpt_view AS INTEGER) DESC LIMIT ?,?",
                        new String[]{Integer.toString(startIndex), Integer.toString(count)});

        List<ItemModel> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                Book book;
                TitleContent titleContent = null;
                Chapter chapter = null;
                if (c.getInt(3) == 1) {
                    titleContent = TitleDAO.getInstance(context).getById(c.getLong(1));
                    Chapter titleChapter = ChapterDao.getInstance(context).getById(titleContent.getIdChapter());
                    book = BookDAO.getInstance(context).getById(titleChapter.getBookId());
                } else {
                    chapter = ChapterDao.getInstance(context).getById(c.getLong(1));
                    book = BookDAO.getInstance(context).getById(chapter.getBookId());
                }
                // Same mapping as getAll: element id into number, count into numberView.
                ViewHistory viewHistory = new ViewHistory(c.getLong(0), titleContent, c.getInt(1), c.getInt(3), c.getInt(2), book);
                viewHistory.setChapter(chapter);
                list.add(viewHistory);
            }
        } catch (Exception e) {
            Log.i("DEBUG", " AAA " + e.toString());
            System.out.println(e.toString());
        } finally {
            c.close();
        }
        return list;
    }

    public int getCount() {
        // An aggregate query returns exactly one row, so moveToNext succeeds and an empty table
        // gives 0.
        Cursor cursor = mDb.rawQuery("select  COUNT(vH.id) FROM view_histories vH ", new String []{});
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }


}
