/*
 * Shows search results for the book whose id is in GlobalSession.CURRENT_BOKY_ID_SELECTED, inside
 * a navigation host. When a search intent arrives, either at creation or through onNewIntent, the
 * query is saved to recent suggestions. It is then matched against that book's titles through
 * TitleDAO, and the matches fill a one-column RecyclerView or an empty-result message is shown.
 * Tapping a result stores the selection in GlobalSession and navigates to the reader fragment with
 * the book's upper-case name. The options menu leads back to the entry screen or, when a network
 * is available, to the update screen.
 */
package sellerix.com.fivavahana.Activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.ViewAdapter.SearchItemViewAdapter;
import sellerix.com.fivavahana.database.BookDAO;
import sellerix.com.fivavahana.database.Model.Book;
import sellerix.com.fivavahana.database.Model.Chapter;
import sellerix.com.fivavahana.database.Model.Content;
import sellerix.com.fivavahana.database.Model.ItemModel;
import sellerix.com.fivavahana.database.SearchSuggestionProvider;
import sellerix.com.fivavahana.database.TitleDAO;
import sellerix.com.fivavahana.databinding.SearchableBinding;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Webservice;

import java.util.ArrayList;
import java.util.List;

public class SearchableActivity extends CommonActivity {

    /**
     * Built in prepareNavigation and read by onSupportNavigateUp, so it is null until
     * prepareNavigation has run.
     */
    private AppBarConfiguration appBarConfiguration;
    private SearchableBinding bindingActivity;
    private ListView listView;
    /**
     * Set in prepareNavigation; ResultItemListener navigates with it, so taps on results rely on
     * that method having run.
     */
    private NavController navController;

    @Override
    public void onCreate(final Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        bindingActivity = SearchableBinding.inflate(getLayoutInflater());
        View root = bindingActivity.getRoot();

        setContentView(root);

        Toolbar toolbar = bindingActivity.toolbar;
        setSupportActionBar(toolbar);

        // The action bar is the toolbar installed just above, so it exists at this point.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs after setContentView because the search and the navigation setup both look up views
        // and the nav host in the inflated layout.
        prepareNavigation();
    }

    /**
     * OPTIONS MENU
     */
    // Creation du menu
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchable, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        Intent nextActivity = null;
        switch (item.getItemId()) {
            case R.id.action_menu_return:

                // NEW_TASK with CLEAR_TASK empties the current task, so the target becomes its
                // only activity.
                nextActivity = new Intent(
                        getApplicationContext(),
                        EntryActivity.class
                );
                nextActivity.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                break;
            case R.id.action_search_update:

                // VERIFIER QU'IL Y A CONNEXION
                if( Webservice.getInstance().checkNetworkConnection()){

                    nextActivity = new Intent(
                            getApplicationContext(),
                            SearchUpdateActivity.class
                    );

                    nextActivity.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                    );
                } else {
                    // Without a network no target is chosen, so nextActivity stays null and the
                    // screen stays open.
                    Toast.makeText(getApplicationContext(), R.string.message_no_internet, Toast.LENGTH_LONG).show();
                }

