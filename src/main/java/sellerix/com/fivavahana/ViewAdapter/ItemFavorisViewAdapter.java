/*
 * Shows the stored favourites as a RecyclerView and carries out the swipe actions declared by
 * ItemViewAdapterInterface. Every list element is an ItemFavoris. A row shows its content when it
 * is flagged as a title and its chapter otherwise, and a tap hands that shown model to the
 * fragment listener. removeItem drops a row from the list and from ItemFavorisDAO while
 * remembering it in itemModelToRemove. restoreItem puts that same model back at a given position
 * and calls restoreDelete. A restore therefore only makes sense after a remove, and only the
 * latest removal can be undone.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.Fragment.ListFragment;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ItemFavorisDAO;
import sellerix.com.fivavahana.database.Model.ItemFavoris;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ItemModel} and makes a call to the
 * specified {@link ListFragment.OnListFragmentInteractionListener}.
 */
public class ItemFavorisViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemViewAdapterInterface {

    private final List<ItemModel> mValues;
    private final ListFragment.OnListFragmentInteractionListener mListener;
    /**
     * Holds just one model: a second removeItem before restoreItem replaces it, and it stays set
     * after a restore.
     */
    private ItemModel itemModelToRemove;
    /**
     * Requested size for row titles; rows never go below 15, so 12 draws at 15 and 18 draws at 18.
     */
    private int fontSize;

    public ItemFavorisViewAdapter(List<ItemModel> items, ListFragment.OnListFragmentInteractionListener listener, int fontSize) {
        mValues = items;
        mListener = listener;
        this.fontSize=fontSize;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==Utility.VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_title_item, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int position) {

        // Rows built as LoadingViewHolder carry no data and are left as inflated.
        if(holders instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holders;
            onBindViewHolderChild(holder, position);
        }

    }

    public void onBindViewHolderChild( ViewHolder holder, int position){
        // Precondition: every element is an ItemFavoris, or the cast throws ClassCastException. A
        // null element skips binding and leaves the recycled row's old text and listener in place.
        ItemFavoris itemFavoris = (ItemFavoris) mValues.get(position);
        if (itemFavoris != null) {
            Log.d("DEBUG_MV", mValues.toString());
            // Stored on the holder so the click listener, created on each bind, reports the model
            // now shown rather than one from before the view was recycled.
            holder.itemModel = (itemFavoris.getIs_title() > 0) ? itemFavoris.getContent() : itemFavoris.getChapter();
            // The text is lowercased, trimmed and capitalised per word, so "  HOLY night " becomes
            // "Holy Night".
            String title = WordUtils.capitalizeFully(holder.itemModel.getText().toLowerCase().trim());
            final ImageView imageView=holder.mView.findViewById(R.id.imageView2);
            if (!holder.itemModel.isTitle()) {
                imageView.setImageResource(R.drawable.ic_pray);
            }else{
                imageView.setImageResource(R.drawable.ic_music);
            }
            holder.mContentView.setText(title);
            holder.mContentView.setTextSize(Math.max(fontSize, 15));

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.itemModel);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void removeItem(int position) {
        ItemModel model=mValues.get(position);
        // The model is read before removal so it can be kept for undo and its id passed to the
        // DAO.
        mValues.remove(position);
        itemModelToRemove=model;
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward, whose positions have shifted down by
        // one.
        notifyItemRangeChanged(position,mValues.size());
        Log.d("DEBUG_REMOVE","Rm=>"+model.getId());
        // The id used is the favourite's own id; restoreItem later passes this same model to
        // restoreDelete.
        ItemFavorisDAO.getInstance(GlobalSession.CURRENT_CONTEXT).delete(model.getId());
    }

    @Override
    public void addItemTofavoris(int position) {

        ItemModel model=mValues.get(position);
        // The item stays in the list: its row is drawn again where the swipe left it.
        notifyItemChanged(position);
        // The second argument is 1 for a title model and 0 otherwise.
        ItemFavorisDAO.getInstance(GlobalSession.CURRENT_CONTEXT).add(model.getId(),(model.isTitle())?1:0);
    }

    @Override
    public ItemModel getCurrentToRemove() {
        return itemModelToRemove;
    }

    @Override
    public void restoreItem(int position) {
        // Reinserts the last removed model at the given index, then undoes its storage deletion
        // before the row is announced.
        mValues.add(position,itemModelToRemove);
        ItemFavorisDAO.getInstance(GlobalSession.CURRENT_CONTEXT).restoreDelete(itemModelToRemove);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView mContentView;
        public final LinearLayout mLinearLayout;

        public ItemModel itemModel;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContentView = view.findViewById(R.id.content_title);
            mLinearLayout = view.findViewById(R.id.layoutListTitle);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText().toString() + "'";
        }
    }
}
