/*
 * Shows search results as a RecyclerView of titled rows and hands the tapped ItemModel to
 * SearchableActivity.ResultItemListener. Each bind builds the row text from the model's text. An
 * item number is put in front depending on the book id held in
 * GlobalSession.CURRENT_BOKY_ID_SELECTED. The bind also picks an icon from whether the model is a
 * title.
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

import sellerix.com.fivavahana.Activity.SearchableActivity;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.utils.GlobalSession;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class SearchItemViewAdapter extends RecyclerView.Adapter<SearchItemViewAdapter.ViewHolder> {

    private final List<ItemModel> mValues;
    /**
     * May be null, in which case taps are ignored.
     */
    private SearchableActivity.ResultItemListener mListener;

    public SearchItemViewAdapter(List<ItemModel> items, SearchableActivity.ResultItemListener listener) {
        mValues = items;
        mListener= listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Kept on the holder so the click listener reads the model bound last, even after the view
        // is recycled.
        holder.itemModel = mValues.get(position);
        // Case is fixed before the number is added. For book id 3, number 12 and text " HOLY night
        // ", this gives "Holy Night" and then "12 - Holy Night". Ids of 1 or less, and id 5, get
        // no number.
        String title = WordUtils.capitalizeFully(mValues.get(position).getText().toLowerCase().trim());

        View mView=holder.mView;
        // Numbered books show the item number before the title
        if (GlobalSession.CURRENT_BOKY_ID_SELECTED>1
                && GlobalSession.CURRENT_BOKY_ID_SELECTED!=5)
        {
            title=mValues.get(position).getNumber()+" - "+title;
        }

        final ImageView imageView= mView.findViewById(R.id.imageView2);
        // Non-title models get the prayer icon and title models the music icon. Both branches set
        // it, so a recycled row never keeps the other icon.
        if(!holder.itemModel.isTitle())
        {
            imageView.setImageResource(R.drawable.ic_pray);
        }else{
            imageView.setImageResource(R.drawable.ic_music);
        }
        Log.i("Affichage Result", mValues.get(position).toString());
        Log.i("Affichage Result", title);
        holder.mContentView.setText(title);
        final ItemModel model=mValues.get(position);


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Clicker","dans searchitemViewAdapter");
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.itemModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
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
            mLinearLayout=view.findViewById(R.id.layoutListTitle);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText().toString() + "'";
        }
    }
}
