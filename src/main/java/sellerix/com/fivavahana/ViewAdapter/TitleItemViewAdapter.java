/*
 * Shows the titles of the current list as a RecyclerView, with a loading row wherever the list
 * holds null. A tapped title is reported to the fragment listener and recorded in the view
 * history. Row text depends on the book id in GlobalSession.CURRENT_BOKY_ID_SELECTED. Title size
 * follows fontSize with a floor of 15. addItemTofavoris stores a row's model as a favourite and
 * redraws the row in place.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.Fragment.ListFragment;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ItemFavorisDAO;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.ViewHistoryDAO;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ItemModel} and makes a call to the
 * specified {@link ListFragment.OnListFragmentInteractionListener}.
 */
public class TitleItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemViewAdapterInterface {

    private final List<ItemModel> mValues;
    private final ListFragment.OnListFragmentInteractionListener mListener;
    private int fontSize;

    public TitleItemViewAdapter(List<ItemModel> items, ListFragment.OnListFragmentInteractionListener listener, int fontSize) {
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
        // Loading rows have nothing to bind.
        if(holders instanceof ViewHolder) {
            ViewHolder holder=(ViewHolder) holders;

            onBindViewHolderChild(holder, position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null element is shown as a loading row and every other element as a title row.
        return (mValues.get(position)==null)?Utility.VIEW_TYPE_LOADING:Utility.VIEW_TYPE_ITEM;
    }

    public void onBindViewHolderChild(final ViewHolder holder, int position) {
        holder.titleContent = mValues.get(position);

        // The text is only trimmed here, because case is changed after the number is added.
        String title=mValues.get(position).getText().trim();

        // Numbered books show the item number before the title
        if (GlobalSession.CURRENT_BOKY_ID_SELECTED>1
                && GlobalSession.CURRENT_BOKY_ID_SELECTED!=5)
        {
            title=mValues.get(position).getNumber()+" - "+title;
        }
        // Book 5 keeps its stored case. For book 2, number 7 and text " HOLY night ", the steps
        // give "HOLY night", then "7 - HOLY night", then "7 - Holy Night". For book 1 the number
        // is left out but the case is still changed.
        if(GlobalSession.CURRENT_BOKY_ID_SELECTED != 5){
            title=WordUtils.capitalizeFully(title.toLowerCase());

        }
        Log.i("DEBUG_TITLE","TITLE CUR BK "+title);
        holder.mContentView.setText(title);
        // For example, fontSize 12 draws at 15 and 20 draws at 20.
        holder.mContentView.setTextSize(Math.max(fontSize, 15));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.

                    mListener.onListFragmentInteraction(holder.titleContent);
                    // History is recorded only when a listener is set, after the listener has been
                    // told. The second argument is 1.
                    ViewHistoryDAO.getInstance(holder.mContentView.getContext()).add(holder.titleContent.getId(),1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return mValues.size();
    }

    @Override
    public void addItemTofavoris(int position) {

        ItemModel model=mValues.get(position);
        // The item stays in the list: its row is drawn again where the swipe left it.
        notifyItemChanged(position);
        // The favourite is stored with flag 1 whatever the model's isTitle value.
        ItemFavorisDAO.getInstance(GlobalSession.CURRENT_CONTEXT).add(model.getId(),1);
    }

    @Override
    public void removeItem(int position) {

    }

    @Override
    public ItemModel getCurrentToRemove() {
        return null;
    }

    @Override
    public void restoreItem(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView mContentView;
        public final LinearLayout mLinearLayout;

        public ItemModel titleContent;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContentView = view.findViewById(R.id.content_title);
            mLinearLayout=view.findViewById(R.id.layoutListTitle);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText().toString() + "'";
        }
    }
}
