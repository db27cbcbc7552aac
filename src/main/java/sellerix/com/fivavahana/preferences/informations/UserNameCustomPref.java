/*
 * Edits the current user's display name through a preference dialog field. The constructor loads
 * the user with setUser, and setCustomDefaultValue prefills the field with the stored name.
 * updateValue runs the parent's logic first, then stores the trimmed input on the user and sends
 * {"display_name": ...} through the parent's updateUser. getTitle shows the stored name in place
 * of the preference title once one exists.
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

public class UserNameCustomPref extends CustomPreference {

    public UserNameCustomPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUser();
    }

    public void setAppCompatEditTextId() {
        this.appCompatEditTextId = R.id.form_user_name;
    }

    public void setCustomDefaultValue(AppCompatEditText appCompatEditText) {
        // set current user value to the input if exists
        if (!this.user.getName().trim().isEmpty()) {
            appCompatEditText.setText(this.user.getName().trim());
        }
    }

    public void updateValue(AppCompatEditText appCompatEditText) {
        // The parent's updateValue runs before the blank check, so it runs even when the input is
        // empty.
        super.updateValue(appCompatEditText);
        if (!Objects.requireNonNull(appCompatEditText.getText()).toString().trim().isEmpty()) {
            // Trimmed text replaces the stored name before the request goes out, so the title
            // shows it at once.
            this.user.setName(appCompatEditText.getText().toString().trim());
            final JSONObject[] jsonParams = {new JSONObject()};
            try {
                // The server key is display_name, e.g. {"display_name":"Rakoto"}.
                jsonParams[0].put("display_name", this.user.getName());
                updateUser(jsonParams[0], appCompatEditText);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

     @Override
    public CharSequence getTitle() {
        if ((this.user != null                  )
                && (!this.user.getName().trim().isEmpty())) {
            return this.user.getName().trim();
        }
        // Used when there is no user or the stored name is blank.
        return super.getTitle();
    }
}
