/*
 * Handles the reply to the content update request started by SearchUpdateActivity and updates that
 * screen's progress bar, message text and scroll view. A successful reply writes chapters, titles
 * and contents into the local DAOs through addDataFound. It then shows the server's HTML messages
 * and reports completion with the device serial. A 401 reply registers the device and user through
 * addMobileOnUpdateDB; if that succeeds, SearchUpdateActivity is started again in a fresh task, so
 * the check runs once more. Other failures show a red error.
 */
package sellerix.com.fivavahana.EventListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import sellerix.com.fivavahana.Activity.SearchUpdateActivity;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ChapterDao;
import sellerix.com.fivavahana.database.ContentDao;
import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.database.Model.Content;
import sellerix.com.fivavahana.database.Model.TitleContent;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.TitleDAO;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpResponseHandlerSearchMaj extends  JsonHttpResponseHandler {
    /**
     * The views belong to the calling activity; the handler only changes their text and visibility
     * from its callbacks.
     */
    private Context context;
    private ProgressBar loadingInfinity;
    private TextView txtMessage;
    private ScrollView scrollViewMessage;

    /**
     * Passed to addDataFound to choose between adding new rows and editing existing ones.
     */
    private static final int TYPE_INSERT = 0;
    private static final int TYPE_UPD = 1;

    public JsonHttpResponseHandlerSearchMaj(
        Context baseContext,
        ProgressBar loadingInfinity,
        TextView txtMessage,
        ScrollView scrollViewMessage
    ){
        this.context = baseContext;
        this.loadingInfinity = loadingInfinity;
        this.txtMessage = txtMessage;
        this.scrollViewMessage = scrollViewMessage;
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.i("DEBUG_WS","SUCCESS "+ Integer.toString(statusCode));
        Log.i("DEBUG_WS","RES "+ response.toString());

        try {
            // A reply whose success is false, and a missing or mistyped key, land in the
            // JSONException branch.
            if(response.getBoolean("success")) {
                // "maj" holds the counts, an "insert" and an "update" map keyed by chapter id, and
                // the HTML messages shown to the user.
                JSONObject maj = response.getJSONObject("maj");
                int totalInsert = maj.getInt("total_insert");
                int totalUpdate = maj.getInt("total_upd");
                // The insert message comes first and the update message is appended after it; with
                // total_insert 3 and total_upd 0, only the insert map is written and only
                // message_insert is shown.
                String messageResult = "";


                if( totalInsert + totalUpdate > 0 ){
                    if(totalInsert > 0) {
                        JSONObject data = maj.getJSONObject("insert");
                        addDataFound(data, TYPE_INSERT);
                        messageResult += maj.getString("message_insert");
                    }

                    if(totalUpdate > 0){
                        JSONObject data = maj.getJSONObject("update");
                        addDataFound(data, TYPE_UPD);
                        messageResult += maj.getString("message_upd");
                        Log.i("DEBUG_WS","UPD "+ data.toString());

                    }


                    // The two-argument fromHtml exists from API 24; older devices use the
                    // one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txtMessage.setText(
                                Html.fromHtml(messageResult, Html.FROM_HTML_MODE_LEGACY)
                        );
                    } else {
                        txtMessage.setText(Html.fromHtml(messageResult));
                    }

                    // Tells the server the update was applied, identified by the device serial.
                    // The callbacks ignore the reply, so a failure here leaves the screen as it
                    // is.
                    Webservice.get(
                            Utility.SERVER_API_SET_SUCCESS_UPDATE + "?mobile="+ Utility.getSerialMobile(),
                            new RequestParams(),
                            new AsyncHttpResponseHandler() {

                                @Override
                                public void onStart() {
                                    // called before request is started
                                    super.onStart();
                                    Log.i("DEBUG_WS", getRequestURI().toString());
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers,  byte[] responseBody) {
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                                }
                            }
                    );

                } else {
                    // With both counts at zero nothing is written, no acknowledgement is sent, and
                    // a not-found message is shown.
                    txtMessage.setText(R.string.message_not_found_maj);
                }

                scrollViewMessage.setVisibility(View.VISIBLE);
                loadingInfinity.setVisibility(View.GONE);
                // The toolbar parent is looked up through the root view and shown again only on
                // this path; the error branch below leaves it as it was.
                loadingInfinity.getRootView().findViewById(R.id.toolBarParent).setVisibility(View.VISIBLE);
            } else {
                throw new JSONException("success is false");
            }

        } catch (JSONException e) {
            // Malformed and unsuccessful replies are shown as a red server error.
            e.printStackTrace();
            // Rows that addDataFound wrote before a failing key stay in the database, because each
            // row is written as soon as it is parsed.
            txtMessage.setText(R.string.error_server_nop);
            txtMessage.setTextColor(Color.RED);
            scrollViewMessage.setVisibility(View.VISIBLE);
            loadingInfinity.setVisibility(View.GONE);
            Toast.makeText(this.context,R.string.error_server_nop, Toast.LENGTH_LONG).show();
        }
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Log.i("DEBUG_WS","FAILED CODE "+ Integer.toString(statusCode));
        // A status of 0 means no HTTP reply was received, so only replies with a body are logged.
        if(statusCode > 0 && errorResponse != null) {
            Log.i("DEBUG_WS","FAILD RES "+ errorResponse.toString());
        }



        // 401: mobile not yet registered on the server
        if(statusCode == 401){
            // Only the registration call changes the screen from here, either by restarting the
            // activity or by showing its own error.
            addMobileOnUpdateDB();
        } else {
            // Every other status, including 0 for a missing connection, ends the spinner with a
            // red error and a toast.
            txtMessage.setText(R.string.error_server_nop);
            txtMessage.setTextColor(Color.RED);
            scrollViewMessage.setVisibility(View.VISIBLE);
            Toast.makeText(this.context,R.string.error_server_nop, Toast.LENGTH_LONG).show();
            loadingInfinity.setVisibility(View.GONE);
        }
    }

    public void onStart() {
        // called before request is started
        super.onStart();

        // The spinner stays visible until one of the outcomes above hides it.
        loadingInfinity.setVisibility(View.VISIBLE);
        Log.d("DEBUG_WS", getRequestURI().toString());
    }

    /**
     * Walks a map keyed by chapter id; each chapter holds a "titles" map keyed by title id, and
     * each title holds a "contents" array. In insert mode a row is added only if its id is above
     * the highest id already stored, so with a last chapter id of 12, key "13" is added and "12"
     * is skipped, though its titles are still processed. In update mode chapters are never
     * written, while titles and contents are edited.
     */
    private void addDataFound(JSONObject data, int type) throws JSONException {

        Iterator<String> dataIterator = data.keys();
        // The highest ids are read once before the loop, so rows added during the walk do not move
        // the thresholds.
        Long lastChapterId = ChapterDao.getInstance(this.context).getLastId();
        Long lastTitleId = TitleDAO.getInstance(this.context).getLastId();

        ContentDao daoContent = ContentDao.getInstance(this.context);
        Long lastId = daoContent.getLastId();

        while (dataIterator.hasNext()) {
            String chapterId = dataIterator.next();

            JSONObject item = data.getJSONObject(chapterId);

            // Chapter keys are JSON object keys, which are strings, so they are parsed to numbers
            // for the comparison and the Chapter id.
            if( Long.parseLong(chapterId) > lastChapterId && type == TYPE_INSERT){

                ChapterDao chapterDao = ChapterDao.getInstance(this.context);

                chapterDao.add(
                        new Chapter(
                                Long.parseLong(chapterId),
                                item.getString("title"),
                                item.getLong("bookId"),
                                item.getLong("nbrContent"),
                                item.getLong("dateAdd"),
                                item.getLong("dateUpd")
                        )
                );

            }
            // Titles of chapterid
            JSONObject chapterTitles = item.getJSONObject("titles");

            Iterator<String> chapterTitlesId = chapterTitles.keys();

            while (chapterTitlesId.hasNext()) {
                String titleId = chapterTitlesId.next();

                JSONObject title = chapterTitles.getJSONObject(titleId);
                TitleContent titleContent = new TitleContent(
                        Long.parseLong(titleId),
                        Long.parseLong(chapterId),
                        title.getString("text"),
                        title.getLong("number"),
                        title.getLong("dateAdd"),
                        title.getLong("dateUpd")
                );

                // In insert mode a title with an id at or below the last stored id is neither
                // added nor edited.
                if (Long.parseLong(titleId) > lastTitleId && type == TYPE_INSERT){

                    TitleDAO.getInstance(this.context).add(titleContent);

                } else if( type == TYPE_UPD ){
                    TitleDAO.getInstance(this.context).edit(titleContent);
                }


                // Contents of titleId
                JSONArray contentsTitle = title.getJSONArray("contents");

                // An empty contents array leaves the title without any content rows.
                if(contentsTitle.length() > 0) {
                    for (int i = 0; contentsTitle.length() > i; i++) {
                        JSONObject contentTitle = contentsTitle.getJSONObject(i);

                        long contentId = contentTitle.getLong("id");
                        Content content = new Content(
                                contentId,
                                Long.parseLong(titleId),
                                contentTitle.getLong("ct_page_number"),
                                contentTitle.getString("subtext"),
                                contentTitle.getString("lyrics"),
                                contentTitle.getLong("dateAdd"),
                                contentTitle.getLong("dateUpd")
                        );

                        // The same rule as for titles: content ids above the stored maximum are
                        // added on insert, and every content is edited on update.
                        if (contentId > lastId && type == TYPE_INSERT) {
                            daoContent.add(content);
                        } else if( type == TYPE_UPD ){
                            daoContent.edit(content);
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds a JSON body with the user's display name, church, phone, email and a "mobiles" array
     * that holds one object with the device serial, then posts it to the init endpoint.
     */
    private void addMobileOnUpdateDB(){
        JSONObject mobile = new JSONObject();
        JSONArray all_serial = new JSONArray();
        JSONObject user_data = new JSONObject();
        String serialMobile = Utility.getSerialMobile();
        User user = UserDao.getInstance(this.context).getUser();


        try {
            mobile.put("serial",serialMobile);
            // Placing the object at index 0 leaves the array with exactly one entry.
            all_serial.put(0,mobile);

            // Without a network, nothing is sent: a toast and the message area ask for one.
            if( Webservice.getInstance().checkNetworkConnection()){

                user_data.put("display_name",user.getName());
                user_data.put("church",user.getChurch());
                user_data.put("mobile_number",user.getPhone());
                user_data.put("email",user.getEmail());
                user_data.put("mobiles",all_serial);

                // The body is sent as JSON text with an application/json content type.
                StringEntity entity = new StringEntity(
                        user_data.toString(),
                        ContentType.APPLICATION_JSON
                );

                Log.i("DEBUG_WS", user_data.toString());

                Webservice.post(
                        context,
                        Utility.SERVER_API_INIT,
                        entity,
                        new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // NEW_TASK is needed because the context may be the application
                                // context, which SearchUpdateActivity passes in, and starting an
                                // activity from a non-activity context requires it. CLEAR_TASK
                                // removes the screen that triggered the registration.
                                Intent activity = new Intent(context, SearchUpdateActivity.class);
                                activity.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                );
                                context.startActivity(activity);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // A failed registration is shown as a red server error.
                                Log.i("DEBUG_WS", Integer.toString(statusCode));
                                txtMessage.setText(R.string.error_server_nop);
                                txtMessage.setTextColor(Color.RED);
                                scrollViewMessage.setVisibility(View.VISIBLE);
                                loadingInfinity.setVisibility(View.GONE);
                            }
                        }
                );

            } else {
                Toast.makeText(context, R.string.set_connection, Toast.LENGTH_LONG).show();
                txtMessage.setText(R.string.set_connection);
                scrollViewMessage.setVisibility(View.VISIBLE);
                loadingInfinity.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            // A JSONException from building the body is only printed, and the spinner and message
            // area are left as they were.
            e.printStackTrace();
        }
    }
}
