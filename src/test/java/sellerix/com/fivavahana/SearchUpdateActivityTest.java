/*
 * Drives the update screen under Robolectric against the test server, then checks the message it
 * shows and the rows the DAOs hold afterwards. Most tests prepare the phone first, by storing the
 * built-in books, storing a user and registering that user on the server. They then open the
 * screen and wait until the message scroll view becomes visible, which the tests take as the end
 * of the check. The screen and the assertions share the base class's server and context, so the
 * order of storing, registering and visiting matters. The last test skips the request and feeds
 * replies straight into a fresh handler built over an open screen's views.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.Activity.SearchUpdateActivity;
import sellerix.com.fivavahana.EventListener.JsonHttpResponseHandlerSearchMaj;
import sellerix.com.fivavahana.database.ChapterDao;
import sellerix.com.fivavahana.database.ContentDao;
import sellerix.com.fivavahana.database.TitleDAO;

/** The update screen brings the stored content up to date from the server. */
public class SearchUpdateActivityTest extends AppTestBase {

    /**
     * Builds the screen through create, start and resume. It then blocks until the message area
     * shows, because reading the message earlier would meet a check still under way.
     */
    private SearchUpdateActivity visit() throws Exception {
        SearchUpdateActivity screen = Robolectric.buildActivity(SearchUpdateActivity.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.scrollViewMessage).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Sets up the ordinary case. The books are stored locally, and a user with this name and phone
     * is stored both on the phone and on the server, so the check takes the update path rather
     * than registration.
     */
    private void registeredPhone() throws Exception {
        storeBuiltInBooks();
        storeUser("Rasoa", "0340000000");
        registerOnServer("Rasoa", "0340000000");
    }

    /**
     * Reads the whole current message; callers either trim it or compare it as is.
     */
    private static String message(SearchUpdateActivity screen) {
        return ((TextView) screen.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void newAndEditedRowsArriveOnceThenNothingIsNew() throws Exception {
        registeredPhone();

        SearchUpdateActivity first = visit();

        // Against the server's rows, this setup yields six new and two edited texts, and the
        // message puts each count on its own line. Any trailing whitespace is trimmed before
        // comparing.
        assertEquals("6 new texts.\n2 corrected texts.", message(first).trim());
        // The total is 64 rows here, and it is also 64 in the test that starts without the
        // built-in books.
        assertEquals(64, ContentDao.getInstance(context).getCountContent());
        // These are spot checks of each table after the update: a new chapter, a title moved into
        // it, a title whose text changed, and a content row with new lyrics.
        assertEquals("Paska", ChapterDao.getInstance(context).getById(96).getTitle());
        assertEquals(96, TitleDAO.getInstance(context).getById(50).getIdChapter());
        assertEquals("Vavaka amin'ny hariva", TitleDAO.getInstance(context).getById(5).getText());
        assertTrue(ContentDao.getInstance(context).getById(15).getLyrics().startsWith("Manandratra ny feo"));
        // success-maj goes out on its own, after the screen is done.
        waitForRequests();

        // A second visit, made after the earlier requests have finished, finds nothing new and
        // shows the "not found" message.
        assertEquals(context.getString(R.string.message_not_found_maj), message(visit()));
    }

    @Test
    public void phoneUnknownToTheServerIsRegisteredAndChecksAgain() throws Exception {
        storeBuiltInBooks();
        storeUser("Rasoa", "0340000000");
        // With no server registration, this first screen registers the phone and then starts a
        // second update screen, which the test follows.
        Robolectric.buildActivity(SearchUpdateActivity.class).setup();

        SearchUpdateActivity again = nextActivity(SearchUpdateActivity.class);
        waitUntil(() -> again.findViewById(R.id.scrollViewMessage).getVisibility() == View.VISIBLE);

        // The server now holds a user under SERIAL whose display name is the locally stored one.
        assertEquals("Rasoa", server().user(SERIAL).getString("display_name"));
        assertEquals(64, ContentDao.getInstance(context).getCountContent());
    }

    @Test
    public void stoppedServerShowsTheErrorInRed() throws Exception {
        storeBuiltInBooks();
        // Stopping the server makes the screen's request fail, so it shows the error text in red
        // and also as a toast.
        stopServer();
        SearchUpdateActivity screen = Robolectric.buildActivity(SearchUpdateActivity.class).setup().get();

        waitUntil(() -> screen.findViewById(R.id.scrollViewMessage).getVisibility() == View.VISIBLE);

        TextView text = screen.findViewById(R.id.txtMessage);
        assertEquals(context.getString(R.string.error_server_nop), text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(context.getString(R.string.error_server_nop), ShadowToast.getTextOfLatestToast());
        // The screen is its own task: its home button is the way back.
        assertTrue(screen.findViewById(R.id.btn_back_home).isShown());
        // The next line passes only if this click started EntryActivity.
        screen.findViewById(R.id.btn_back_home).performClick();
        nextActivity(EntryActivity.class);
    }

    @Test
    public void homeButtonOpensTheMainScreenAsANewTaskAndSoDoesBack() throws Exception {
        registeredPhone();
        SearchUpdateActivity screen = visit();

        screen.findViewById(R.id.btn_back_home).performClick();

        // getNextStartedActivity removes the intent it returns. The back-press check below
        // therefore reads its own intent and not this one.
        Intent home = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(EntryActivity.class.getName(), home.getComponent().getClassName());
        // Masking with both flags checks that each is set while ignoring any other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Pressing back on a freshly visited screen takes the same route to EntryActivity.
        visit().onBackPressed();
        assertEquals(EntryActivity.class.getName(), shadowOf(screen.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneWithoutTheBuiltInBooksGetsEveryText() throws Exception {
        // No built-in books are stored, so the update alone must bring in every row, reaching the
        // same 64 as the updated phone.
        storeUser("Rasoa", "0340000000");
        registerOnServer("Rasoa", "0340000000");

        visit();

        assertEquals(64, ContentDao.getInstance(context).getCountContent());
        assertEquals("Paska", ChapterDao.getInstance(context).getById(96).getTitle());
    }

    /** The views of a screen whose check is over, shown again as a check under way. */
    private JsonHttpResponseHandlerSearchMaj checkAgain(SearchUpdateActivity screen) {
        // Puts the views back into their during-check state, so each callback's effect on them can
        // be seen.
        screen.findViewById(R.id.scrollViewMessage).setVisibility(View.GONE);
        screen.findViewById(R.id.loadingInfinity).setVisibility(View.VISIBLE);
        ((TextView) screen.findViewById(R.id.txtMessage)).setText("");
        // The handler gets the context and the three views it toggles. No request is sent; the
        // test calls its callbacks directly.
        return new JsonHttpResponseHandlerSearchMaj(context, screen.findViewById(R.id.loadingInfinity),
                screen.findViewById(R.id.txtMessage), screen.findViewById(R.id.scrollViewMessage));
    }

    @Test
    public void unsuccessfulReplyAndFailedRegistrationStopTheSpinner() throws Exception {
        storeBuiltInBooks();
        storeUser("Rasoa", "0340000000");
        // The server is stopped before the visit, so both the screen's own check and any later
        // registration fail.
        stopServer();
        SearchUpdateActivity screen = visit();

        // A 200 reply whose success field is false ends like a server error: the spinner is hidden
        // and the error message is shown.
        checkAgain(screen).onSuccess(200, new Header[0], new JSONObject().put("success", false));
        assertEquals(View.GONE, screen.findViewById(R.id.loadingInfinity).getVisibility());
        assertEquals(context.getString(R.string.error_server_nop), message(screen));

        // The server does not know the phone, and is gone when the phone registers.
        checkAgain(screen).onFailure(401, new Header[0], new Exception("401"), (JSONObject) null);
        // The 401 path goes on to try registering, so the test waits for the spinner to disappear
        // before it reads the message.
        waitUntil(() -> screen.findViewById(R.id.loadingInfinity).getVisibility() == View.GONE);
        assertEquals(context.getString(R.string.error_server_nop), message(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrollViewMessage).getVisibility());
    }
}
