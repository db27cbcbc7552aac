/*
 * Serves recent search queries as suggestions by configuring the platform's recent-suggestions
 * provider with this authority, in a mode that stores queries only.
 */
package sellerix.com.fivavahana.database;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "sellerix.com.fivavahana.database.SearchSuggestionProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
