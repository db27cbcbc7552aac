/*
 * Startup router: chooses between the main screen and the subscription screen from the locally
 * stored user and churches, fetching churches from the server first when needed. The first stored
 * user counts as current and is marked connected on each lookup. A user missing a name or phone,
 * or a device with no user and no churches, triggers a church refresh whose MajChurchResp handler
 * opens SubscriptionActivity with SAVE_MISSING_INFO 1 or 0. A complete user goes to EntryActivity,
 * and no user with churches stored goes straight to SubscriptionActivity. initApk posts a user
 * JSON that initOld builds from a lookup by device serial.
 */
package sellerix.com.fivavahana.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import sellerix.com.fivavahana.EventListener.ChurchJsonHttpResponseHandler;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ChurchDAO;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    public  LauncherActivity(){
        // The instance is published globally before onCreate runs, so code reached during creation
        // sees this context.
        GlobalSession.CURRENT_CONTEXT = this;
        Log.d("DEBUG_INIT","Launcher=> Constructor ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        ChurchDAO church = ChurchDAO.getInstance(this);
        Log.d("DEBUG_INIT","Launcher=> OK ");
        User user = getConnectedUser();
        // Only a stored user missing a name or phone lands here. The church list is refreshed, and
        // the subscription screen is told that info is missing (1).
        if(user!= null && (user.getName().isEmpty() || user.getPhone().isEmpty() || Objects.equals(user.getName(), "") || Objects.equals(user.getPhone(), ""))){
            Log.d("DEBUG_INIT","User => OK ");
            Webservice.majChurchs(new MajChurchResp(this,1));
        }else{
            // This branch is reached with a complete user or with none. checkUserHasReady is true
            // only in the first case, since it reads the same first stored user.
            if(checkUserHasReady()){
                final Intent mainActivity = new Intent(this, EntryActivity.class);
                // The handler posts to this thread's looper, so the switch to EntryActivity
                // happens 10 ms later, after onCreate returns.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            finish();
                            startActivity(mainActivity);
                        } catch (Throwable throwable) {
                            throw new RuntimeException(throwable);
                        }

                    }
                },10);
            }else{

                try {
                    // No user: with no stored churches they are fetched first (flag 0). Otherwise
                    // SubscriptionActivity opens at once with an empty bundle, so
                    // SAVE_MISSING_INFO is absent.
                    if(church.getAll().size()==0){
                        Webservice.majChurchs(new MajChurchResp(this,0));
                    }else{
                        Intent subscriptionActivity = new Intent(this, SubscriptionActivity.class);
                        subscriptionActivity.putExtras(new Bundle());
                        finish();
                        startActivity(subscriptionActivity);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        }



    }

    /**
     * Returns whether any user is stored and, as a side effect, marks the first one connected;
     * getConnectedUser does the same but returns that user or null.
     */
    private boolean checkUserHasReady(){
        UserDao userDao = UserDao.getInstance(getApplicationContext());
        User[] listUser = userDao.getAll();
        if(listUser.length>0){
            User userCurrent  = listUser[0];
            userCurrent.setConnection(1);
            userDao.setConnection(userCurrent);
            return true;
        }else{
            return false;
        }
    }

    private User getConnectedUser(){
        UserDao userDao = UserDao.getInstance(getApplicationContext());
        User[] listUser = userDao.getAll();
        if(listUser.length>0){
            User userCurrent  = listUser[0];
            userCurrent.setConnection(1);
            userDao.setConnection(userCurrent);
            return userCurrent;
        }else{
            return null;
        }
    }

    @Override
    public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        Log.d("DEBUG_INIT","Launcher=> OnBackInvokedDispatcher page "+GlobalSession.CURRENT_PAGE);
        // Each time this dispatcher is requested while the global page marker is non-zero, the
        // launcher finishes before handing the dispatcher back.
        if(GlobalSession.CURRENT_PAGE!=0){
            try {
                finish();
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        }
        return super.getOnBackInvokedDispatcher();
    }

    /**
     * Shows the progress bar, looks up the user by device serial and passes the result to initApk.
     * If the response reports success, its user object is used. Otherwise, or when the request
     * fails, a placeholder is built with empty name and church, an email derived from the serial,
     * and a mobiles array holding one serial entry.
     */
    private void initOld(){
        //make progressBar visible
        this.progressBar = findViewById(R.id.progressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        String serviceURL = "https://api.church-app.example/api/get-mobile-user?mobile="+ Utility.getSerialMobile();
        Webservice.get(serviceURL, new RequestParams(), new JsonHttpResponseHandler()  {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONObject jsonUser, jsonMobile;
                JSONArray mobileArray;
                try {
                    jsonUser = new JSONObject();
                    jsonMobile = new JSONObject();
                    mobileArray = new JSONArray();
                    System.out.println("DEBUG_WS "+response.toString());

                    if(response.getBoolean("success")){
                        jsonUser = response.getJSONObject("user");
                    }else{
                        jsonMobile.put("serial",Utility.getSerialMobile());
                        mobileArray.put(0,jsonMobile);

                        jsonUser.put("display_name","");
                        jsonUser.put("church","");
                        jsonUser.put("","");
                        jsonUser.put("email",Utility.getSerialMobile()+"@users.example");
                        jsonUser.put("mobiles",mobileArray);

                    }
                    initApk(jsonUser);
                } catch(JSONException e) {
                    System.out.println("DEBUG_WS Error==> "+e.getMessage());
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                System.out.println("DEBUG_WS FAILURE "+errorResponse);
                System.out.println("DEBUG_WS FAILURE "+e.getMessage());

                JSONObject jsonUser, jsonMobile;
                JSONArray mobileArray;
                try {
                    jsonUser = new JSONObject();
                    jsonMobile = new JSONObject();
                    mobileArray = new JSONArray();
                    jsonMobile.put("serial",Utility.getSerialMobile());
                    mobileArray.put(0,jsonMobile);

                    jsonUser.put("display_name","");
                    jsonUser.put("church","");
                    jsonUser.put("","");
                    jsonUser.put("email",Utility.getSerialMobile()+"@users.example");
                    jsonUser.put("mobiles",mobileArray);
                    initApk(jsonUser);
                } catch(JSONException e2) {
                    e2.printStackTrace();
                }
            }
            @Override
            public void onStart() {
                super.onStart();
                Log.i("DEBUG_WS",this.getRequestURI().toString());
            }
        });
    }

    protected void initApk(JSONObject user) {
        // The user object is sent as a JSON body; the response handler gets the application
        // context and the progress bar set by initOld.
        StringEntity params = new StringEntity(user.toString(), ContentType.APPLICATION_JSON);
        String serviceUrl = "https://api.church-app.example/api/register.json";
        Webservice.post(getApplicationContext(),serviceUrl, params,new Webservice.JsonHttpResponseHandlerInitApk(getApplicationContext(),this.progressBar));
    }

    /**
     * Church refresh callback that carries the missing-info flag through to SubscriptionActivity.
     */
    private class MajChurchResp extends ChurchJsonHttpResponseHandler{
        private int missingInfo;
        public MajChurchResp(Context context,int missingInfo){
            super(context);
            this.missingInfo = missingInfo;
        }

        @Override
        public void onStart() {
            super.onStart();
            Log.i("DEBUG_INIT","Init run");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            // The superclass handles the response first, and the stored churches are then read
            // back for the log.
            super.onSuccess(statusCode, headers, response);
            ChurchDAO church =  ChurchDAO.getInstance(this.context);
            try {
                Log.i("DEBUG_INIT",church.getAll().toString());
                Intent subscriptionActivity = new Intent(this.context, SubscriptionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("SAVE_MISSING_INFO",this.missingInfo);
                subscriptionActivity.putExtras(bundle);
                // The new-task and clear-task flags start the subscription screen in a fresh task,
                // and the launcher is also finished explicitly.
                subscriptionActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LauncherActivity.this.finish();
                this.context.startActivity(subscriptionActivity);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, e, errorResponse);
            // On failure only a toast is shown and no navigation follows, so the launcher stays
            // open.
            Toast.makeText(this.context, R.string.error_server_nop, Toast.LENGTH_LONG).show();
        }
    }
}
