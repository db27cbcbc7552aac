/*
 * Sends the user's typed reason for removing their data to the server as JSON, from a preference
 * whose input is the form_reason_for_removing field. The constructor loads the user through the
 * parent's setUser, and setAppCompatEditTextId tells the parent which field to read. When the
 * reason is not blank, updateValue swaps the dialog's buttons for a progress indicator and posts
 * the request. The response handler gets the context, the user and this preference so it can
 * finish the flow. Unlike the other field preferences here, it never calls super.updateValue and
 * never prefills its field.
 */
package sellerix.com.fivavahana.preferences.informations;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import sellerix.com.fivavahana.EventListener.UserDeletedJsonHttpResponseHandler;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.preferences.CustomPreference;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveDataCustomPref extends CustomPreference {

    public RemoveDataCustomPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setUser runs right after the parent constructor, so user is already loaded when
        // updateValue passes it to the response handler.
        setUser();
    }

    public void setAppCompatEditTextId() {
        this.appCompatEditTextId = R.id.form_reason_for_removing;
    }

    /**
     * Left empty, so the reason field always opens blank.
     */
    public void setCustomDefaultValue(AppCompatEditText appCompatEditText) {
    }

    public void updateValue(AppCompatEditText appCompatEditText) {
        // A blank or whitespace-only reason does nothing: no request is sent and the dialog is
        // left unchanged. requireNonNull throws if getText returns null.
        if (!Objects.requireNonNull(appCompatEditText.getText()).toString().trim().isEmpty()) {
            LinearLayout progressLayout = appCompatEditText.getRootView().findViewById(R.id.progress_circular_linearlayout);
            LinearLayout blockButtonLoading = appCompatEditText.getRootView().findViewById(R.id.blockButtonLoading);
            Button cancelButton = appCompatEditText.getRootView().findViewById(R.id.cancel_button);

            // Display progress bar and chane orientaion
            blockButtonLoading.setOrientation(LinearLayout.HORIZONTAL);
            progressLayout.setVisibility(View.VISIBLE);
            // With the cancel button gone, the dialog offers no way to back out while the request
            // runs.
            cancelButton.setVisibility(View.GONE);

            // Get EditText and convertit in JSON & send it WS
            final JSONObject[] jsonParams = {new JSONObject()};
            try {
                // The reason is put untrimmed, although the check above only tested its trimmed
                // form.
                jsonParams[0].put("reason", appCompatEditText.getText());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The body is the JSON text, e.g. {"reason":"..."}, sent with the JSON content type.
            StringEntity entity = new StringEntity(jsonParams[0].toString(), ContentType.APPLICATION_JSON);
            Log.d("DEBUG_WS", jsonParams[0].toString());
            // Returns at once; Webservice.post adds the device token header, and the handler
            // receives the reply later.
            Webservice.post(this.getContext(), Utility.SERVER_API_REMOVE_USER_INFO, entity, new UserDeletedJsonHttpResponseHandler(this.getContext(), user, this));
        }
    }
}
