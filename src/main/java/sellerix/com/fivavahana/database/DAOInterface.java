package sellerix.com.fivavahana.database;

import sellerix.com.fivavahana.database.Model.ItemModel;

import java.util.List;

/**
 * Paginated item lookup by book id: count items from startIndex on. DAOs that list no items
 * return null.
 */
public interface DAOInterface {
     List<ItemModel> getItemModelPaginateByBookId(long bookId, int startIndex, int count);
}
