/*
 * Opens the account settings through the main screen's drawer and exercises each preference
 * against the test server. openAccount may register the phone, then stores the churches and opens
 * settings and then the account screen. It keeps the main activity in a field that shown and the
 * sheet helper read. Edits go through a bottom sheet: a preference click opens it, a field is
 * filled and save sends the change. Tests then check the server's user record, the local user and
 * the preference rows. Tests that skip registration see the server refuse the change.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.Activity.LauncherActivity;
import sellerix.com.fivavahana.Activity.SubscriptionActivity;
import sellerix.com.fivavahana.database.BookDAO;
import sellerix.com.fivavahana.database.ChurchDAO;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.utils.Utility;

/** The account's settings: church, name, email and phone on the server; removal; privacy. */
public class SettingsAccountFragmentTest extends AppTestBase {

    /**
     * openAccount sets this, and shown, editInSheet and the tests all read fragments and views
     * from this activity.
     */
    private EntryActivity main;

    private PreferenceFragmentCompat openAccount(boolean registered) throws Exception {
        if (registered) {
            // Left out for the refusal tests, whose phone the server then does not know.
            registerOnServer("Rasoa", "0340000000");
        }
        storeChurches();
        main = openMainScreen();
        // Item -4 of the drawer opens the settings list, which the next wait requires.
        chooseInDrawer(main, -4);
        waitUntil(() -> shown() instanceof PreferenceFragmentCompat);
        shown().findPreference("account").performClick();
        // The account screen counts as ready only once its church preference exists and its list
        // view is built, since the row helper reads that list.
        waitUntil(() -> shown() != null && shown().findPreference("church") != null && shown().getListView() != null);
        return shown();
    }

    private PreferenceFragmentCompat shown() {
        // The visible settings screen is the primary navigation fragment of the main activity's
        // nav host. It changes when the user moves from the settings list to the account screen.
        return (PreferenceFragmentCompat) main.getSupportFragmentManager().findFragmentById(R.id.nav_entry_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text that the preference's row shows. */
    private static String row(PreferenceFragmentCompat account, String key, int textId) throws InterruptedException {
        RecyclerView list = account.getListView();
        // The preference adapter maps the key to an adapter position. That row may not be bound
        // yet, hence the wait for its view holder.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    private View editInSheet(PreferenceFragmentCompat account, String key, int field, String value) throws InterruptedException {
        account.findPreference(key).performClick();
        // Finds the bottom sheet the click opened; the field and the save button are inside it.
        View sheet = sheet(main);
        ((AppCompatEditText) sheet.findViewById(field)).setText(value);
        sheet.findViewById(R.id.save_custom_setting).performClick();
        return sheet;
    }

    @Test
    public void newChurchNameEmailAndPhoneReachTheServerAndShowInTheirRows() throws Exception {
        PreferenceFragmentCompat account = openAccount(true);
        // Takes the third stored church. The sheet's list is clicked at the same index, so that
        // list's order must match the DAO's.
        JSONObject church = ChurchDAO.getInstance(context).getAll().get(2);
        account.findPreference("church").performClick();
        RecyclerView churches = sheet(main).findViewById(R.id.recycler_view);
        waitUntil(() -> churches.findViewHolderForAdapterPosition(2) != null);

        churches.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The server keeps the church's ch_name, so the wait ends once the choice has reached it.
        waitUntil(() -> church.optString("ch_name").equals(server().user(SERIAL).optString("church")));
        assertEquals(Utility.displayChurchName(church), row(account, "church", R.id.display_church));
        // Each entry holds the preference key, the server's field name for it, and the new value.
        String[][] fields = {{"user_name", "display_name", "Rasoa Vao"}, {"user_email", "email", "vao@example.org"},
                {"user_mobile", "mobile_number", "0331112222"}};
        for (String[] field : fields) {
            // Picks the sheet's input field that belongs to the key.
            int id = field[0].equals("user_name") ? R.id.form_user_name : field[0].equals("user_email") ? R.id.form_user_email : R.id.form_user_mobile;
            editInSheet(account, field[0], id, field[2]);
            // The test waits for the sheet to close before checking the server and the row.
            waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") == null);
            assertEquals(field[2], server().user(SERIAL).getString(field[1]));
            assertEquals(field[2], row(account, field[0], R.id.text_title));
        }
        // The name and phone are also kept locally; the email is checked only on the server.
        assertEquals("Rasoa Vao", UserDao.getInstance(context).getUser().getName());
        assertEquals("0331112222", UserDao.getInstance(context).getUser().getPhone());
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        PreferenceFragmentCompat account = openAccount(true);

        // A whitespace-only name counts as empty, so nothing is sent and the sheet stays open.
        editInSheet(account, "user_name", R.id.form_user_name, " ");
        // Waiting for requests means that any request sent would already have reached the server
        // before the check.
        waitForRequests();

        assertEquals("Rasoa", server().user(SERIAL).getString("display_name"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null);
    }

    @Test
    public void refusedChangeShowsTheToastAndHidesTheProgress() throws Exception {
        // The phone is not registered, so the server refuses the email change.
        PreferenceFragmentCompat account = openAccount(false);

        View sheet = editInSheet(account, "user_email", R.id.form_user_email, "vao@example.org");

        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.error_server_nop), ShadowToast.getTextOfLatestToast());
        // The save's progress indicator is hidden again after the refusal.
        assertEquals(View.GONE, sheet.findViewById(R.id.progress_circular_save_info).getVisibility());
    }

    @Test
    public void removingTheDataEmptiesTheTablesAndReturnsToRegistration() throws Exception {
        PreferenceFragmentCompat account = openAccount(true);

        // The reason is filled in and saved like any other edit, and saving it removes the
        // account.
        editInSheet(account, "remove_data", R.id.form_reason_for_removing, "New phone");

        // After removal the app restarts at the launcher, which then goes on to registration.
        LauncherActivity launcher = nextActivity(LauncherActivity.class);
        // The server's user, the local user and every book are gone.
        assertNull(server().user(SERIAL));
        assertNull(UserDao.getInstance(context).getUser());
        assertEquals(0, BookDAO.getInstance(context).getAll().length);
        // Some flags are set on the launcher's intent; which ones is not pinned here.
        assertTrue(launcher.getIntent().getFlags() != 0);
        nextActivity(SubscriptionActivity.class);
    }

    @Test
    public void refusedRemovalBringsTheButtonsBack() throws Exception {
        PreferenceFragmentCompat account = openAccount(false);

        View sheet = editInSheet(account, "remove_data", R.id.form_reason_for_removing, "New phone");

        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The cancel button comes back and the progress row hides, so the user can try again.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.cancel_button).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.progress_circular_linearlayout).getVisibility());
        // All five books remain after the refused removal.
        assertEquals(5, BookDAO.getInstance(context).getAll().length);
    }

    @Test
    public void privacyRowOpensTheServersPage() throws Exception {
        PreferenceFragmentCompat account = openAccount(true);

        account.findPreference("privacy").performClick();

        waitUntil(() -> main.findViewById(R.id.webview) != null);
        // The privacy page is the server's API base plus "privacy-policy", loaded into the main
        // screen's web view.
        assertEquals(server().apiBase() + "privacy-policy", shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
