/*
 * Shows the account settings screen and fills its church list from the local church database.
 * After the information_preferences XML is added, checkPreferences turns each stored church row
 * into a parallel pair: a display name and an id. It also swaps the stock dialogs for bottom
 * sheets for the church and custom preference types. When a church is picked in the sheet, the
 * callback runs updateChurchPref with save set, which maps the chosen value back to its JSON row
 * and sends that id to the server. Tapping the "privacy" entry navigates to the terms and privacy
 * screen.
 */
package sellerix.com.fivavahana.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.Fragment.Dialog.BottomSheetCustomUserInfoFragment;
import sellerix.com.fivavahana.Fragment.Dialog.BottomSheetSettingChurchFragment;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ChurchDAO;
import sellerix.com.fivavahana.preferences.ChurchListPreference;
import sellerix.com.fivavahana.preferences.CustomPreference;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsAccountFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        Log.d("SharedPref", "Res : "+rootKey);
        // The XML is found by name at runtime, and getIdentifier yields 0 when no resource has
        // that name. It needs an attached activity, since getActivity() is used directly.
        int res = getActivity().getResources()
                .getIdentifier("information_preferences", "xml", getActivity().getPackageName());
        addPreferencesFromResource(res);


        checkPreferences();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // These two custom types get their own bottom sheets. Any other preference falls back to
        // the library's default dialog handling.
        if (preference instanceof ChurchListPreference) {
            ChurchListPreference listPreference = (ChurchListPreference) preference;
            BottomSheetSettingChurchFragment.newInstance(listPreference).show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
        } else if (preference instanceof CustomPreference) {
            CustomPreference listPreference = (CustomPreference) preference;
            BottomSheetCustomUserInfoFragment.newInstance(listPreference).show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }
    public void checkPreferences() {
        // findPreference returns null when the loaded XML has no "church" key, and then nothing is
        // filled. The cast assumes the key is declared with the ChurchListPreference type.
        Preference church = findPreference("church");
        if (church != null) {
            ChurchListPreference churchListPreference = (ChurchListPreference) church;
            List<CharSequence> coptions = new ArrayList<>();
            List<CharSequence> cvalues = new ArrayList<>();

            try {
                List<JSONObject> list = ChurchDAO.getInstance(getContext()).getAll();
                JSONObject jsonObject;
                // Entry i and value i come from the same row in database order, so an index from
                // findIndexOfValue maps straight back into list. Example: rows [{id:"4",
                // ch_name:"A"}, {id:"9", ch_name:"B"}] give entries [A, B] and values [4, 9].
                // Value "9" is index 1, and list.get(1) is row B.
                for (int i = 0; list.size() > i; i++) {
                    jsonObject = list.get(i);
                    coptions.add(jsonObject.getString("ch_name"));
                    cvalues.add(jsonObject.getString("id"));
                }
                CharSequence[] optionsArray = coptions.toArray(new CharSequence[0]);
                CharSequence[] valuesArray = cvalues.toArray(new CharSequence[0]);

                churchListPreference.setChurchObjects(list);
                churchListPreference.setEntries(optionsArray);
                churchListPreference.setEntryValues(valuesArray);
                // Restores the saved id. With nothing saved the value is an empty string, which
                // matches no entry.
                churchListPreference.setValue(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("church", ""));
                // The row binder indexes the same list by position, so the sheet's rows line up
                // with the entries above. The second callback runs after a pick and saves it
                // remotely.
                churchListPreference.init(R.layout.church_setting_list_item, (itemView, position, object) -> {
                    LinearLayout viewGroup = (LinearLayout) itemView;
                    JSONObject obj = list.get(position);
                    if (obj != null) {
                        try {
                            ((TextView) viewGroup.findViewById(R.id.church_name)).setText(obj.getString("ch_name"));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }

                }, () ->{
                    updateChurchPref(churchListPreference, church, list, true);
                });

                // The first call passes save false, so opening the screen only logs the current
                // church and sends nothing.
                updateChurchPref(churchListPreference, church, list, false);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void updateChurchPref(ListPreference churchListPreference, Preference pref, List<JSONObject> list, boolean save) {
        // findIndexOfValue gives -1 when the current value is not among the entry values, for
        // example a saved id whose row is no longer in the database. In that case the method
        // returns without doing anything.
        int index = churchListPreference.findIndexOfValue(churchListPreference.getValue());

        if (index == -1) {
            return;
        }
        JSONObject cValue = list.get(index);
        try {
            Log.d("DEBUG_D", cValue.getString("ch_name"));
            // A church picked in the sheet is sent to the server, as the registration form does.
            if (save) {
                Webservice.get(Utility.SERVER_API_SET_CHURCH.replace("{id}", cValue.getString("id")), null, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Only a failure is reported to the user; a success is silent.
                        Toast.makeText(getContext(), R.string.error_server_nop, Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);

        }
    }
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // After navigating, the click still goes on to the base class, which handles it as usual.
        if (preference.getKey().equals("privacy")) {
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_settingsAccountFragment2_to_termsPrivacyPolicyFragment);
        }
        return super.onPreferenceTreeClick(preference);
    }
}
