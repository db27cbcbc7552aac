/*
 * Starts LauncherActivity with different stored data and checks where it sends the device. With
 * nothing stored it fetches the churches and opens the form. A user without a phone number gets
 * the form in its completing mode, and a complete user gets the main screen. With the server
 * stopped it shows a toast and stays. nextActivity pumps the looper until the started intent
 * appears and then launches it.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.Activity.LauncherActivity;
import sellerix.com.fivavahana.Activity.SubscriptionActivity;
import sellerix.com.fivavahana.database.ChurchDAO;

/** The start routes a device by what it has stored. */
public class LauncherActivityTest extends AppTestBase {

    @Test
    public void newPhoneFetchesTheChurchesThenOpensTheForm() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();

        // The form comes only after the church reply is stored, so the six churches can be counted
        // afterwards.
        SubscriptionActivity form = nextActivity(SubscriptionActivity.class);

        assertEquals(6, ChurchDAO.getInstance(context).getAll().size());
        // SAVE_MISSING_INFO 0 marks the plain sign-up form; -1 would mean the extra was never put.
        assertEquals(0, form.getIntent().getIntExtra("SAVE_MISSING_INFO", -1));
    }

    @Test
    public void storedChurchesOpenTheFormWithoutTheServer() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextActivity(SubscriptionActivity.class);
        // The second launch runs with no server, so the form can come only from churches stored by
        // the first.
        stopServer();

        Robolectric.buildActivity(LauncherActivity.class).setup();

        nextActivity(SubscriptionActivity.class);
    }

    @Test
    public void userWithoutPhoneCompletesTheForm() throws Exception {
        // A phone that registered holds the churches already; the launcher fetches them again.
        storeChurches();
        // An empty phone number is what makes this stored user incomplete.
        storeUser("Rasoa", "");
        Robolectric.buildActivity(LauncherActivity.class).setup();

        SubscriptionActivity form = nextActivity(SubscriptionActivity.class);

        NavController nav = Navigation.findNavController(form, R.id.nav_register_fragment);
        assertEquals(R.id.subscriptionFragment, nav.getCurrentDestination().getId());
        // The intent's SAVE_MISSING_INFO 1 reaches the form's start destination as its argument.
        assertEquals(1, nav.getCurrentBackStackEntry().getArguments().getInt("SAVE_MISSING_INFO"));

        // Turned, the form keeps the entries it had.
        ActivityController<SubscriptionActivity> turned = Robolectric.buildActivity(SubscriptionActivity.class, form.getIntent()).setup();
        int entries = Navigation.findNavController(turned.get(), R.id.nav_register_fragment).getCurrentBackStack().getValue().size();
        turned.recreate();
        // The back stack has as many entries after recreate() as before it.
        assertEquals(entries, Navigation.findNavController(turned.get(), R.id.nav_register_fragment).getCurrentBackStack().getValue().size());
    }

    @Test
    public void completeUserOpensTheMainScreen() throws Exception {
        storeBuiltInBooks();
        storeUser("Rasoa", "0340000000");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        nextActivity(EntryActivity.class);
        // Back from the main screen leaves the app rather than this routing screen.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void stoppedServerLeavesTheLauncherWithAToast() throws Exception {
        stopServer();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        // The toast is posted once the failed request returns, hence the wait.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(context.getString(R.string.error_server_nop), ShadowToast.getTextOfLatestToast());
        assertFalse(launcher.isFinishing());
        // No activity was started: the launcher stays open after the error.
        assertNull(shadowOf(launcher.getApplication()).getNextStartedActivity());
    }
}
