/*
 * Drives the registration screen that the launcher opens, against the test server and its
 * churches. openForm waits for the server's reply about this phone, which fills in the email
 * field. filledForm completes the form for a new user and checks that the save button appears. The
 * tests then save, stop the server, or leave the screen while a request is pending.
 * formWithThePhoneTyped covers a user known locally and on the server but without a phone. The
 * last tests follow the terms link within the register screen's navigation, first online and then
 * offline.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.Activity.LauncherActivity;
import sellerix.com.fivavahana.Activity.SearchUpdateActivity;
import sellerix.com.fivavahana.Activity.SubscriptionActivity;
import sellerix.com.fivavahana.database.BookDAO;
import sellerix.com.fivavahana.database.ChurchDAO;
import sellerix.com.fivavahana.database.ContentDao;
import sellerix.com.fivavahana.database.UserDao;
import sellerix.com.fivavahana.utils.Utility;

/** The registration form: a new user, a user completing missing details, the terms page. */
public class SubscriptionFragmentTest extends AppTestBase {

    private SubscriptionActivity openForm() throws Exception {
        // Starting the launcher leads to the registration form, which nextActivity returns.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        SubscriptionActivity form = nextActivity(SubscriptionActivity.class);
        TextView email = form.findViewById(R.id.form_user_email);
        // The form asks the server for this phone's user first.
        waitUntil(() -> email.getText().length() > 0);
        return form;
    }

