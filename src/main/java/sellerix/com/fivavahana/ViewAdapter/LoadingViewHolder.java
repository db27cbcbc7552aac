/*
 * View holder that finds the loading row's progress bar once in its constructor, so adapters can
 * reach it without another lookup.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.R;

/**
 * The item_loading row shown at the end of a list while its next page loads.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public LoadingViewHolder(View view) {
        super(view);
        progressBar = view.findViewById(R.id.progressBar_item_loading);
    }
}
