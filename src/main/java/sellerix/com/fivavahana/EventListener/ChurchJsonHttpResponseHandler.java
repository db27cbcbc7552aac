/*
 * Receives the reply of a churches request. When the reply's "success" flag is true, the "churchs"
 * array is stored locally through ChurchDAO. A false flag stores nothing, and a failed request is
 * left to the base handler.
 */
package sellerix.com.fivavahana.EventListener;

import android.content.Context;

import sellerix.com.fivavahana.database.ChurchDAO;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChurchJsonHttpResponseHandler extends JsonHttpResponseHandler {

    /**
     * Used only to obtain the ChurchDAO instance.
     */
    protected Context context;

    public ChurchJsonHttpResponseHandler(Context context){
        super();
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            if(response.getBoolean("success")){
                JSONArray churchs = response.getJSONArray("churchs");
                ChurchDAO.getInstance(this.context).addMultiple(churchs);
            }
        } catch (JSONException e) {
            // A missing or mistyped key is rethrown unchecked from the response callback.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }
}
