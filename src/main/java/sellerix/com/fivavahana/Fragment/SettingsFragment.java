/*
 * Shows the top-level settings list from the root_preferences XML. onCreate registers a listener
 * on the default shared preferences, so changes saved from these screens reach
 * SettingsOnSharedPreferenceChangeListener. The "lang" preference opens a language bottom sheet
 * instead of the stock list dialog. Tapping "account" navigates to the account settings screen.
 */
package sellerix.com.fivavahana.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.EventListener.SettingsOnSharedPreferenceChangeListener;
import sellerix.com.fivavahana.Fragment.Dialog.BottomSheetLanguageSettingListDialogFragment;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.databinding.FragmentSettingBinding;

import java.util.Objects;

public class SettingsFragment extends PreferenceFragmentCompat {

    private FragmentSettingBinding binding;
    private SettingsOnSharedPreferenceChangeListener preferenceChangeListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view returned to the system is the one PreferenceFragmentCompat builds, which holds
        // the list from onCreatePreferences.
        View superview = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSettingBinding.inflate(inflater, container, false);


        return superview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DEBUG_BE", "Res Setting onCreate: ");

        // This is the same default preferences file that the XML preferences and the other screens
        // write to. The listener therefore sees keys such as "lang" and "church" when they change.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The cast requires the host context to be an AppCompatActivity, otherwise it throws
        // ClassCastException. A new listener is registered on every onCreate; SharedPreferences
        // holds it weakly, so the field keeps it alive as long as this fragment.
        preferenceChangeListener = new SettingsOnSharedPreferenceChangeListener((AppCompatActivity) getContext());
        sp.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        Log.d("DEBUG_BE", "Res setting : "+rootKey);
        // The XML is resolved by name at runtime; getIdentifier returns 0 if no resource has that
        // name.
        int res = getActivity().getResources()
                .getIdentifier("root_preferences", "xml", getActivity().getPackageName());
        Log.d("DEBUG_BE", "Res setting : "+res);
        addPreferencesFromResource(res);


    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Objects.equals tolerates a preference with no key. The cast assumes "lang" is declared
        // as a ListPreference.
        if (Objects.equals(preference.getKey(), "lang")) {
            ListPreference listPreference = (ListPreference) preference;
            BottomSheetLanguageSettingListDialogFragment.newInstance(listPreference).show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        // After navigating to the account screen, the click is still passed to the base class.
        if (preference.getKey().equals("account")) {
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_setting_to_setting_account);
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
