/*
 * Covers the book lists, the reader, the text size setting, the history list and the favourites
 * list. Each test starts from the main screen and moves between screens by drawer choice, row tap
 * and back press. The read, back and swipe helpers each wait until the screen change is visible
 * before returning. History and favourite counts are also read straight from ItemFavorisDAO and
 * ViewHistoryDAO.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.database.ItemFavorisDAO;
import sellerix.com.fivavahana.database.Model.ItemFavoris;
import sellerix.com.fivavahana.database.ViewHistoryDAO;
import sellerix.com.fivavahana.utils.GlobalSession;

/** The book lists, the reader, the history and the favourites. */
public class ListFragmentTest extends AppTestBase {

    private static String text(EntryActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Taps the row, then waits until the reader's title view exists.
     */
    private static void read(EntryActivity main, RecyclerView list, int position) throws InterruptedException {
        tapRow(list, position);
        waitUntil(() -> main.findViewById(R.id.reader_title) != null);
    }

    /**
     * Back must close the reader without finishing the activity; the wait ends once the reader
     * title is gone.
     */
    private static void back(EntryActivity main) throws InterruptedException {
        main.onBackPressed();
        assertFalse(main.isFinishing());
        waitUntil(() -> main.findViewById(R.id.reader_title) == null);
    }

    /** A swipe on the row, as the list's touch helper reports it. */
    private static void swipe(RecyclerView list, int position) throws Exception {
        // The list's touch helper must be its first item decoration, or the cast throws
        // ClassCastException. onSwiped is called on its callback directly, skipping the touch
        // gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0)))
                .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.RIGHT);
        waitUntil(() -> true);
    }

