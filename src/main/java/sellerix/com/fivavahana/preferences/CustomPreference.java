/*
 * Base for dialog preferences that edit one field of the stored user and send the change to the
 * server. Subclasses name their edit field through setAppCompatEditTextId and fill it through
 * setCustomDefaultValue. setUser loads the local user, and updateUser posts the edited JSON with a
 * response handler. updateValue and updatedValue show and hide the progress indicator around that
 * request, and a bound row shows the title in text_title.
 */
package sellerix.com.fivavahana.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import sellerix.com.fivavahana.EventListener.UserUpdateJsonHttpResponseHandler;
import sellerix.com.fivavahana.Fragment.Dialog.BottomSheetCustomUserInfoFragment;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONObject;

public abstract class CustomPreference extends DialogPreference {

    protected int appCompatEditTextId;
    protected User user;
    protected BottomSheetCustomUserInfoFragment bottomSheetCustomUserInfoFragment;
    public BottomSheetCustomUserInfoFragment getBottomSheetCustomUserInfoFragment() {
        return bottomSheetCustomUserInfoFragment;
    }

    public void setBottomSheetCustomUserInfoFragment(BottomSheetCustomUserInfoFragment bottomSheetCustomUserInfoFragment) {
        this.bottomSheetCustomUserInfoFragment = bottomSheetCustomUserInfoFragment;
    }

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The subclass override runs inside this constructor, before any subclass field
        // initializers or constructor body, so it should only assign appCompatEditTextId.
        setAppCompatEditTextId();
    }

    /**
     * To open progress bar, only for a value that is sent: a blank field sends nothing, so nothing
     * would close it.
     */
    public void updateValue(AppCompatEditText editText){
        // The lookup starts at the window's root view, so the progress bar can sit anywhere in
        // that hierarchy, not only under the edit text.
        ProgressBar progressBar = editText.getRootView().findViewById(R.id.progress_circular_save_info);
        progressBar.setVisibility(editText.getText().toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * To close progress bar when the user update is done..
     */
    public void updatedValue(View customLayout){
        ProgressBar progressBar = customLayout.getRootView().findViewById(R.id.progress_circular_save_info);
        progressBar.setVisibility(View.GONE);
        // notifyChanged asks the list to rebind this preference's row.
        notifyChanged();
    }

    public abstract  void setAppCompatEditTextId();

    public int getAppCompatEditTextId() {
        return appCompatEditTextId;
    }

    public abstract void setCustomDefaultValue(AppCompatEditText editText);

    public void setUser() {
        // user stays null until this runs, and updateUser passes that field to the response
        // handler, so call this first.
        user = UserDao.getInstance(this.getContext()).getUser();
    }

    public User getUser() {
        return this.user;
    }

    /**
     * To send the new preference user info to the server...
     */
    protected void updateUser(JSONObject infos, AppCompatEditText editText){
            // The JSON object becomes the request body, sent with an application/json content
            // type.
            StringEntity entity = new StringEntity(infos.toString(), ContentType.APPLICATION_JSON);
            Log.d("DEBUG_WS", Utility.getSerialMobile());
            Log.d("DEBUG_WS", infos.toString());
            // The response goes to a new handler built from the context, the loaded user, this
            // preference and the edit text.
            Webservice.post(this.getContext(), Utility.SERVER_API_UPDATE_USER_INFO, entity, new UserUpdateJsonHttpResponseHandler(this.getContext(), user, this, editText));
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Récupérer l'élément de layout avec l'ID
        TextView textView = (TextView) holder.findViewById(R.id.text_title);

        // Définir le texte de l'élément de layout
        if (textView != null) {
            // A layout without text_title is left untouched.
            textView.setText(getTitle());
        }
    }
}
