package sellerix.com.fivavahana.database;

import sellerix.com.fivavahana.database.Model.ItemModel;

import java.util.List;

/**
 * Paginated item lookup by book id. Every DAO shown here returns null.
 */
public interface DAOInterface {
     List<ItemModel> getItemModelPaginateByBookId(long bookId,int currentPage,int perPageItem);
}
