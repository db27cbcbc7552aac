/*
 * Drives the main screen of a registered user whose phone holds the built-in books. It checks what
 * drawer choices, options items and network loss do to the toolbar title, the shown list, the menu
 * and the banner. Screens and lists are reached through AppTestBase helpers that pump the main
 * looper before each check.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.Activity.SearchUpdateActivity;
import sellerix.com.fivavahana.utils.GlobalSession;

/** The main screen: its drawer, its options menu, its banner. */
public class EntryActivityTest extends AppTestBase {

    /**
     * The toolbar title, which each drawer choice replaces with its list's name.
     */
    private static CharSequence title(EntryActivity main) {
        return main.getSupportActionBar().getTitle();
    }

    @Test
    public void drawerEntriesOpenTheirListsUnderTheirTitles() throws Exception {
        EntryActivity main = openMainScreen();
        // Before any drawer choice the screen shows three chapter rows.
        RecyclerView chapters = shownList(main, 3);
        assertEquals("FIVAVAHANA", title(main));
        assertEquals("Fivavahana maraina", rowText(chapters, 0));

        // Drawer id 2 also records book 2 in GlobalSession.CURRENT_BOKY_ID_SELECTED.
        chooseInDrawer(main, 2);
        RecyclerView hymns = shownList(main, 20);
        assertEquals("FIHIRANA", title(main));
        assertEquals("1 - Dera Sy Laza", rowText(hymns, 0));
        assertEquals(2, GlobalSession.CURRENT_BOKY_ID_SELECTED);

        chooseInDrawer(main, 7);
        assertEquals("KAROLY", title(main));
        // Id 7's list has exactly five rows; shownList only ensures at least five.
        assertEquals(5, shownList(main, 5).getAdapter().getItemCount());

        chooseInDrawer(main, 5);
        assertEquals("LITORJIA", title(main));
        // Only the separator is checked, since the row text around " : " is not fixed here.
        assertTrue(rowText(shownList(main, 1), 0).contains(" : "));

        // A negative id is titled with the string other_menu_litorijia in upper case, shows three
        // rows and leaves the drawer closed.
        chooseInDrawer(main, -3);
        assertEquals(main.getString(R.string.other_menu_litorijia).toUpperCase(), title(main));
        assertEquals(3, shownList(main, 3).getAdapter().getItemCount());
        assertFalse(main.getDrawer().isDrawerOpen(android.view.Gravity.START));
    }

    @Test
    public void bookTwoLoadsItsSecondPageOnScroll() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, 2);
        RecyclerView hymns = shownList(main, 20);
        // The first page of book 2 holds 20 rows.
        assertEquals(20, hymns.getAdapter().getItemCount());
        List<String> told = told(hymns);

        // A 5000 px scroll reaches the end of the 20 rows, which asks for the next page.
        hymns.scrollBy(0, 5000);

        // 29 is the 20 rows of the first page plus the 9 of the second.
        waitUntil(() -> hymns.getAdapter().getItemCount() == 29);
        // The placeholder row comes and goes at the end, then the page's nine rows follow.
        assertEquals(Arrays.asList("+20,1", "-20,1", "+20,9"), told);
    }

    @Test
    public void aboutShowsTheVersionAndSettingsOpen() throws Exception {
        EntryActivity main = openMainScreen();

        chooseInDrawer(main, -5);
        assertEquals(R.id.aboutFragment, main.getNavController().getCurrentDestination().getId());
        assertEquals(context.getString(R.string.version) + " 1.5.2", ((TextView) main.findViewById(R.id.txt_version)).getText().toString());

        chooseInDrawer(main, -4);
        assertEquals(R.id.settingsFragment, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void searchShowsForNumberedBooksOnly() throws Exception {
        EntryActivity main = openMainScreen();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The options menu is built after setup, so the test waits for the search item to exist.
        waitUntil(() -> menu.findItem(R.id.menu_search) != null);
        // Hidden for the default chapter list; after book 2 is chosen it shows while the chapter
        // filter hides.
        assertFalse(menu.findItem(R.id.menu_search).isVisible());

        chooseInDrawer(main, 2);

        assertTrue(menu.findItem(R.id.menu_search).isVisible());
        assertFalse(menu.findItem(R.id.action_filter_chapter).isVisible());
    }

    @Test
    public void updateItemNeedsANetwork() throws Exception {
        EntryActivity main = openMainScreen();
        // With a network the update item starts SearchUpdateActivity. Reading that intent consumes
        // it, so the later null means no new start.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search_update));
        assertEquals(SearchUpdateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        dropNetwork();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search_update));

        // Without a network the same item only shows the set_connection toast.
        assertEquals(context.getString(R.string.set_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerShowsWithANetworkAndIsGoneWithout() throws Exception {
        EntryActivity main = openMainScreen();
        AdView banner = main.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        dropNetwork();
        // The banner is checked on a screen created after the network drop, not on the first one.
        EntryActivity offline = Robolectric.buildActivity(EntryActivity.class).setup().get();

        assertEquals(View.GONE, ((View) offline.findViewById(R.id.adView)).getVisibility());
    }

    @Test
    public void chapterSheetOpensThePickedChapter() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, 5);
        // The chapter filter opens a fragment tagged with GlobalSession.CURRENT_PAGE_NAME, whose
        // spinner lists the three chapters.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter_chapter));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalSession.CURRENT_PAGE_NAME) != null);
        Spinner chapters = main.getSupportFragmentManager().findFragmentByTag(GlobalSession.CURRENT_PAGE_NAME)
                .requireView().findViewById(R.id.chapters_spinner);
        assertEquals(3, chapters.getCount());

        // Picking spinner entry 2 opens the reader on chapter id 41.
        chapters.setSelection(2);
        waitUntil(() -> main.findViewById(R.id.reader_title) != null);

        assertEquals(41, GlobalSession.CURRENT_CHAPTER_ID_SELECTED);
        assertEquals("FANASAN'NY TOMPO", ((TextView) main.findViewById(R.id.reader_title)).getText().toString());
    }
}
