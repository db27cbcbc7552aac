/*
 * Bottom sheet that shows a ListPreference's choices in a RecyclerView with a vertical layout. The
 * adapter gets the preference and a callback that receives the tapped entry value.
 */
package sellerix.com.fivavahana.Fragment.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.ViewAdapter.LanguageSettingAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that lists the app's languages; a tap sets the language preference and closes it.
 */
public class BottomSheetLanguageSettingListDialogFragment extends BottomSheetDialogFragment {

    private ListPreference listPreference;

    public static BottomSheetLanguageSettingListDialogFragment newInstance(ListPreference listPreference) {
        BottomSheetLanguageSettingListDialogFragment fragment = new BottomSheetLanguageSettingListDialogFragment();
        fragment.listPreference = listPreference;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new LanguageSettingAdapter(listPreference, entry -> {
            // The value is turned into a String because callChangeListener and setValue take one.
            String value = entry.toString();
            // callChangeListener runs the preference's change listener first, as a standard list
            // dialog does. setValue then stores the value, which notifies shared preference
            // listeners such as the one for the lang key.
            if (listPreference.callChangeListener(value)) {
                listPreference.setValue(value);
            }
            // The sheet closes even when the change listener refuses the value.
            dismiss();
        }));
        return list;
    }
}
