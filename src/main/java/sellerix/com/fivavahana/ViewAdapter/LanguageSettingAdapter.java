/*
 * Lists the choices of a language ListPreference in a RecyclerView, shows a check mark on the
 * current choice, and passes the tapped entry value to RecyclerViewItemClickListener. It reads the
 * preference's entries and values anew on every bind, count and click. The label and value arrays
 * are used as parallel by position.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.R;

public class LanguageSettingAdapter extends RecyclerView.Adapter<LanguageSettingAdapter.LanguageViewHolder> {
    private final ListPreference langPreference;
    RecyclerViewItemClickListener recyclerViewItemClickListener;
    public LanguageSettingAdapter(ListPreference langPreference,
                                  RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener=recyclerViewItemClickListener;
        this.langPreference=langPreference;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item_language_setting, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.mTextView.setText(langPreference.getEntries()[position]);
        // Entry values must be Strings, or this cast throws ClassCastException.
        String value= (String) langPreference.getEntryValues()[position];
        Log.d("DEBUG_LANG",value);
        // The value is compared as text with the preference's current value; when that value is
        // null, no row is checked.
        if(value.equals(langPreference.getValue())){
            holder.mImageView.setVisibility(View.VISIBLE);
        }else{
            // Hiding is needed as well as showing, since a recycled row may still show the check
            // of another language.
            holder.mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the values array, so the labels array must be at least as long.
        return langPreference.getEntryValues().length;
    }

    public interface RecyclerViewItemClickListener{
        void clickOnItem(CharSequence entry);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView mTextView;
        public ImageView mImageView;
        public LanguageViewHolder(View view){
            super(view);
            mTextView= view.findViewById(R.id.language_name);
            mImageView= view.findViewById(R.id.checked_img);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            recyclerViewItemClickListener.clickOnItem(langPreference.getEntryValues()[getAdapterPosition()]);
        }
    }
}