    private static void type(Activity form, int field, String text) {
        // Sets the text, then fires the keyboard action a user would use to move on.
        TextView view = form.findViewById(field);
        view.setText(text);
        // The church field gets Done and the other fields get Next.
        view.onEditorAction(field == R.id.form_user_church ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
    }

    /** The form of a new user, filled in with the second church. */
    private SubscriptionActivity filledForm() throws Exception {
        SubscriptionActivity form = openForm();
        // Takes the second church; its display name must be the second suggestion in the church
        // field's adapter.
        JSONObject church = ChurchDAO.getInstance(context).getAll().get(1);
        AutoCompleteTextView churchField = form.findViewById(R.id.form_user_church);
        assertEquals(Utility.displayChurchName(church), churchField.getAdapter().getItem(1));
        type(form, R.id.form_user_name, "Rasoa Be");
        type(form, R.id.form_user_phone, "0341234567");
        type(form, R.id.form_user_church, Utility.displayChurchName(church));
        // The church id is stored once the server answers, so the test waits for the key to
        // appear.
        waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(context).contains("church"));
        ((SwitchCompat) form.findViewById(R.id.switch_use_condition)).setChecked(true);
        // After the terms switch is checked, a form with every field filled shows its save button.
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_save_information).getVisibility());
        return form;
    }

    @Test
    public void newUserRegistersAndTheBuiltInBooksLoad() throws Exception {
        SubscriptionActivity form = filledForm();
        JSONObject church = ChurchDAO.getInstance(context).getAll().get(1);

        form.findViewById(R.id.btn_save_information).performClick();

        // A new user goes on to the update screen, which loads the texts.
        SearchUpdateActivity update = nextActivity(SearchUpdateActivity.class);
        // The update screen's check ends within this test.
        waitUntil(() -> update.findViewById(R.id.scrollViewMessage).getVisibility() == View.VISIBLE);
        // Requests that run on their own after the check must finish before the assertions.
        waitForRequests();
        // The stored church preference is the church's id, not its name.
        assertEquals(church.getString("id"), PreferenceManager.getDefaultSharedPreferences(context).getString("church", ""));
        assertEquals("Rasoa Be", UserDao.getInstance(context).getUser().getName());
        assertEquals("0341234567", server().user(SERIAL).getString("mobile_number"));
        // Five books and more than 50 texts show that the built-in books loaded.
        assertEquals(5, BookDAO.getInstance(context).getAll().length);
        assertTrue(ContentDao.getInstance(context).getCountContent() > 50);
    }

    @Test
    public void failedRegistrationLeavesTheFormUsable() throws Exception {
        SubscriptionActivity form = filledForm();
        // The server stops after the form is filled, so only the save fails.
        stopServer();

        form.findViewById(R.id.btn_save_information).performClick();

        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // After the failure the fields and the button are enabled again and the spinner is hidden,
        // so the user can retry.
        assertTrue(form.findViewById(R.id.form_user_name).isEnabled());
        assertTrue(form.findViewById(R.id.btn_save_information).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.progressInfinity).getVisibility());
    }

    @Test
    public void churchPickedJustBeforeLeavingIsStored() throws Exception {
        // This form is built directly rather than through openForm, so the churches are stored
        // first.
        storeChurches();
        ActivityController<SubscriptionActivity> screen = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        JSONObject church = ChurchDAO.getInstance(context).getAll().get(2);
        // The server answers once the user has left the form.
        synchronized (server()) {
            // Typing the church and destroying the screen both happen while the server's lock is
            // held, so the reply comes after the screen is gone.
            type(screen.get(), R.id.form_user_church, Utility.displayChurchName(church));
            screen.pause().stop().destroy();
        }

        // The late reply still stores the church id, even though the screen is destroyed.
        waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(context).contains("church"));
        assertEquals(church.getString("id"), PreferenceManager.getDefaultSharedPreferences(context).getString("church", ""));
    }

    @Test
    public void languageRadioStoresTheLanguage() throws Exception {
        SubscriptionActivity form = openForm();

        ((RadioButton) form.findViewById(R.id.french)).setChecked(true);

        // Checking the French radio stores "fr" under lang and sets the app locale at once, with
        // no save needed.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(context).getString("lang", ""));
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void anEmptyFieldKeepsTheSaveButtonHidden() throws Exception {
        SubscriptionActivity form = openForm();
        type(form, R.id.form_user_name, "Rasoa Be");
        // The phone field stays empty.
        type(form, R.id.form_user_church, "EEM Sabotsy");

        ((SwitchCompat) form.findViewById(R.id.switch_use_condition)).setChecked(true);

        // With the phone empty, a typed church and accepted terms still leave the save button
        // hidden.
        assertEquals(View.GONE, form.findViewById(R.id.btn_save_information).getVisibility());
    }

    /** A stored user without a phone: the form shows that user, and the phone is typed in. */
    private SubscriptionActivity formWithThePhoneTyped() throws Exception {
        // The user is stored with an empty phone and registered under the same name on the server.
        // The form fills in that user, and the test waits for the name before typing the phone.
        storeUser("Rasoa", "");
        registerOnServer("Rasoa", "");
        SubscriptionActivity form = openForm();
        waitUntil(() -> ((TextView) form.findViewById(R.id.form_user_name)).getText().length() > 0);
        type(form, R.id.form_user_phone, "0329876543");
        ((SwitchCompat) form.findViewById(R.id.switch_use_condition)).setChecked(true);
        return form;
    }

    @Test
    public void userWithoutPhoneCompletesItAndReachesTheMainScreen() throws Exception {
        // With the books already stored, saving the missing phone leads straight to the main
        // screen.
        storeBuiltInBooks();
        SubscriptionActivity form = formWithThePhoneTyped();

        form.findViewById(R.id.btn_save_information).performClick();

        nextActivity(EntryActivity.class);
        assertEquals("0329876543", UserDao.getInstance(context).getUser().getPhone());
        // The phone reaches both the local user and the server's record.
        assertEquals("0329876543", server().user(SERIAL).getString("mobile_number"));
    }

    @Test
    public void failedSaveOfMissingDetailsLeavesTheFormUsable() throws Exception {
        SubscriptionActivity form = formWithThePhoneTyped();
        stopServer();

        form.findViewById(R.id.btn_save_information).performClick();

        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.error_server_nop), ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.form_user_phone).isEnabled());
        assertTrue(form.findViewById(R.id.btn_save_information).isEnabled());
        // The failed save leaves the local phone empty.
        assertEquals("", UserDao.getInstance(context).getUser().getPhone());
    }

    @Test
    public void termsOpenTheServersPrivacyPageOnline() throws Exception {
        SubscriptionActivity form = openForm();

        form.findViewById(R.id.readTermsCond).performClick();

        // The terms link moves the register nav host to the privacy destination, which loads the
        // server's page once its web view exists.
        assertEquals(R.id.termsPrivacyPolicySubscription,
                Navigation.findNavController(form, R.id.nav_register_fragment).getCurrentDestination().getId());
        waitUntil(() -> form.findViewById(R.id.webview) != null);
        WebView page = form.findViewById(R.id.webview);
        assertEquals(server().apiBase() + "privacy-policy", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void termsWithoutNetworkShowTheNoInternetPage() throws Exception {
        SubscriptionActivity form = openForm();
        // With the network dropped, the same link leads to the no-internet destination instead.
        dropNetwork();

        form.findViewById(R.id.readTermsCond).performClick();

        assertEquals(R.id.noInternetFragment,
                Navigation.findNavController(form, R.id.nav_register_fragment).getCurrentDestination().getId());
    }
}
