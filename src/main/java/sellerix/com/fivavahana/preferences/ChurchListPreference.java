/*
 * A list preference for choosing a church, where each entry's value is a church id matched against
 * the JSON church records given through setChurchObjects. When a row is bound, the stored value
 * picks the matching record: its display name becomes the title, and its parish and diocese become
 * the summary. init stores a layout id, a populator and a callback, which callers read back
 * through the getters or the public field.
 */
package sellerix.com.fivavahana.preferences;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.utils.Utility;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChurchListPreference extends ListPreference {

    protected Populator populator;
    protected Context context;
    protected int customLayoutResId;
    public Runnable preferenceUpdate;
    protected List<JSONObject> churchObjects;

    /**
     * Callback that fills a row view for the entry at position from the items array; this class
     * only stores it and hands it out.
     */
    public interface Populator {
        void populate(View v, int position, CharSequence[] items);
    }

    public ChurchListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept so the overridden getContext returns this context.
        this.context=context;
        setLayoutResource(R.layout.churh_setting_layout);
    }

    public void init(int customLayoutResId, Populator populator, Runnable preferenceUpdate) {
        this.customLayoutResId=customLayoutResId;
        this.populator=populator;
        this.preferenceUpdate=preferenceUpdate;
    }

    /**
     * Position of the stored value among the entry values, or -1 from findIndexOfValue when the
     * value is not one of them.
     */
    public int getSelectedItemIndex() {
        return findIndexOfValue(getValue());
    }

    @Override
    public Context getContext() {
        return context;
    }

    public int getCustomLayoutResId() {
        return customLayoutResId;
    }

    public Populator getPopulator() {
        return populator;
    }

    public List<JSONObject> getChurchObjects() {
        return churchObjects;
    }

    /**
     * Needs to be set before a non-empty value is bound or summarized, since both lookups loop
     * over this list.
     */
    public void setChurchObjects(List<JSONObject> churchObjects) {
        this.churchObjects = churchObjects;
    }

    @Override
    public void setViewId(int viewId) {
        super.setViewId(R.layout.churh_setting_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Récupérer l'élément de layout avec l'ID
        TextView textView = (TextView) holder.findViewById(R.id.display_church);
        TextView summary = (TextView) holder.findViewById(R.id.display_sub_church);

        // Définir le texte de l'élément de layout
        if (textView != null) {
            // The preference's own title is kept when no record matches the stored value.
            CharSequence title=getTitle();
            if(!this.getValue().isEmpty()){
                for(int i=0;i<churchObjects.size();i++){
                    JSONObject obj=churchObjects.get(i);
                    try {
                        // Both the record id and the stored value are parsed as integers, so a
                        // value "07" matches a record id "7"; a JSONException from a record
                        // lacking id is rethrown unchecked.
                        int objectChurchId=Integer.parseInt(obj.getString("id"));
                        if(Integer.parseInt(this.getValue())==objectChurchId){
                           title=Utility.displayChurchName(obj);
                           break;
                        }
                    }catch (JSONException je){
                        throw new RuntimeException(je);
                    }

                }
            }

            // An empty title hides the title view instead of leaving a blank line in the row.
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
                textView.setVisibility(View.VISIBLE);
            }
            else {
                textView.setVisibility(View.GONE);
            }
        }

        if(summary != null){
            // Goes through the overridden getSummary, so the parish and diocese text shows here.
            summary.setText(getSummary());
        }
    }

    @Override
    public CharSequence getSummary(){
        // The parish and diocese text replaces the summary only when the base class supplies one;
        // a null summary is returned as null.
        CharSequence summary = super.getSummary();
        if (summary != null) {
            try {
                if(!this.getValue().isEmpty()){
                    for(int i=0;i<churchObjects.size();i++){
                        JSONObject obj=churchObjects.get(i);
                        String objectChurchId=obj.getString("id");
                        if(Integer.parseInt(this.getValue())==Integer.parseInt(objectChurchId)){
                            // With value "12" and a record whose id is "12", ch_parish "A" and
                            // ch_diocese "B", the summary becomes " Paroasy - A Diosesy - B",
                            // leading space included.
                            summary=" Paroasy - "+obj.getString("ch_parish")+" Diosesy - "+obj.getString("ch_diocese");
                            break;
                        }
                    }
                }
            }catch (JSONException je){
                throw new RuntimeException(je);
            }
        }
        return  summary;
    }

    @Override
    public int getDialogLayoutResource() {
        // Dialog layout for this preference, returned in place of the one set through attributes.
        return R.layout.bottom_sheet_setting_church;
    }

}
