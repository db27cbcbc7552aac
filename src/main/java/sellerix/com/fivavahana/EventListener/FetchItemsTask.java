/*
 * Reads one page of item models for a book from the given DAO on a background thread, then passes
 * the page and its index range to a listener on the main thread.
 */
package sellerix.com.fivavahana.EventListener;

import android.os.AsyncTask;
import android.util.Log;

import sellerix.com.fivavahana.database.DAOInterface;
import sellerix.com.fivavahana.database.Model.ItemModel;

import java.util.List;

public class FetchItemsTask extends AsyncTask <Void, Void, List<ItemModel>> {
    private int startIndex;
    private final ResponseLazyLoadListener responseListener;
    private final DAOInterface currentDAO;
    private final long idBook;


    public FetchItemsTask(int startIndex, DAOInterface dao, long idBook, ResponseLazyLoadListener listener) {
        super();
        this.startIndex = startIndex;
        this.responseListener = listener;
        this.currentDAO = dao;
        this.idBook = idBook;
    }

    @Override
    protected List<ItemModel> doInBackground(Void... voids) {
        Log.d("SCROLL_COUNT", "Paginate " + startIndex + " , 20");
        // The page size is fixed at 20 rows, starting at startIndex.
        return currentDAO.getItemModelPaginateByBookId(idBook, startIndex, 20);

    }

    /**
     * The range passed is startIndex to startIndex plus 15; for a start of 40 the listener
     * receives 40 and 55.
     */
    @Override
    protected void onPostExecute(List<ItemModel> res) {
        // Back on the main thread, hand the page to the listener
        responseListener.onResponse(res, startIndex, startIndex+15);

    }
}
