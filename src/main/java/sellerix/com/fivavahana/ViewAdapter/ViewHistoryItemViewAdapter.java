/*
 * Shows the viewing history as a RecyclerView, with a loading row for each null element, and lets
 * rows be removed, restored or added to favourites. Each item row shows the book name of its
 * ViewHistory model, the capitalised item text, and a view count written into a template taken
 * from the layout. removeItem drops the row and its ViewHistoryDAO record while keeping the model
 * in itemModelToRemove. restoreItem reinserts that model and calls restoreDelete. Only the most
 * recent removal can be undone, and only after it has happened.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.util.DisplayMetrics;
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
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.Model.ViewHistory;
import sellerix.com.fivavahana.database.ViewHistoryDAO;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ItemModel} and makes a call to the
 * specified {@link ListFragment.OnListFragmentInteractionListener}.
 */
public class ViewHistoryItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemViewAdapterInterface {

    private final List<ItemModel> mValues;
    private final ListFragment.OnListFragmentInteractionListener mListener;
    /**
     * Holds one model only, and each removeItem overwrites it.
     */
    private ItemModel itemModelToRemove;
    private DisplayMetrics displayMetrics;
    private int fontSize;

    public ViewHistoryItemViewAdapter(List<ItemModel> items, ListFragment.OnListFragmentInteractionListener listener, DisplayMetrics displayMetrics, int fontSize) {
        mValues = items;
        mListener = listener;
        this.displayMetrics=displayMetrics;
        this.fontSize=fontSize;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==Utility.VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_title_item_history, parent, false);
            return new ViewHistoryItemViewAdapter.ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int position) {

        // Loading rows are left as inflated.
        if(holders instanceof ViewHolder) {

            ViewHolder holder=(ViewHolder) holders;
            onBindViewHolderChild(holder, position);
        }

    }


    public void onBindViewHolderChild( ViewHolder holder, int position){
        holder.itemModel = mValues.get(position);
        // "  HOLY night " becomes "Holy Night": the text is lowercased, trimmed, then capitalised
        // per word.
        String title = WordUtils.capitalizeFully(mValues.get(position).getText().toLowerCase().trim());
        final ImageView imageView=holder.mView.findViewById(R.id.imageView2);
        if(!(holder.itemModel.isTitle()))
        {
            imageView.setImageResource(R.drawable.ic_pray);
        }else{
            imageView.setImageResource(R.drawable.ic_music);
        }

        // Precondition: every non-null element is a ViewHistory, or this cast throws
        // ClassCastException.
        holder.mParentView.setText((((ViewHistory) holder.itemModel).getBook()).getNameUpperCase());
        holder.mContentView.setText(title);
        // Never below 15, so fontSize 12 draws at 15.
        holder.mContentView.setTextSize(Math.max(fontSize, 15));

        // Starts from the saved template on every bind. A recycled row already shows a number in
        // place of "%s", so replacing in the view's current text would find nothing to replace.
        holder.numberView.setText(holder.numberTemplate.replace("%s", Utility.formatNumberShort(mValues.get(position).getNumberView())));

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

    @Override
    public int getItemViewType(int position) {
        // Null elements become loading rows; all others become history rows.
        return (mValues.get(position)==null)?Utility.VIEW_TYPE_LOADING:Utility.VIEW_TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void removeItem(int position) {
        ItemModel model=mValues.get(position);
        mValues.remove(position);
        itemModelToRemove=model;
        notifyItemRemoved(position);
        // Rebinds rows from the removed position on, since their positions moved down by one.
        notifyItemRangeChanged(position,mValues.size());
        Log.d("FIV_D",Long.toString(model.getId()));
        // Only the history record is deleted; favourites are untouched.
        ViewHistoryDAO.getInstance(GlobalSession.CURRENT_CONTEXT).delete(model.getId());
    }

    @Override
    public void addItemTofavoris(int position) {
        ItemModel model=mValues.get(position);
        // The item stays in the list: its row is drawn again where the swipe left it.
        notifyItemChanged(position);
        // The row stays in history. The second argument is 1 for a title model and 0 otherwise.
        ItemFavorisDAO.getInstance(GlobalSession.CURRENT_CONTEXT).add(model.getId(),(model.isTitle())?1:0);
    }

    @Override
    public ItemModel getCurrentToRemove() {
        return itemModelToRemove;
    }

    @Override
    public void restoreItem(int position) {
        // Reinserts the last removed model and undoes its history deletion through restoreDelete.
        mValues.add(position,itemModelToRemove);
        ViewHistoryDAO.getInstance(GlobalSession.CURRENT_CONTEXT).restoreDelete(itemModelToRemove);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView mContentView;
        public final TextView numberView;
        // Original "%s" text of numberView, kept so recycled views can be filled again
        final String numberTemplate;
        public final TextView mParentView;
        public final LinearLayout mLinearLayout;

        public ItemModel itemModel;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            numberView = view.findViewById(R.id.numberView);
            // Read in the constructor before any bind, so it holds the layout's own text rather
            // than a filled-in count.
            numberTemplate = numberView.getText().toString();
            mParentView=view.findViewById(R.id.cat_title);
            mContentView = view.findViewById(R.id.content_title);
            mLinearLayout=view.findViewById(R.id.layoutListTitle);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText().toString() + "'";
        }
    }
}
