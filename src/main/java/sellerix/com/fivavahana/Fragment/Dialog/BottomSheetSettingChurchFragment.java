/*
 * Bottom sheet built through view binding. It shows the church choices of a ChurchListPreference
 * in a vertical RecyclerView, and the ChurchSettingAdapter callback receives the tapped entry
 * value.
 */
package sellerix.com.fivavahana.Fragment.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import sellerix.com.fivavahana.ViewAdapter.ChurchSettingAdapter;
import sellerix.com.fivavahana.databinding.BottomSheetSettingChurchBinding;
import sellerix.com.fivavahana.preferences.ChurchListPreference;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that lists the churches; a tap sets the church preference, runs its update and
 * closes the sheet.
 */
public class BottomSheetSettingChurchFragment extends BottomSheetDialogFragment {

    private ChurchListPreference churchListPreference;

    public static BottomSheetSettingChurchFragment newInstance(ChurchListPreference churchListPreference) {
        BottomSheetSettingChurchFragment fragment = new BottomSheetSettingChurchFragment();
        fragment.churchListPreference = churchListPreference;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetSettingChurchBinding binding = BottomSheetSettingChurchBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ChurchSettingAdapter(churchListPreference, entry -> {
            // Unlike the language sheet, no change listener is asked: the value is set directly.
            churchListPreference.setValue(entry.toString());
            // preferenceUpdate runs after setValue, so it already sees the new church stored. The
            // field must be set before any tap, or this call throws.
            churchListPreference.preferenceUpdate.run();
            dismiss();
        }));
        return binding.getRoot();
    }
}
