/*
 * Handles the reply to a change of one account field from the settings. The User passed in already
 * holds the new value, but it is written to the database only after the server accepts it. The
 * preference then shows the edited text and its sheet is dismissed.
 */
package sellerix.com.fivavahana.EventListener;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.preferences.CustomPreference;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Answer to one account field sent from the settings: on success the changed user is stored, the
 * preference row shows it and the sheet closes; on failure a toast, and the progress hides.
 */
public class UserUpdateJsonHttpResponseHandler extends JsonHttpResponseHandler {
    private final Context context;
    private final User user;
    private final CustomPreference preference;
    private final AppCompatEditText editText;

    public UserUpdateJsonHttpResponseHandler(Context context, User user, CustomPreference preference, AppCompatEditText editText) {
        this.context = context;
        this.user = user;
        this.preference = preference;
        this.editText = editText;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Storing only on success keeps the local row in line with the server. On failure the
        // stored row keeps its old value.
        UserDao.getInstance(context).update(user);
        preference.updatedValue(editText);
        preference.getBottomSheetCustomUserInfoFragment().dismiss();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(context, R.string.error_server_nop, Toast.LENGTH_LONG).show();
        // The progress view is found from the edit text's root view, because the handler keeps no
        // reference to the sheet's view. The field itself is left as the user typed it.
        editText.getRootView().findViewById(R.id.progress_circular_save_info).setVisibility(View.GONE);
    }
}