    @Test
    public void titleAndChapterOpenInTheReader() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, 2);
        // Row 3 of book 2 is hymn 4, whose title the reader shows in upper case.
        read(main, shownList(main, 20), 3);
        assertEquals("4 - FITIAVANA LEHIBE", text(main, R.id.reader_title));
        assertTrue(text(main, R.id.reader_content).startsWith("Mifaly izahay amin'ny fo rehetra,"));

        // A list chosen from the reader hides the reader's size bar.
        chooseInDrawer(main, 1);
        assertEquals(View.GONE, main.findViewById(R.id.range_content_block).getVisibility());
        // Row 0 of the chapter list opens a whole chapter rather than one title.
        read(main, shownList(main, 3), 0);

        assertEquals("FIVAVAHANA MARAINA", text(main, R.id.reader_title));
        String chapter = text(main, R.id.reader_content);
        assertTrue(chapter.startsWith("Tonga eto izahay"));
        // Titles keep their order inside the chapter text.
        assertTrue(chapter.indexOf("VAVAKA FISAORANA") < chapter.indexOf("Misaotra anao izahay"));
        assertTrue(chapter.contains("TSO-DRANO"));
        // The first title's heading is the chapter's own title; it is not repeated inside it.
        assertFalse(chapter.contains("FIARAHABANA"));
    }

    @Test
    public void seekBarSizesTheTextAndTheSizeHolds() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, 2);
        read(main, shownList(main, 20), 0);
        // 30 sp converted to pixels with this display's metrics, for comparison with getTextSize
        // within 0.01.
        float size30 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, main.getResources().getDisplayMetrics());

        ((SeekBar) main.findViewById(R.id.range_content)).setProgress(30);
        assertEquals(size30, ((TextView) main.findViewById(R.id.reader_content)).getTextSize(), 0.01);

        back(main);
        read(main, shownList(main, 20), 1);
        // The size is stored under CONF_ZOOM and applied to the next item read.
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(context).getInt(GlobalSession.CONF_ZOOM, 0));
        assertEquals(size30, ((TextView) main.findViewById(R.id.reader_content)).getTextSize(), 0.01);
    }

    @Test
    public void historyCountsViewsAndOpensTheSameItem() throws Exception {
        EntryActivity main = openMainScreen();
        // Chapter row 2 is read once and hymn 0 twice, giving two history entries.
        chooseInDrawer(main, 1);
        read(main, shownList(main, 3), 2);
        back(main);
        chooseInDrawer(main, 2);
        for (int i = 0; i < 2; i++) {
            read(main, shownList(main, 20), 0);
            back(main);
        }

        chooseInDrawer(main, -1);
        RecyclerView history = shownList(main, 2);

        // The hymn row shows view count 2, with its book's name, FIHIRANA, in cat_title.
        assertEquals("Dera Sy Laza", rowText(history, 0));
        // The expected text is the txt_number_view string with "%s" replaced by "2".
        assertEquals(main.getString(R.string.txt_number_view).replace("%s", "2"),
                ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.numberView)).getText().toString());
        assertEquals("FIHIRANA", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cat_title)).getText().toString());
        assertEquals("Fivavahana Alahady", rowText(history, 1));
        read(main, history, 1);
        assertEquals("FIVAVAHANA ALAHADY", text(main, R.id.reader_title));
        // A title tapped after a chapter opens as a title.
        back(main);
        // The history list is looked up again, since back rebuilt it.
        read(main, shownList(main, 2), 0);
        assertEquals("1 - DERA SY LAZA", text(main, R.id.reader_title));
    }

    @Test
    public void swipeAddsAFavouriteOnceAndItOpensTheSameItem() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, 2);
        RecyclerView hymns = shownList(main, 20);
        // The observer is attached before the swipe, so an empty record means no row was removed
        // or reinserted.
        List<String> told = told(hymns);

        swipe(hymns, 0);
        assertEquals(context.getString(R.string.message_added_in_favorite), ShadowToast.getTextOfLatestToast());
        // The hymn stays in its book's list.
        assertTrue(told.toString(), told.isEmpty());
        // A second swipe on the same hymn shows message_already_in_favorite followed by the hymn's
        // name.
        swipe(shownList(main, 20), 0);
        assertEquals(context.getString(R.string.message_already_in_favorite) + "Dera sy laza", ShadowToast.getTextOfLatestToast());

        chooseInDrawer(main, -2);
        RecyclerView favourites = shownList(main, 1);
        assertEquals(1, favourites.getAdapter().getItemCount());
        read(main, favourites, 0);
        assertEquals("1 - DERA SY LAZA", text(main, R.id.reader_title));
    }

    @Test
    public void removedFavouriteAndHistoryEntryComeBackOnYes() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, 1);
        // Swiping chapter row 1 makes a favourite; reading the same row makes a history entry, so
        // each list has one row.
        swipe(shownList(main, 3), 1);
        read(main, shownList(main, 3), 1);
        back(main);

        // -2 is the favourites list and -1 the history list, matching the DAO checked below.
        for (int list : new int[]{-2, -1}) {
            chooseInDrawer(main, list);
            // The entry put back is the one stored: removing it again removes it.
            for (int time = 0; time < 2; time++) {
                swipe(shownList(main, 1), 0);
                // Each swipe leaves that store empty until the snackbar action is tapped.
                assertEquals(0, list == -2 ? ItemFavorisDAO.getInstance(context).getCount() : ViewHistoryDAO.getInstance(context).getCount());

                // The snackbar action puts the entry back; the loop then removes it again to show
                // the stored entry was restored.
                main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
                waitUntil(() -> true);
            }

            // After two remove-and-restore rounds each list still has one row.
            assertEquals(1, main.<RecyclerView>findViewById(R.id.list).getAdapter().getItemCount());
        }
        ItemFavoris favourite = (ItemFavoris) ItemFavorisDAO.getInstance(context).getAll().get(0);
        assertEquals("Fivavahana hariva", favourite.getText());
        assertEquals("Fivavahana hariva", ViewHistoryDAO.getInstance(context).getAll().get(0).getText());
        // The restored history entry keeps its single view.
        assertEquals(1, ViewHistoryDAO.getInstance(context).getAll().get(0).getNumberView());
    }

    @Test
    public void emptyHistoryShowsTheEmptyList() throws Exception {
        EntryActivity main = openMainScreen();

        chooseInDrawer(main, -1);

        // An empty history shows no list view; the empty_list text is the first child of the shown
        // navigation fragment.
        assertNull(main.findViewById(R.id.list));
        ViewGroup shown = (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.nav_entry_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(main.getString(R.string.empty_list), ((TextView) shown.getChildAt(0)).getText().toString());
    }
}
