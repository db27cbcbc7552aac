/*
 * Shows the result of a content update check. On creation it sends a GET request to the update
 * endpoint and passes the progress bar, message text and scroll view to
 * JsonHttpResponseHandlerSearchMaj, which fills them in when the reply arrives. The back-home
 * button and the back key both lead to the entry screen.
 */
package sellerix.com.fivavahana.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import sellerix.com.fivavahana.EventListener.JsonHttpResponseHandlerSearchMaj;
import sellerix.com.fivavahana.EventListener.OnClickBackToHome;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.ContentDao;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import com.loopj.android.http.RequestParams;

public class SearchUpdateActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_update);

        TextView txtMessage = findViewById(R.id.txtMessage);
        final ProgressBar loadingInfinity = findViewById(R.id.loadingInfinity);
        ScrollView scrollViewMessage = findViewById(R.id.scrollViewMessage);
        Button btBackHome = findViewById(R.id.btn_back_home);

        Webservice.getInstance();
        Log.i( "DEBUG_WS","CHECK URI => " + Utility.SERVER_API_SEARCH_MAJ);
            // The query string carries the number of contents stored locally, read from ContentDao
            // when the request is built.
            Webservice.get(
                    Utility.SERVER_API_SEARCH_MAJ + "?count_content="
                            + ContentDao.getInstance(getApplicationContext()).getCountContent(),
                    new RequestParams(),
                    new JsonHttpResponseHandlerSearchMaj(
                        getApplicationContext(),
                        loadingInfinity,
                        txtMessage,
                        scrollViewMessage

                    )
            );

        btBackHome.setOnClickListener(new OnClickBackToHome(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("FIV_D", "Backspace");
        // Back always opens EntryActivity instead of the previous screen, and finish runs before
        // the start so this screen is not kept in the task.
        Intent entryActivity = new Intent(this,EntryActivity.class);
        finish();
        startActivity(entryActivity);
    }
}
