/*
 * Callback with one method that takes a page of ItemModel results and two counts.
 */
package sellerix.com.fivavahana.EventListener;

import sellerix.com.fivavahana.database.Model.ItemModel;

import java.util.List;

/**
 * Receives the page that a FetchItemsTask loaded, back on the main thread.
 */
public interface ResponseLazyLoadListener {
    void onResponse(List<ItemModel> items, int itemsLoaded, int itemsToLoad);
}
