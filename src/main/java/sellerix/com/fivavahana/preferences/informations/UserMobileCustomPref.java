/*
 * Edits the current user's mobile number through a preference dialog field. The constructor loads
 * the user with setUser, and setCustomDefaultValue prefills the field with the stored phone.
 * updateValue runs the parent's logic first, then stores the trimmed input on the user and sends
 * {"mobile_number": ...} through the parent's updateUser. getTitle shows the stored number in
 * place of the preference title once one exists.
 */
package sellerix.com.fivavahana.preferences.informations;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.preferences.CustomPreference;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMobileCustomPref extends CustomPreference {

    public UserMobileCustomPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUser();
    }

    public void setAppCompatEditTextId() {
        this.appCompatEditTextId = R.id.form_user_mobile;
    }

    public void setCustomDefaultValue(AppCompatEditText appCompatEditText) {
        // set current user value to the input if exists
        if (!this.user.getPhone().trim().isEmpty()) {
            appCompatEditText.setText(this.user.getPhone().trim());
        }
    }

    public void updateValue(AppCompatEditText appCompatEditText) {
        // The parent's updateValue runs before the blank check, so it runs even when the input is
        // empty.
        super.updateValue(appCompatEditText);
        if (!Objects.requireNonNull(appCompatEditText.getText()).toString().trim().isEmpty()) {
            // The user object is updated before the request goes out, so the title reflects the
            // new number at once.
            this.user.setPhone(appCompatEditText.getText().toString().trim());
            final JSONObject[] jsonParams = {new JSONObject()};
            try {
                // The server key is mobile_number, e.g. {"mobile_number":"0341234567"}, although
                // the user field is phone.
                jsonParams[0].put("mobile_number", this.user.getPhone());
                updateUser(jsonParams[0], appCompatEditText);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        if ((this.user != null                  )
                && (!this.user.getPhone().trim().isEmpty())) {
            return this.user.getPhone().trim();
        }
        // Used when there is no user or the stored phone is blank.
        return super.getTitle();
    }
}
