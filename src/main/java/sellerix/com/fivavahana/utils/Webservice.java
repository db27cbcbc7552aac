/*
 * Routes web service calls through one shared AsyncHttpClient. The static get and post helpers set
 * the X-AUTH-TOKEN header from Utility.getSerialMobile before each request. A lazily built
 * singleton, created with GlobalSession.CURRENT_CONTEXT, offers a connectivity check.
 * JsonHttpResponseHandlerInitApk handles the registration reply by saving the returned user and
 * then loading book data, and majChurchs fetches the church list for a caller's handler. Every
 * call returns at once, and results arrive later in the handlers.
 */
package sellerix.com.fivavahana.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import sellerix.com.fivavahana.EventListener.ChurchJsonHttpResponseHandler;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.BookDAO;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.UserDao;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To factorize all WS call in one place
 */

public class Webservice {
    private final Context context;

    /**
     * One client serves every call, so any header added to it applies to all later requests.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    private Webservice(Context c) {
        context = c;
    }
    private static Webservice instance;
    /**
     * The first call fixes the context for the singleton's whole life, so CURRENT_CONTEXT must be
     * set before it.
     */
    public static Webservice getInstance(){
        if (instance == null) {
            instance = new Webservice(GlobalSession.CURRENT_CONTEXT);
            client.addHeader("X-AUTH-TOKEN", Utility.getSerialMobile());
        }
        return instance;
    }

    public boolean checkNetworkConnection(){
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // Without an active network, getActiveNetworkInfo returns null and the method reports
        // false.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true;
            Log.d("CHECK_NET", "Connected " +networkInfo.getTypeName());
        } else {
            Log.d("CHECK_NET", "Not connect ");
        }
        return isConnected;
    }

    static public void get(String _url_, RequestParams _params_, AsyncHttpResponseHandler _responseHandler_) {
        // AsyncHttpClient keeps its headers in a map, so setting the header on every call replaces
        // the old value instead of adding another.
        client.addHeader("X-AUTH-TOKEN", Utility.getSerialMobile());
        client.get(_url_, _params_, _responseHandler_);
    }

    static public void post(Context context, String url, StringEntity entity, AsyncHttpResponseHandler responseHandler) {
        client.addHeader("X-AUTH-TOKEN", Utility.getSerialMobile());
        // The null means no extra headers are sent, and the content type text is ContentType's
        // string form, "application/json; charset=UTF-8".
        client.post(context, url, null, entity, String.valueOf(ContentType.APPLICATION_JSON),responseHandler);
    }

    /**
     * Leaves the content type to the caller, for bodies that are not the JSON StringEntity above.
     */
    static public void post(Context context, String url, HttpEntity httpEntity, String contentType, AsyncHttpResponseHandler responseHandler) {
        client.addHeader("X-AUTH-TOKEN", Utility.getSerialMobile());
        client.post(context, url, httpEntity, contentType, responseHandler);
    }

    /**
     * Handles the registration reply: on success it saves the user and starts the book data load
     * with the given progress bar, and on failure it shows a server error toast.
     */
    static public class  JsonHttpResponseHandlerInitApk extends JsonHttpResponseHandler {
        private Context context;
        private ProgressBar progressBar;

        public JsonHttpResponseHandlerInitApk(Context _c_, ProgressBar _progressBar_) {
            context = _c_;
            progressBar = _progressBar_;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            Log.i("DEBUG_WS", "SUCCESS "+Integer.toString(statusCode));
            Log.i("DEBUG_WS", "RES " + response.toString());
            try {
                final JSONObject dataUser = response.getJSONObject("user");
                // Builds the local user from the reply's "user" object; registration comes in
                // seconds and is stored in milliseconds, e.g. 1700 becomes 1700000.
                UserDao.getInstance(context).add(
                        new User(0,
                                dataUser.getString("display_name"),
                                dataUser.getString("church"),
                                dataUser.getString("mobile_number"),
                                dataUser.getString("email"),
                                1000 * response.getLong("registration"),
                                1
                        )
                );
                // Book loading starts only after the user is saved; a missing JSON key throws
                // before either step, and the exception is only printed.
                BookDAO.getInstance(context).initData(progressBar);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            Log.i("DEBUG_WS", "FAILED CODE "+Integer.toString(statusCode));
            // errorResponse is null when no response was received
            Log.i("DEBUG_WS", "FAILD RES " + errorResponse);
            if(statusCode > 0){
                Log.i("DEBUG_WS", "FAILD RES " + errorResponse);
            }
            // The toast appears on every failure, whether or not any response arrived.
            Toast.makeText(context, R.string.error_server_nop, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart() {
            // called before request is started
            super.onStart();
            Log.i("DEBUG_WS", "START "+getRequestURI());
        }
    }

    static public void majChurchs(ChurchJsonHttpResponseHandler _responseHandler_){
        // Sends no parameters, and the church list is delivered to the caller's handler.
        Webservice.get(Utility.SERVER_API_GET_CHURCHS, new RequestParams(), _responseHandler_);
    }
}
