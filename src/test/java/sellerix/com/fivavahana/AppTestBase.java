/*
 * Base for Robolectric tests that share one StubServer across the whole test run. Before each test
 * it resets the server, nulls every static instance field named in SINGLETONS, empties AppCompat's
 * delegate set and puts GlobalSession back to its starting values. After each test it empties the
 * app locales and, if the test stopped the server, starts a new one on the same port. Helpers then
 * seed data (books, user, churches, a server-side registration) or drive the UI. Each helper pumps
 * the main looper through waitUntil, so replies and posted work run before the next assertion.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.EventListener.ChurchJsonHttpResponseHandler;
import sellerix.com.fivavahana.database.BookDAO;
import sellerix.com.fivavahana.database.ChurchDAO;
import sellerix.com.fivavahana.database.Model.User;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.device.Phone;
import sellerix.com.fivavahana.stub.StubServer;
import sellerix.com.fivavahana.utils.BookSQL;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

/**
 * Runs each test on a new phone against the server stand-in, which the app reaches through its
 * server setting. The app keeps its DAOs and its web client in static fields, so each test starts
 * them again, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The serial given to Phone.giveDeviceId in newPhone, and the one registerOnServer sends, so
     * the server can match this device.
     */
    protected static final String SERIAL = "test-phone-1";
    /**
     * Names are relative to sellerix.com.fivavahana. Each class must declare a static field named
     * "instance", or getDeclaredField throws NoSuchFieldException before the test runs.
     */
    private static final String[] SINGLETONS = {"database.BookDAO", "database.ChapterDao", "database.ChurchDAO",
            "database.ContentDao", "database.ItemFavorisDAO", "database.TitleDAO", "database.UserDao",
            "database.ViewHistoryDAO", "utils.Webservice"};
    /**
     * Static, so one server outlives each test instance; it is created only by the first test to
     * run.
     */
    private static StubServer server;
    /**
     * Kept so restoreServer can start a replacement on the very port the first server used.
     */
    private static int port;
    /**
     * Per instance, and JUnit builds a new instance for each test, so it starts false every test.
     */
    private boolean serverStopped;
    protected Context context;
    /** The main screen's controller, whose activity is the new one once the app recreates it. */
    protected ActivityController<EntryActivity> mainScreen;

    @Before
    public void newPhone() throws Exception {
        if (server == null) {
            server = Phone.server();
            port = server.port();
        }
        // Runs before every test, the first one included, so each test sees the server in the same
        // starting state.
        server.reset();
        for (String name : SINGLETONS) {
            Field instance = Class.forName("sellerix.com.fivavahana." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            // A null receiver is used because the field is static; the next use of each class sees
            // a null instance.
            instance.set(null, null);
        }
        // AppCompat keeps the activities of earlier tests, and would recreate them on a theme or
        // language change.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private to AppCompatDelegate, hence setAccessible before it is read and
        // cleared.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // Book 0 and chapter 1 are the starting selection; EntryActivityTest checks that choosing
        // drawer item 2 changes the book to 2.
        GlobalSession.CURRENT_BOKY_ID_SELECTED = 0;
        GlobalSession.CURRENT_CHAPTER_ID_SELECTED = 1;
        GlobalSession.CURRENT_TITLE_CONTENT = null;
        context = RuntimeEnvironment.getApplication();
        // The application context is stored before Phone.giveDeviceId runs, so code reading
        // GlobalSession.CURRENT_CONTEXT during that call gets it.
        GlobalSession.CURRENT_CONTEXT = context;
        Phone.giveDeviceId(SERIAL);
    }

    @After
    public void restoreServer() throws Exception {
        // An empty locale list drops any per-app language a test set, so the next test starts in
        // the default language.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        // Only a test that called stopServer gets a new server; the others keep the shared one.
        if (serverStopped) {
            server = StubServer.start(port);
        }
    }

    protected StubServer server() {
        return server;
    }

    protected void stopServer() {
        server.stop();
        serverStopped = true;
    }

    protected void dropNetwork() {
        // A null active network makes the app's connectivity checks see no network for the rest of
        // this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main thread until the condition holds; network replies arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 s of real time. The condition is checked only after one 10 ms idle,
        // so waitUntil(() -> true) means "run about 10 ms of main-thread work once".
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The main thread's clock follows real time, so delayed work runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" only after a check that came back false past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets the HTTP client's pool threads progress between looper pumps.
            Thread.sleep(10);
        }
    }

    /** Waits until the app's web client has no request left, answered or not. */
    protected static void waitForRequests() throws Exception {
        // Reads the private static client of Webservice by reflection; its thread pool is cast to
        // ThreadPoolExecutor to see active and queued work.
        Field client = Webservice.class.getDeclaredField("client");
        client.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
        // Both checks are needed: a task may sit queued while no thread is active yet.
        waitUntil(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
    }

    /** Waits for the activity that the app starts next, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T nextActivity(Class<T> type) throws Exception {
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes each intent it returns, so one poll that sees an intent consumes it.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The assertion message is the class that actually started, so a wrong route shows its
        // name.
        assertTrue(next[0].getComponent().getClassName(), next[0].getComponent().getClassName().equals(type.getName()));
        // The intent's component must equal type for the unchecked cast to hold; the assertion
        // above guarantees it.
        return (T) Phone.launch(next[0]);
    }

    /** The built-in books, as the app's first run stores them. */
    protected void storeBuiltInBooks() {
        BookDAO books = BookDAO.getInstance(context);
        // Every statement of the four arrays goes through initBooks, in the order books, chapters,
        // titles, contents.
        for (String[] statements : new String[][]{BookSQL.SQL_BOOK, BookSQL.SQL_CHAPTER, BookSQL.SQL_TITLES, BookSQL.SQL_CONTENT}) {
            for (String sql : statements) {
                books.initBooks(sql);
            }
        }
    }

    /** The server learns this phone's user, as registration would tell it. */
    protected void registerOnServer(String name, String phone) throws Exception {
        // The user's mobiles array carries SERIAL, tying the registration to the device that
        // newPhone set up.
        JSONObject user = new JSONObject().put("display_name", name).put("email", "rasoa@example.org")
                .put("church", "EEM Mahamasina").put("mobile_number", phone)
                .put("mobiles", new JSONArray().put(new JSONObject().put("serial", SERIAL)));
        // Set by the success callback on the main thread, which waitUntil pumps; a flag array is
        // used because the lambda needs an effectively final holder.
        boolean[] done = new boolean[1];
        Webservice.post(context, Utility.SERVER_API_INIT, new StringEntity(user.toString(), ContentType.APPLICATION_JSON),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // The error is thrown from the callback while waitUntil runs the looper,
                        // so a failed registration fails the test there.
                        throw new AssertionError(error);
                    }
                });
        waitUntil(() -> done[0]);
    }

    /** The churches, as the launcher fetches them. */
    protected void storeChurches() throws Exception {
        Webservice.majChurchs(new ChurchJsonHttpResponseHandler(context));
        // Waits until ChurchDAO holds at least one row. JSONException is rethrown as
        // AssertionError because BooleanSupplier cannot throw checked exceptions.
        waitUntil(() -> {
            try {
                return !ChurchDAO.getInstance(context).getAll().isEmpty();
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The main screen of a registered user whose phone holds the built-in books. */
    protected EntryActivity openMainScreen() {
        // Books and user are stored before setup, so the activity finds them on its first create.
        storeBuiltInBooks();
        storeUser("Rasoa", "0340000000");
        // setup() runs the activity through create, start and resume; the controller is kept so
        // tests can recreate it.
        mainScreen = Robolectric.buildActivity(EntryActivity.class).setup();
        return mainScreen.get();
    }

    /**
     * itemId is the menu item id as the navigation menu defines it; tests pass ids such as 2, 7,
     * -3 and -5. One 10 ms pump afterwards lets the chosen fragment start.
     */
    protected static void chooseInDrawer(EntryActivity main, int itemId) throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        waitUntil(() -> true);
    }

    /** The list on screen, once it shows at least that many rows. */
    protected static RecyclerView shownList(Activity screen, int rows) throws InterruptedException {
        waitUntil(() -> {
            RecyclerView list = screen.findViewById(R.id.list);
            // The list is looked up again on every poll, since choosing another entry can replace
            // the view. Row 0's holder must exist, so rowText(list, 0) can read it.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows
                    && list.findViewHolderForAdapterPosition(0) != null;
        });
        // Looked up again after the wait, returning the list that passed the check.
        return screen.findViewById(R.id.list);
    }

    /** The view of the bottom sheet that the settings opened. */
    protected static View sheet(EntryActivity main) throws InterruptedException {
        // Waits for the fragment tagged "ModalBottomSheet" and for its view, which may come later
        // than the fragment.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null
                && main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet").getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet").requireView();
    }

    /** What the list's adapter tells it from now on: "+start,count" for rows inserted, "-start,count" for rows removed. */
    protected static List<String> told(RecyclerView list) {
        // Only inserts and removals are recorded; changes and moves are ignored. For example, a
        // page of 9 rows added after 20 is recorded as "+20,9".
        List<String> changes = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.add("+" + start + "," + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add("-" + start + "," + count);
            }
        });
        return changes;
    }

    protected static String rowText(RecyclerView list, int position) {
        // The holder must be laid out at that position; otherwise findViewHolderForAdapterPosition
        // returns null and this throws NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_title)).getText().toString();
    }

    protected static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Clicks the row's item view, then pumps the looper once so the click's work runs.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
    }

    protected User storeUser(String name, String phone) {
        // Returns what getUser reads back, so callers get the row as stored rather than the object
        // they passed.
        UserDao.getInstance(context).add(new User(0, name, "EEM Mahamasina", phone, "rasoa@example.org", 1700000000000L, 1));
        return UserDao.getInstance(context).getUser();
    }
}
