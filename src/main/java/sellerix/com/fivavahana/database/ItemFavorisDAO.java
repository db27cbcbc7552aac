/*
 * Stores the user's favourites, each a row pointing at either a title or a chapter, and turns rows
 * back into ItemFavoris objects for the favourites list. Every read maps a row the same way:
 * is_title 1 loads the TitleContent through TitleDAO, any other value loads the Chapter through
 * ChapterDao, at the cost of one extra query per row. add inserts only when getByIdContent finds
 * no row for that element and kind. restoreDelete puts a row removed by delete back under its old
 * id. The singleton opens its database in the constructor and shares it across all calls.
 */
package sellerix.com.fivavahana.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.database.Model.ItemFavoris;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.Model.TitleContent;

import java.util.ArrayList;
import java.util.List;

public class ItemFavorisDAO extends DAOBase {
    private Context context;
    /**
     * Created on the first getInstance call; later calls return it and ignore the context they
     * pass.
     */
    private static ItemFavorisDAO instance;

    public ItemFavorisDAO(Context context)
    {
        super(context);
        this.open();
        this.context = context;
    }

    public static ItemFavorisDAO getInstance(Context context) {
        if (instance == null) {
            instance = new ItemFavorisDAO(context);
        }
        return instance;
    }

    /**
     * Shows a toast in both cases: the element's text when it is already a favourite, or a
     * confirmation after inserting it.
     */
    public void add(long id_element, int is_title)
    {
        ContentValues values = new ContentValues();
        String message = "";

        ItemFavoris favoris;
        favoris = getByIdContent(id_element, is_title);

        // An id of 0 is the placeholder returned when no row matched, since AUTOINCREMENT ids
        // start at 1.
        if (favoris.getId() > 0) {
            if (favoris.getIs_title() == 1)
                message = favoris.getContent().getText();
            else
                message = favoris.getChapter().getText();
            message=context.getString(R.string.message_already_in_favorite)+message;
        }else{
            values.put(DatabaseHandler.COL_FAVORIS_ID_ELEMENT, id_element);
            values.put(DatabaseHandler.COL_VIEW_STORY_IS_TITLE, is_title);
            mDb.insert(DatabaseHandler.TABLE_FAVORIS, null, values);
            message = context.getString(R.string.message_added_in_favorite);
        }
        Toast.makeText(context.getApplicationContext(), message, 2000).show();
    }
    /**
     * Never returns null: without a match the result is ItemFavoris(0, null, 0). If several rows
     * match, the last one read wins. A query error is printed, and the method returns whatever was
     * built before it.
     */
    public  ItemFavoris getByIdContent(long id_element, int is_title){
        ItemFavoris favoris = null;
        favoris = new ItemFavoris(0, null, 0);
        Cursor cursor = mDb.rawQuery("select  *  FROM " + DatabaseHandler.TABLE_FAVORIS + " vH  " +
                " WHERE  vH."+DatabaseHandler.COL_FAVORIS_ID_ELEMENT+"= ? and vH."+DatabaseHandler.COL_VIEW_STORY_IS_TITLE+"=? ", new String[]{Long.toString(id_element), Integer.toString(is_title)});
        try {
            while (cursor.moveToNext()) {
                TitleContent itemTitle = null;
                Chapter chapter = null;
                // Column 2 is is_title and column 1 the element id, following the favoris CREATE
                // order.
                if (cursor.getInt(2) == 1) {
                    itemTitle = TitleDAO.getInstance(context).getById(cursor.getLong(1));
                } else {
                    chapter = ChapterDao.getInstance(context).getById(cursor.getLong(1));
                }
                favoris = new ItemFavoris(cursor.getLong(0), itemTitle, cursor.getInt(2));
                favoris.setChapter(chapter);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }

        return favoris;
    }
    /**
     * Lists favourites newest first by row id, capped at 500 rows; each row costs one more lookup
     * in titles or chapters.
     */
    public List<ItemModel> getAll(){
        Cursor cursor = mDb.rawQuery("select  *  FROM " + DatabaseHandler.TABLE_FAVORIS + " vH  " +
                " ORDER BY vH."+DatabaseHandler.COL_ID+" DESC LIMIT 500", new String[]{});
        List<ItemModel> list = new ArrayList<ItemModel>();
        try {
            ItemFavoris favoris = null;
            while (cursor.moveToNext()) {
                TitleContent itemTitle = null;
                Chapter chapter = null;
                if(cursor.getInt(2) == 1){
                    itemTitle = TitleDAO.getInstance(context).getById(cursor.getLong(1));
                }else{
                    chapter = ChapterDao.getInstance(context).getById(cursor.getLong(1));
                }
                favoris = new ItemFavoris(cursor.getLong(0), itemTitle, cursor.getInt(2));
                favoris.setChapter(chapter);

                list.add(favoris);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Takes the favourite's own row id, not the id of the title or chapter it points to.
     */
    public void  delete(long id)
    {
        mDb.delete(DatabaseHandler.TABLE_FAVORIS, DatabaseHandler.COL_ID+"= ? ",new String[]{Long.toString(id)});
    }

    /**
     * bookId is not used: favourites are paged across all books. SQLite reads "LIMIT a,b" as
     * offset a, count b, so startIndex=20, count=10 returns rows 21 to 30.
     */
    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {

        Cursor cursor = mDb.rawQuery("select  *  FROM " + DatabaseHandler.TABLE_FAVORIS + " vH  " +
                " ORDER BY vH."+DatabaseHandler.COL_ID+" DESC LIMIT ?,?", new String[]{Integer.toString(startIndex), Integer.toString(count)});
        List<ItemModel> list = new ArrayList<ItemModel>();
        try {
            ItemFavoris favoris = null;
            while (cursor.moveToNext()) {
                TitleContent itemTitle = null;
                Chapter chapter = null;
                if(cursor.getInt(2) == 1){
                    itemTitle = TitleDAO.getInstance(context).getById(cursor.getLong(1));
                }else{
                    chapter = ChapterDao.getInstance(context).getById(cursor.getLong(1));
                }
                favoris = new ItemFavoris(cursor.getLong(0), itemTitle, cursor.getInt(2));
                favoris.setChapter(chapter);

                list.add(favoris);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * COUNT returns one row even on an empty table, so moveToNext always lands on a row and the
     * result is 0 there.
     */
    public  int getCount() {
        Cursor cursor = mDb.rawQuery("select  COUNT(vH.id)"+ " FROM " + DatabaseHandler.TABLE_FAVORIS + " vH  " , new String[]{});
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Re-inserts the element under the row id it had before deletion, so removing it again removes
     * it.
     */
    public void restoreDelete(ItemModel itemModel){
        ContentValues values = new ContentValues();
        // The item is a row of the favourites list: its own id is the favourite's, not the element's.
        ItemFavoris favoris = (ItemFavoris) itemModel;
        values.put(DatabaseHandler.COL_ID, favoris.getId());
        // A positive is_title means the element is a title, so the element id comes from the
        // content; otherwise it comes from the chapter.
        values.put(DatabaseHandler.COL_FAVORIS_ID_ELEMENT, favoris.getIs_title() > 0 ? favoris.getContent().getId() : favoris.getChapter().getId());
        values.put(DatabaseHandler.COL_VIEW_STORY_IS_TITLE, favoris.getIs_title());
        mDb.insert(DatabaseHandler.TABLE_FAVORIS, null, values);
    }
}
