/*
 * Contract for swipe actions on list adapters: removing and restoring a row, adding it to
 * favourites, plus the RecyclerView notify calls and item count.
 */
package sellerix.com.fivavahana.ViewAdapter;

import sellerix.com.fivavahana.database.Model.ItemModel;

public interface ItemViewAdapterInterface {
    void removeItem(int position);
    void addItemTofavoris(int position);
    void notifyItemRemoved(int position);
    void notifyItemInserted(int position);
    void notifyItemRangeInserted(int positionStart,int itemCount);
    int getItemCount();
    ItemModel getCurrentToRemove();

    void restoreItem(int position);
}
