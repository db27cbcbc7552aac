/*
 * Reads and seeds the books table in the SQLite database opened by DAOBase. initData runs every
 * seed statement from BookSQL on a background thread in a fixed order: books, then chapters, then
 * titles, then contents. It advances a progress bar as it goes and, once all statements have been
 * run, starts SearchUpdateActivity as a new task. getAll lists only books that have at least one
 * chapter, while getById and add read and write single rows.
 */
package sellerix.com.fivavahana.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.util.Log;
import android.widget.ProgressBar;

import sellerix.com.fivavahana.Activity.SearchUpdateActivity;
import sellerix.com.fivavahana.database.Model.Book;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.utils.BookSQL;

import java.util.List;

public class BookDAO extends DAOBase {
    /**
     * Cached instance returned by getInstance. It is built on the first call and reused
     * afterwards.
     */
    private static BookDAO instance;


    public BookDAO(Context pContext) {

        super(pContext);
        // Opens the writable database at construction so that mDb is set before any query method
        // runs.
        this.open();

    }

    /**
     * Lazily created singleton.
     *
     * @param ctx
     * @return
     */
    public static BookDAO getInstance(final Context ctx) {

        // Only the context from the first call is kept; contexts passed on later calls are
        // ignored.
        if (BookDAO.instance == null) {
            BookDAO.instance = new BookDAO(ctx);
        }
        return BookDAO.instance;
    }


    public Book[] getAll() {

        Cursor c = null;
        // The inner join with GROUP BY cha.book_id keeps one row per book that has chapters, so
        // books with no chapter rows are left out. Only the first three columns of books are read.
        c = mDb.rawQuery(
                "select  ca.*  FROM books  ca INNER JOIN chapters cha ON cha.book_id=ca.id GROUP BY cha.book_id",
                new String[]{});


        // The array is sized from the row count and filled by cursor position, so 3 matching books
        // fill indexes 0, 1 and 2 in query order.
        Book[] data = new Book[c.getCount()];
        Book book;
        while (c.moveToNext()) {
            book = new Book(c.getLong(0), c.getString(1), c.getLong(2));

            data[c.getPosition()] = book;
        }


        c.close();

        return data;
    }

    public void initBooks(String sql) {

        try {

            // Executes one raw statement. SQL errors are logged and swallowed, so a failing seed
            // statement does not stop the loops in initData.
            mDb.execSQL(sql);
        } catch (SQLException ex) {
            Log.d("BUG_SQL", ex.getMessage());
        }


    }

    public void add(Book book) {

        ContentValues values = new ContentValues();
        values.put("id", book.getId());
        values.put("cat_name", book.getName());
        values.put("cat_nbr_chapter", book.getNbrChapters());


        // SQLiteDatabase.insert reports failure by returning -1, and that result is not checked
        // here.
        mDb.insert("books", null, values);


    }

    /**
     *
     * @param progressBar ProgressBar
     */
    public void initData(ProgressBar progressBar) throws InterruptedException {

        // charger les donnees
        String[] books =BookSQL.SQL_BOOK;
        String[] chapters = BookSQL.SQL_CHAPTER;
        String[] titles = BookSQL.SQL_TITLES;
        String[] contents = BookSQL.SQL_CONTENT;

        // The total serves both as the progress maximum and as the completion test after the
        // loops. For example, 10 book, 20 chapter, 30 title and 40 content statements give 100.
        final int statementCount = books.length + chapters.length + titles.length + contents.length;
        Log.i("SQL_INIT", Integer.toString(statementCount));
        progressBar.setMax(statementCount);
        progressBar.setProgress(0);

        Thread t = new Thread() {
            @Override
            public void run() {
                // init buffer data
                int currentPos = 0;

                // init Global
                BookDAO bookDAO = getInstance(context);


                // init Book
                for (String element : books) {
                    try {
                        bookDAO.initBooks(element);
                        // Progress is set before the increment, so the last statement reports
                        // statementCount - 1.
                        setProgressBar(currentPos);
                    } catch (InterruptedException e) {
                        Log.d("BUG_SQL", element);
                        e.printStackTrace();
                    }

                    // The counter advances even when a statement failed, because initBooks
                    // swallows SQL errors.
                    currentPos++;
                }

                // init chapter
                for (String element : chapters) {
                    try {
                        bookDAO.initBooks(element);
                        setProgressBar(currentPos);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    currentPos++;
                }

                // init titre
                for (String element : titles) {
                    try {
                        bookDAO.initBooks(element);
                        setProgressBar(currentPos);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    currentPos++;
                }
                // init content

                for (String element : contents) {
                    try {
                        bookDAO.initBooks(element);
                        setProgressBar(currentPos);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    currentPos++;
                }

                // Each loop adds one per element, so this holds after all four loops finish.
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context, and
                // CLEAR_TASK drops the existing task.
                if (currentPos == statementCount) {
                    // then init update ...
                    Intent searchUpdateIntent = new Intent(context, SearchUpdateActivity.class);
                    searchUpdateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(searchUpdateIntent);

                }
            }

            private void setProgressBar(int currentPos) throws InterruptedException {

                // The animated setProgress(int, boolean) exists only from API 24. On older
                // versions the bar becomes indeterminate instead of showing a count.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sleep(1);
                    progressBar.setProgress(currentPos, true);

                } else {

                    progressBar.setIndeterminate(true);

                }
            }
        };
        t.start();
    }

    public Book getById(long pIdx) {

        Cursor c = null;
        c = mDb.rawQuery("select  *  FROM books WHERE  id= ? ",
                new String[]{Long.toString(pIdx)});


        Book book = null;
        // If more than one row matched, the last row read wins. The method returns null when no
        // row matches.
        while (c.moveToNext()) {
            book = new Book(c.getLong(0), c.getString(1), c.getLong(2));

        }


        c.close();
        return book;

    }

    /**
     * This DAO lists no items and returns null, as DAOInterface allows.
     */
    @Override
    public List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count) {
        return null;
    }



}