                break;

        }

        // nextActivity is null for any other menu item and for the no-network case.
        if(nextActivity!=null){
            finish();
            startActivity(nextActivity);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * handleSearch runs before the nav controller is looked up; doSearch only needs the result
     * views, which setContentView has already inflated.
     */
    protected void prepareNavigation(){


        // Effectue la recherche que si il a été demandé
        handleSearch();


        navController = Navigation.findNavController(this,R.id.nav_searchable_fragment);
        appBarConfiguration = new AppBarConfiguration.Builder(
                navController.getGraph()
        ).build();

        NavigationUI.setupActionBarWithNavController(this,navController, appBarConfiguration);

    }

    /**
     * Goes up in the search graph, falling back to the default behaviour. If the current intent
     * still carries a non-empty query, the nav state is restored from the intent extras and the
     * activity is recreated, so onCreate runs the search again.
     */
    public boolean onSupportNavigateUp() {
        NavController searchNavControl = Navigation.findNavController(this, R.id.nav_searchable_fragment);
        Intent intent = getIntent();
        String searchQuery = intent.getStringExtra(SearchManager.QUERY);
        Log.d("DEBUG_SEARCH", " Re search => " + searchQuery);

        boolean result = NavigationUI.navigateUp(searchNavControl, appBarConfiguration) || super.onSupportNavigateUp();
        Log.d("DEBUG_SEARCH", " Re search => " + searchNavControl.getCurrentDestination().getDisplayName());

        if(searchQuery != null && !searchQuery.isEmpty()){
            searchNavControl.restoreState(intent.getExtras());
            recreate();
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that handleSearch, which reads getIntent, sees the new
        // query rather than the one the activity was first started with.
        setIntent(intent);

        handleSearch();


    }

    /**
     * ACTION_SEARCH records the query and searches; ACTION_VIEW, sent when a suggestion is picked,
     * only shows a toast with the intent data; any other action does nothing.
     */
    private void handleSearch(){
        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_SEARCH.equals(action)) {

            // runs the submitted query
            String query = intent.getStringExtra(SearchManager.QUERY);
            new SearchRecentSuggestions(this, SearchSuggestionProvider.AUTHORITY, SearchSuggestionProvider.MODE)
                    .saveRecentQuery(query, null);
            doSearch(query);

        } else if (Intent.ACTION_VIEW.equals(action)) {

            Toast.makeText(
                    this,
                    "selected search suggestion " + intent.getDataString(),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    // Lancer la recherche dans le livre courant
    private void doSearch(String query){
        // The DAO returns a raw List, and each element is cast to ItemModel as it is copied into
        // searchResult.
        List<ItemModel> searchResult = new ArrayList<ItemModel>();
        List<Content> subtitlesResult = new ArrayList<Content>();
        TitleDAO dao = TitleDAO.getInstance(this);
        List searchFound = dao.searchByBookId(
                GlobalSession.CURRENT_BOKY_ID_SELECTED,
                query
        );


        LinearLayout emptySearchResult = findViewById(R.id.empty_result);

        // With matches, the empty layout is hidden and a new adapter replaces any earlier results.
        // With none, the query is formatted into the empty-result text, so a search for "x" shows
        // that string with "x" filled in.
        if(searchFound.size() > 0 ){

            emptySearchResult.setVisibility(View.GONE);
            for( int i = 0; i < searchFound.size(); i++ ){
                searchResult.add((ItemModel) searchFound.get(i));
            }


            RecyclerView list = findViewById(R.id.listView);
            // A grid with a span count of one lays the results out as a single column.
            list.setLayoutManager(new GridLayoutManager(this,1));
            list.setAdapter(new SearchItemViewAdapter(searchResult, new ResultItemListener()));

        }else {


            TextView txtEmptyResult = findViewById(R.id.empty_result_search);
            txtEmptyResult.setText(
                this.getString(
                        R.string.empty_result_search,
                        query
                )
            );

            emptySearchResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner class so that it can reach navController and the activity context when a result is
     * tapped.
     */
    public class ResultItemListener {
        public void onListFragmentInteraction(ItemModel item) {
            Bundle bundleChapterId = new Bundle();

            Log.i("DEBUG_BE", Long.toString(GlobalSession.CURRENT_BOKY_ID_SELECTED));

            // A title item is stored whole in CURRENT_TITLE_CONTENT. Any other item stores its id
            // in CURRENT_CHAPTER_ID_SELECTED, and a Chapter also puts 1 under
            // INTENT_ID_BOOK_FIELD.
            if(item.isTitle()){
                GlobalSession.CURRENT_TITLE_CONTENT = item;
            } else {
                if(item instanceof Chapter){
                    bundleChapterId.putLong(GlobalSession.INTENT_ID_BOOK_FIELD, 1L);
                }
                GlobalSession.CURRENT_CHAPTER_ID_SELECTED = item.getId();
            }

            Book currentBook = BookDAO
                    .getInstance(getBaseContext())
                    .getById(GlobalSession.CURRENT_BOKY_ID_SELECTED);

            // Whatever kind of item was tapped, the bundle always carries the current book's
            // upper-case name for the reader fragment.
            bundleChapterId.putString(
                    GlobalSession.INTENT_TITLE_BOOK_FIELD,
                    currentBook.getNameUpperCase()
            );


            navController.navigate( R.id.readerContentFragment, bundleChapterId);

        }
    }

}
