/*
 * newInstance links the sheet and its CustomPreference both ways, so the response handlers can
 * reach the sheet through the preference to dismiss it or reset its views. onCreateView then takes
 * from the preference the layout to show, the id of its edit text and the starting value.
 */
package sellerix.com.fivavahana.Fragment.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.preferences.CustomPreference;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shows a CustomPreference's dialog layout in a bottom sheet: the field holds the current value,
 * the accept button sends it through the preference, and cancel closes the sheet.
 */
public class BottomSheetCustomUserInfoFragment extends BottomSheetDialogFragment {

    /**
     * Assigned only in newInstance, so the sheet must be created through that method.
     */
    private CustomPreference customPreference;

    public static BottomSheetCustomUserInfoFragment newInstance(CustomPreference customPreference) {
        BottomSheetCustomUserInfoFragment fragment = new BottomSheetCustomUserInfoFragment();
        fragment.customPreference = customPreference;
        // Registers the sheet on the preference before it is shown, so a reply that arrives while
        // the sheet is open can find it.
        customPreference.setBottomSheetCustomUserInfoFragment(fragment);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(customPreference.getDialogLayoutResource(), container, false);
        // The stored user again, so that a field changed in another sheet is not sent back stale.
        customPreference.setUser();
        AppCompatEditText editText = view.findViewById(customPreference.getAppCompatEditTextId());
        customPreference.setCustomDefaultValue(editText);
        // The same edit text found above is handed to updateValue on each click, so the preference
        // reads the field's text at the time of the tap.
        view.findViewById(R.id.save_custom_setting).setOnClickListener(v -> customPreference.updateValue(editText));
        View cancel = view.findViewById(R.id.cancel_button);
        // Some dialog layouts have no cancel button, so the lookup can return null.
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
        return view;
    }
}
