/*
 * Handles the reply to the user details form. On success it reads the reply's user object, copies
 * four of its fields onto the User that UserDao holds, saves it and restarts the task at
 * EntryActivity. A reply that lacks any of those keys goes through onFailure with the same status
 * and body, so both outcomes end in one of two states: the main screen, or the form enabled again.
 */
package sellerix.com.fivavahana.EventListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.UserDao;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to the registration form sent to complete a stored user's missing details: the reply's
 * user is written into the stored one and the main screen opens. On failure the form is usable
 * again.
 */
public class UserInformationUpdatedJsonHttpResponseHandler extends JsonHttpResponseHandler {
    private final Context context;

    public UserInformationUpdatedJsonHttpResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // getJSONObject and getString throw JSONException when a key is missing or is not the
            // expected type.
            JSONObject dataUser = response.getJSONObject("user");
            UserDao userDao = UserDao.getInstance(context);
            User user = userDao.getUser();
            // The server keys map as display_name to name, church to church, mobile_number to
            // phone and email to email. If a later key is missing, the earlier setters have
            // already changed the in-memory user, but update is never reached, so the stored row
            // stays as it was.
            user.setName(dataUser.getString("display_name"))
                    .setChurch(dataUser.getString("church"))
                    .setPhone(dataUser.getString("mobile_number"))
                    .setEmail(dataUser.getString("email"));
            userDao.update(user);

            Intent entryActivity = new Intent(context, EntryActivity.class);
            entryActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(entryActivity);
        } catch (JSONException e) {
            // The JSONException is passed as the throwable, so a malformed reply gets the same
            // toast and form reset as a server error.
            onFailure(statusCode, headers, e, response);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(context, R.string.error_server_nop, Toast.LENGTH_LONG).show();
        // The form views are found on the activity, so the reset needs the handler to be built
        // with the activity itself. With any other context, only the toast shows.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The four fields and the save button are enabled again so the user can correct the
            // form and send it once more.
            for (int id : new int[]{R.id.form_user_name, R.id.form_user_email, R.id.form_user_phone,
                    R.id.form_user_church, R.id.btn_save_information}) {
                activity.findViewById(id).setEnabled(true);
            }
            // Both progress indicators are hidden, whichever one the form was showing.
            activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
            activity.findViewById(R.id.progressInfinity).setVisibility(View.GONE);
        }
    }
}
