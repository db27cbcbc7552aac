/*
 * RecyclerView adapter over a fixed list of Chapter rows that also serves the swipe contract of
 * ItemViewAdapterInterface. Binding a row sets the title, a text size, the prayer icon and a click
 * handler. The click tells the list fragment's listener, then writes a history entry. A swipe
 * calls addItemTofavoris, which stores a favourite and redraws the row. The removal and restore
 * methods of the interface do nothing here, and getCurrentToRemove returns null.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.Fragment.ListFragment;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ItemFavorisDAO;
import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.ViewHistoryDAO;
import sellerix.com.fivavahana.utils.GlobalSession;

import java.util.List;

/**
 * Lists a book's chapters (book 1). A tap opens the chapter and records it in the history; a swipe
 * adds it to the favourites. Chapters are not removed from this list.
 */
public class ChapterItemViewAdapter extends RecyclerView.Adapter<ChapterItemViewAdapter.ViewHolder> implements ItemViewAdapterInterface {

    private final List<Chapter> mValues;
    private final ListFragment.OnListFragmentInteractionListener mListener;
    /**
     * Text size in sp from the caller. When bound, 12 becomes 15 and 18 stays 18.
     */
    private final int fontSize;

    public ChapterItemViewAdapter(List<Chapter> items, ListFragment.OnListFragmentInteractionListener listener, int fontSize) {
        mValues = items;
        mListener = listener;
        this.fontSize = fontSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound chapter, so the click handler always uses the row's current
        // chapter, even after the holder is recycled.
        holder.chapter = mValues.get(position);
        holder.mContentView.setText(holder.chapter.getTitle());
        // The text size is never below 15, as in the other lists.
        holder.mContentView.setTextSize(Math.max(fontSize, 15));
        ((ImageView) holder.mView.findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_pray);
        holder.mView.setOnClickListener(v -> {
            // Without a listener a tap does nothing, and no history entry is written.
            if (null != mListener) {
                mListener.onListFragmentInteraction(holder.chapter);
                // 0 records the view as a chapter.
                ViewHistoryDAO.getInstance(v.getContext()).add(holder.chapter.getId(), 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void addItemTofavoris(int position) {
        // Chapter is used as an ItemModel here, so Chapter is a subtype of it.
        ItemModel model = mValues.get(position);
        // The chapter stays in the list: its row is drawn again where the swipe left it.
        notifyItemChanged(position);
        // The DAO gets GlobalSession.CURRENT_CONTEXT because the adapter holds no context. The
        // second argument is the same 0 that the history entry uses for a chapter.
        ItemFavorisDAO.getInstance(GlobalSession.CURRENT_CONTEXT).add(model.getId(), 0);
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

    /**
     * A non-static inner class. It keeps the row's root for the click handler and the icon lookup,
     * and the title view found once.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mContentView;
        /**
         * Replaced on every bind and read by the click handler.
         */
        public Chapter chapter;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContentView = view.findViewById(R.id.content_title);
        }
    }
}
