/*
 * Handles the server's reply to an account deletion that a RemoveDataCustomPref started. It keeps
 * the context and the preference. The preference gives access to the sheet so its loading state
 * can be undone on failure.
 */
package sellerix.com.fivavahana.EventListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import sellerix.com.fivavahana.Activity.LauncherActivity;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.preferences.informations.RemoveDataCustomPref;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Answer to the removal of the account: on success every local table but the churches is emptied
 * and the app starts again at the launcher; on failure a toast, and the sheet's buttons come back.
 */
public class UserDeletedJsonHttpResponseHandler extends JsonHttpResponseHandler {
    private final Context context;
    private final RemoveDataCustomPref preference;

    public UserDeletedJsonHttpResponseHandler(Context context, User user, RemoveDataCustomPref preference) {
        this.context = context;
        this.preference = preference;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // The local data is removed before the launcher starts, so the new screen opens with the
        // tables already emptied.
        UserDao.getInstance(context).removeAccount();
        Intent launcher = new Intent(context, LauncherActivity.class);
        // NEW_TASK lets a context that is not an activity start it. CLEAR_TASK drops every screen
        // of the old task, so Back cannot return to views of the deleted account.
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launcher);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(context, R.string.error_server_nop, Toast.LENGTH_LONG).show();
        // getView is null when the sheet's view is not created or has already been destroyed. The
        // reset is then skipped and only the toast shows.
        View sheet = preference.getBottomSheetCustomUserInfoFragment().getView();
        if (sheet != null) {
            ((LinearLayout) sheet.findViewById(R.id.blockButtonLoading)).setOrientation(LinearLayout.VERTICAL);
            sheet.findViewById(R.id.progress_circular_linearlayout).setVisibility(View.GONE);
            sheet.findViewById(R.id.cancel_button).setVisibility(View.VISIBLE);
        }
    }
}
