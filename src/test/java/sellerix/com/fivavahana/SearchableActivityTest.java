/*
 * Runs the search screen as the system's search dialog would, with an ACTION_SEARCH intent
 * carrying the query, over the built-in books with book 2 selected. Tests read the hits from the
 * result RecyclerView, open a hit into the reader, and query the suggestion provider to see which
 * past queries the dialog would offer. Saved queries build up in the provider across the searches
 * of one test. The order of those searches therefore decides the suggestion order checked at the
 * end.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.Activity.SearchUpdateActivity;
import sellerix.com.fivavahana.Activity.SearchableActivity;
import sellerix.com.fivavahana.database.SearchSuggestionProvider;
import sellerix.com.fivavahana.utils.GlobalSession;

import java.util.ArrayList;
import java.util.List;

/** Search in the current book, as the system's search dialog starts it. */
public class SearchableActivityTest extends AppTestBase {

    private SearchableActivity search(String query) throws InterruptedException {
        storeBuiltInBooks();
        // The screen searches the book selected in this global field, so it must be set before the
        // activity is built.
        GlobalSession.CURRENT_BOKY_ID_SELECTED = 2;
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
        SearchableActivity screen = Robolectric.buildActivity(SearchableActivity.class, intent).setup().get();
        waitUntil(() -> true);
        return screen;
    }

    private static String text(SearchableActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void numberFindsItsTitleAndTheHitOpensItsLyrics() throws Exception {
        // A number matches the title with that number: there is exactly one hit, labelled as
        // number, dash, title.
        SearchableActivity screen = search("5");
        RecyclerView hits = screen.findViewById(R.id.listView);
        assertEquals(1, hits.getAdapter().getItemCount());
        assertEquals("5 - Fiadanana", rowText(hits, 0));

        // Tapping the hit shows the reader in the same activity, so the test waits for the
        // reader's title view to appear.
        tapRow(hits, 0);
        waitUntil(() -> screen.findViewById(R.id.reader_title) != null);

        assertEquals("FIHIRANA", screen.getSupportActionBar().getTitle());
        // The reader shows the title line in capitals, unlike the list row checked above.
        assertEquals("5 - FIADANANA", text(screen, R.id.reader_title));
        assertEquals("Fiverenana", text(screen, R.id.sasin_teny));
        assertTrue(text(screen, R.id.reader_content).startsWith("Mankasitraka izahay amin'ny fo rehetra,"));
    }

    /** What the search dialog suggests for the typed text, as it asks the app's provider. */
    private List<String> suggestions(String typed) {
        List<String> shown = new ArrayList<>();
        // The URI is the provider's suggestion path, and the typed text goes in as the only
        // selection argument.
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://" + SearchSuggestionProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY),
                null, " ?", new String[]{typed}, null)) {
            // Collects column SUGGEST_COLUMN_TEXT_1 of every row in the cursor's order.
            // getColumnIndexOrThrow fails the test if the provider has no such column.
            while (cursor.moveToNext()) {
                shown.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            }
        }
        return shown;
    }

    @Test
    public void wordFindsEveryTitleHoldingItAndEachQueryIsSuggestedLater() throws Exception {
        // Before any search nothing is saved, so an empty text gets no suggestions.
        assertEquals(List.of(), suggestions(""));
        SearchableActivity screen = search("vaovao");

        RecyclerView hits = screen.findViewById(R.id.listView);
        // Two titles hold the word, and the row numbered 2 comes first.
        assertEquals(2, hits.getAdapter().getItemCount());
        assertEquals("2 - Andro Vaovao", rowText(hits, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_result).getVisibility());

        // Each query is saved in the background, one with no hits too.
        waitUntil(() -> suggestions("").size() == 1);
        // Each wait sees one more saved query before the next search starts, so the saves cannot
        // overlap.
        search("12");
        waitUntil(() -> suggestions("").size() == 2);
        search("mofomamy");
        waitUntil(() -> suggestions("").size() == 3);
        // The newest query comes first, and the one that found nothing is kept like the others.
        assertEquals(List.of("mofomamy", "12", "vaovao"), suggestions(""));
        // Filtering by "va" keeps vaovao and drops 12 and mofomamy, which do not hold that text.
        assertEquals(List.of("vaovao"), suggestions("va"));
    }

    @Test
    public void wordFoundNowhereShowsTheEmptyTextWithTheQuery() throws Exception {
        SearchableActivity screen = search("xyz");

        // A word with no hits shows the empty view, whose text is the format string filled with
        // the query.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_result).getVisibility());
        assertEquals(screen.getString(R.string.empty_result_search, "xyz"), text(screen, R.id.empty_result_search));
    }

    @Test
    public void menuOpensTheMainScreenOrTheUpdateAsACleanTask() throws Exception {
        // Both menu items are tried, each on a fresh screen, because the screen finishes after its
        // item is chosen.
        for (int item : new int[]{R.id.action_menu_return, R.id.action_search_update}) {
            SearchableActivity screen = search("5");

            screen.onOptionsItemSelected(new RoboMenuItem(item));

            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(item == R.id.action_menu_return ? EntryActivity.class.getName() : SearchUpdateActivity.class.getName(),
                    next.getComponent().getClassName());
            // Each target must be started with CLEAR_TASK, and this screen must be finishing.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(screen.isFinishing());
        }
    }
}
