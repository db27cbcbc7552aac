/*
 * Registration form for name, email, phone and church, with a terms switch and a language choice.
 * On view creation, initFields asks the server for a user record tied to the device serial and
 * fills the fields from it, or from defaults when none comes back. Each editor action and each
 * switch change runs onChangeTextField. It shows and enables the save button only when all four
 * fields are filled and the switch is on, and it copies the values into the jsonObjectUser holder.
 * The save button posts that holder to the init endpoint. It goes through saveInformation when the
 * SAVE_MISSING_INFO argument is 1, and through initApk otherwise.
 */
package sellerix.com.fivavahana.Fragment;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.EventListener.UserInformationUpdatedJsonHttpResponseHandler;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.ViewAdapter.ChurchFormAdapter;
import sellerix.com.fivavahana.database.ChurchDAO;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import com.google.android.material.textfield.TextInputEditText;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link SubscriptionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubscriptionFragment extends Fragment {



    /**
     * Set from the arguments in onCreate. A value of 1 selects saveInformation on save; any other
     * value, including the default 0, selects initApk. newInstance passes an empty bundle, so it
     * stays 0 unless a caller adds the key.
     */
    private int saveMissingInfo = 0;

    TextInputEditText inputEditTextName;
    TextInputEditText inputEditTextPhone;
    TextInputEditText inputEditTextEmail;

    AppCompatAutoCompleteTextView autoCompleteChurch;
    private ProgressBar progressBar;
    private ProgressBar progressInfinity;
    SwitchCompat switchUseCondition;
    /**
     * Loaded once in onViewCreated. It feeds both the dropdown adapter and the name lookup run on
     * the DONE action.
     */
    private List<JSONObject> churchs;
    Button btn;
    public SubscriptionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SubscriptionFragment.
     */
    public static SubscriptionFragment newInstance() {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            saveMissingInfo = getArguments().getInt("SAVE_MISSING_INFO", 0);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_subscription, container, false);
    }

    private String language;
    /**
     * A one-element array lets the lambdas and anonymous handlers swap in a whole new user object,
     * as initFields does with the server's "user", while the field itself stays final.
     */
    final JSONObject[] jsonObjectUser = {new JSONObject()};
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout readTerms = view.findViewById(R.id.readTermsCond);

        inputEditTextName = view.findViewById(R.id.form_user_name);
        inputEditTextEmail = view.findViewById(R.id.form_user_email);
        inputEditTextPhone = view.findViewById(R.id.form_user_phone);
        autoCompleteChurch = view.findViewById(R.id.form_user_church);
        switchUseCondition = view.findViewById(R.id.switch_use_condition);
        progressBar = view.findViewById(R.id.progressBar);
        progressInfinity = view.findViewById(R.id.progressInfinity);
        RadioGroup radioGroup = view.findViewById(R.id.rdGLang);
        btn = view.findViewById(R.id.btn_save_information);

        // Used as the stored language when the checked radio id matches none of the three language
        // buttons.
        language = Utility.getCurrentLocale().getLanguage();
        // add button listener
        if (readTerms != null) {
            // The terms screen opens only when the network check passes; otherwise the no-internet
            // screen is shown.
            NavController navController = Navigation.findNavController(view);
            readTerms.setOnClickListener(view1 -> {
                if (Webservice.getInstance().checkNetworkConnection()) {
                    navController.navigate(R.id.termsPrivacyPolicySubscription);
                } else {
                    navController.navigate(R.id.noInternetFragment);
                }
            });
        }

        // Each editor action re-checks the form before moving focus. Returning true consumes every
        // action id, not just NEXT.
        inputEditTextName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            onChangeTextField();
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                inputEditTextEmail.requestFocus();
            }
            return true;
        });


        inputEditTextEmail.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            onChangeTextField();
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                inputEditTextPhone.requestFocus();
            }
            return true;
        });
        inputEditTextPhone.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            onChangeTextField();
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                autoCompleteChurch.requestFocus();
            }
            return true;
        });

        autoCompleteChurch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            onChangeTextField();
            // Only the DONE action on the church field triggers the server call; typing alone
            // sends nothing.
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Utility.hideKeyBoard(getActivity(), view);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Every church whose display text equals the typed text, ignoring case, sends
                    // its own request. The comparison uses Utility.displayChurchName, so the text
                    // must match that format.
                    churchs.forEach(jsonObject -> {
                        try {
                            if (Utility.displayChurchName(jsonObject).equalsIgnoreCase(textView.getText().toString())) {
                                Log.i("DEBUG_MISSING", "Church found " + jsonObject.toString());
                                // Fields stay disabled only while the request is running
                                toggleEnabledElements(false);
                                Webservice.get(Utility.SERVER_API_SET_CHURCH.replace("{id}", jsonObject.getString("id")), null, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        // When ok register church as favorite. The field's context
                                        // stays set after the user has left the screen.
                                        try {
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(textView.getContext());
                                            SharedPreferences.Editor editor = preferences.edit();
                                            // Saved under "church", the same key the account
                                            // settings screen reads to preselect its list.
                                            editor.putString("church", jsonObject.getString("id"));
                                            editor.apply();
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                        toggleEnabledElements(true);
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                                        toggleEnabledElements(true);
                                        Toast.makeText(textView.getContext(), R.string.error_server_nop, Toast.LENGTH_LONG).show();
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });
                }
            }
            return true;
        });

        switchUseCondition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the terms switch on or off re-runs validation, so the save button
                // appears or hides at once.
                onChangeTextField();
            }
        });
        try {
            churchs = ChurchDAO.getInstance(getContext()).getAll();

            ChurchFormAdapter adapter = null;
            // Below API 23 the adapter stays null, and the church field then offers no
            // suggestions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                adapter = new ChurchFormAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, churchs);
            }


            autoCompleteChurch.setAdapter(adapter);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The chosen code is saved under "lang" and then applied app-wide through
            // AppCompatDelegate, which can recreate the running activity.
            String languageCode = language;
            if (checkedId == R.id.english) {
                languageCode = "en";
            } else if (checkedId == R.id.french) {
                languageCode = "fr";
            } else if (checkedId == R.id.malagasy) {
                languageCode = "mg";
            }

            // Save to settings preferences
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("lang", languageCode);

            editor.apply();
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode));
        });

        btn.setOnClickListener(view1 -> {
            toggleEnabledElements(false);
            progressBar.setVisibility(View.VISIBLE);
            progressInfinity.setVisibility(View.VISIBLE);
            // Both paths send jsonObjectUser[0] as last filled by onChangeTextField or initFields.
            if (saveMissingInfo == 1) {
                saveInformation(jsonObjectUser[0]);
            } else {
                initApk(jsonObjectUser[0]);
            }
        });
        initFields();
    }


    public void onChangeTextField() {
        boolean valid = false;
        // Emptiness is checked on the raw text, so a field holding only spaces passes, while the
        // name and church are trimmed only when stored.
        if (!inputEditTextName.getText().toString().isEmpty() &&
                !inputEditTextEmail.getText().toString().isEmpty() &&
                !inputEditTextPhone.getText().toString().isEmpty() &&
                !autoCompleteChurch.getText().toString().isEmpty() &&
                switchUseCondition.isChecked()) {
            valid = true;
        }
        if (valid) {
            try {
                jsonObjectUser[0].put("display_name", inputEditTextName.getText().toString().trim());
                jsonObjectUser[0].put("church", autoCompleteChurch.getText().toString().trim());
                jsonObjectUser[0].put("mobile_number", inputEditTextPhone.getText().toString());
                jsonObjectUser[0].put("email", inputEditTextEmail.getText().toString());


                // Builds mobiles as [{serial: device serial}]. It is added only when the holder
                // has no mobiles key or a null one, so a list already sent by the server is kept.
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject.put("serial", Utility.getSerialMobile());

                jsonArray.put(0, jsonObject);


                if (jsonObjectUser[0].isNull("mobiles")) {
                    jsonObjectUser[0].put("mobiles", jsonArray);
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }

        // Valid and visible go together. Example: with all four fields filled but the switch off,
        // the button is hidden and disabled.
        btn.setEnabled(valid);
    }

    private void initFields() {
        // The device serial is sent as the "mobile" query value; the RequestParams object is
        // empty.
        Webservice.get(Utility.SERVER_API_GET_MOBILE_USER + "?mobile=" + Utility.getSerialMobile(), new RequestParams(), new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    System.out.println("DEBUG_WS " + response.toString());


                    // When success is true, the server's user object replaces the holder outright.
                    // When it is false, default values are written into the current holder
                    // instead.
                    if (response.getBoolean("success")) {
                        jsonObjectUser[0] = response.getJSONObject("user");
                    } else {

                        jsonObject.put("serial", Utility.getSerialMobile());

                        jsonArray.put(0, jsonObject);
                        jsonObjectUser[0].put("display_name", "");
                        jsonObjectUser[0].put("church", "");
                        jsonObjectUser[0].put("", "");
                        jsonObjectUser[0].put("email", Utility.getSerialMobile()+"@mobile.example");
                        jsonObjectUser[0].put("mobiles", jsonArray);
                    }


                    // get throws JSONException for a missing key. The catch below only logs it, so
                    // any field after the missing one keeps its current text.
                    inputEditTextName.setText((CharSequence) jsonObjectUser[0].get("display_name"));
                    inputEditTextEmail.setText((CharSequence) jsonObjectUser[0].get("email"));
                    autoCompleteChurch.setText((CharSequence) jsonObjectUser[0].get("church"));
                    inputEditTextPhone.setText((CharSequence) jsonObjectUser[0].get("mobile_number"));

                } catch (JSONException e) {
                    System.out.println("DEBUG_WS Error==> " + e.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                // A failed request still leaves the holder with default name, church, email and
                // mobiles, but only the email field is filled on screen.
                System.out.println("DEBUG_WS FAILURE " + errorResponse);
                System.out.println("DEBUG_WS FAILURE " + throwable.getMessage());
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    jsonObject.put("serial", Utility.getSerialMobile());

                    jsonArray.put(0, jsonObject);
                    jsonObjectUser[0].put("display_name", "");
                    jsonObjectUser[0].put("church", "");
                    jsonObjectUser[0].put("", "");
                    jsonObjectUser[0].put("email", Utility.getSerialMobile()+"@mobile.example");
                    jsonObjectUser[0].put("mobiles", jsonArray);

                    inputEditTextEmail.setText(Utility.getSerialMobile()+"@mobile.example");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onStart() {
                super.onStart();
                Log.i("DEBUG_WS", getRequestURI().toString());
            }
        });
    }


    /**
     * Success handling lives in JsonHttpResponseHandlerInitApk. This override only hides the
     * progress bars and re-enables the form when the call fails.
     */
    protected void initApk(JSONObject jsonObject) {
        StringEntity entity = new StringEntity(jsonObject.toString(), ContentType.APPLICATION_JSON);
        //doing post operation to register user

        Log.i("DEBUG_WS", jsonObject.toString());

        // Same endpoint as saveInformation. The handler receives progressBar, which gives it
        // access to the progress indicator; a failure makes the form usable again.
        Webservice.post(getContext(), Utility.SERVER_API_INIT, entity, new Webservice.JsonHttpResponseHandlerInitApk(getContext(), progressBar) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                toggleEnabledElements(true);
                progressBar.setVisibility(View.GONE);
                progressInfinity.setVisibility(View.GONE);
            }
        });
    }

    protected void saveInformation(JSONObject jsonObject) {
        StringEntity entity = new StringEntity(jsonObject.toString(), ContentType.APPLICATION_JSON);
        // Posts the same JSON body to the same endpoint as initApk. The response is handled
        // entirely by UserInformationUpdatedJsonHttpResponseHandler.
        Webservice.post(getContext(), Utility.SERVER_API_INIT, entity, new UserInformationUpdatedJsonHttpResponseHandler(getContext()));
    }

    /**
     * Covers the four text fields and the save button only. The terms switch and the language
     * radio group stay usable while a request runs.
     */
    protected void toggleEnabledElements(boolean val) {
        inputEditTextName.setEnabled(val);
        inputEditTextPhone.setEnabled(val);
        inputEditTextEmail.setEnabled(val);
        autoCompleteChurch.setEnabled(val);
        btn.setEnabled(val);
    }
}
