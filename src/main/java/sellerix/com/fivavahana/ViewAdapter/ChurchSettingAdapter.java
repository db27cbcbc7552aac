/*
 * Lists the churches held by a ChurchListPreference as a RecyclerView, one row per entry, and
 * reports taps back through RecyclerViewItemClickListener. The row count comes from the preference
 * entries. The name and the parish/diocese line come from the JSON object at the same index of
 * getChurchObjects(). The highlight and the click value come from entryValues. These three
 * sequences are therefore read as parallel by position. The row whose entry value matches the
 * preference's current value is painted red.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.preferences.ChurchListPreference;
import sellerix.com.fivavahana.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ChurchSettingAdapter extends RecyclerView.Adapter<ChurchSettingAdapter.ChurchViewHolder> {
    ChurchListPreference churchListPreference;
    /**
     * Taken from the preference once, in the constructor, together with entryValues.
     */
    private final CharSequence[] entries;
    private final CharSequence[] entryValues;
    RecyclerViewItemClickListener recyclerViewItemClickListener;
    public ChurchSettingAdapter( ChurchListPreference churchListPreference, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.entries=churchListPreference.getEntries();
        this.entryValues=churchListPreference.getEntryValues();
        this.recyclerViewItemClickListener=recyclerViewItemClickListener;
        this.churchListPreference=churchListPreference;
    }

    @Override
    public ChurchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.church_setting_list_item, parent,false);

        return new ChurchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChurchViewHolder holder, int position) {
        CharSequence entry=this.entryValues[position];

        JSONObject object= this.churchListPreference.getChurchObjects().get(position);

        Log.d("DEBUG_VIEW",object.toString());

        try {
            holder.mTextView.setText(Utility.displayChurchName(object));
            // A church object lacking "ch_parish" or "ch_diocese" makes getString throw, and the
            // JSONException is rethrown unchecked, so binding that row fails rather than showing a
            // partial line.
            holder.mSubTextView.setText("Paroasy - "+object.getString("ch_parish")+" / Diosesy - "+object.getString("ch_diocese"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Values are compared as ints, so "07" matches "7". An empty preference value highlights
        // no row, and a non-numeric value or entry makes parseInt throw NumberFormatException.
        if(!churchListPreference.getValue().isEmpty()
                && Integer.parseInt(churchListPreference.getValue())==Integer.parseInt(entry.toString()))
        {
            holder.mTextView.setTextColor(Color.RED);
        }
        else
        {
            // Each non-selected row is recoloured because a recycled view may still carry red.
            // White is used only when night mode is forced on; otherwise the theme colour is used.
            holder.mTextView.setTextColor(AppCompatDelegate.getDefaultNightMode()==AppCompatDelegate.MODE_NIGHT_YES?Color.WHITE:ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimaryTheme));
        }
    }

    @Override
    public int getItemCount() {
        return entries.length;
    }

    public interface RecyclerViewItemClickListener{
        void clickOnItem(CharSequence entry);
    }


    public class ChurchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextView;
        public TextView mSubTextView;
        public ChurchViewHolder(View itemView) {
            super(itemView);
            mTextView= itemView.findViewById(R.id.church_name);
            mSubTextView= itemView.findViewById(R.id.church_sub);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sends the entry value, not the displayed label, for the row's current adapter
            // position.
            recyclerViewItemClickListener.clickOnItem(entryValues[getAdapterPosition()]);
        }
    }
}
