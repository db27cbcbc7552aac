/*
 * Main screen: hosts the navigation graph in nav_entry_fragment under a toolbar and a side drawer
 * whose menu is built at runtime from stored books plus fixed entries. On creation it publishes
 * the context in GlobalSession, applies the theme, inflates the binding, builds the drawer and
 * ties the action bar to the NavController. The drawer toggle and up navigation both need the
 * toolbar and drawer from the binding, so these steps must follow inflation. Reaching
 * listFragment2 loads a banner and adjusts content padding for network access. Menu items open
 * search, about, search-update or a chapter filter sheet.
 */
package sellerix.com.fivavahana.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.EventListener.MenuDrawerNavItemSelectedListener;
import sellerix.com.fivavahana.Fragment.Dialog.ActionSheetChapterFragment;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.database.BookDAO;
import sellerix.com.fivavahana.database.Model.Book;
import sellerix.com.fivavahana.databinding.EntryActivityBinding;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;
import sellerix.com.fivavahana.utils.Webservice;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntryActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;
    private EntryActivityBinding bindingActivity;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private NavController navController;
    private SharedPreferences sharedPreferences;
    private MenuDrawerNavItemSelectedListener menuDrawerNavItemSelectedListener;
    /**
     * Both menu items stay null until onCreateOptionsMenu inflates R.menu.main; toggleSearchMenu
     * checks for that.
     */
    private MenuItem searchMenuItem;
    private MenuItem filterChapterMenuItem;
    private final String TAG ="Main_ERROR_ADDMOBS";

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GlobalSession.CURRENT_CONTEXT = getApplicationContext();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Preferences and the global context are set before super.onCreate, so anything reached
        // from it can already use them.
        super.onCreate(savedInstanceState);
        // Theme handling runs before the layout is inflated below, so the views are created under
        // it.
        Utility.switchTheme(this);
        bindingActivity = EntryActivityBinding.inflate(getLayoutInflater());
        setContentView(bindingActivity.getRoot());

        drawer = bindingActivity.drawerLayout;
        navigationView = bindingActivity.navView;

        // The drawer menu is filled before the action bar is set up; filling it also sets the
        // toolbar title to the first book's name.
        buildMenuDrawer();
        setSupportActionBar(bindingActivity.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        navController = Navigation.findNavController(this, R.id.nav_entry_fragment);

        // Building from the whole graph makes its start destination top-level, so the up button
        // there is linked to the drawer instead of popping.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph())
                .setDrawerLayout(drawer).build();


        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        //BANNER
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {

            // Each arrival at listFragment2 reloads the banner. When the global page marker says a
            // book list is showing, the launching intent's extras also become default arguments
            // for this destination.
            if (destination.getId() == R.id.listFragment2) {
                if (GlobalSession.CURRENT_PAGE == GlobalSession.PAGE_ITEM_LIST_BOOK){
                    destination.addInDefaultArgs(getIntent().getExtras());
                }
                loadBanner();
                String idCurrent = Long.toString(GlobalSession.CURRENT_BOKY_ID_SELECTED);
                Log.d("DEBUG_INIT","id => "+idCurrent);
            }
        });
        // Log back navigation events
        navController.setOnBackPressedDispatcher(new OnBackPressedDispatcher(
                ()->  {
                    Log.d("DEBUG_BE", "ON BACK runner =>" + navController.getCurrentDestination().getDisplayName());
                },
                (handleBackInProgress)->{
                    Log.d("DEBUG_BE","ON BACK onHasEnabledCallbacksChanged => "+navController.getCurrentDestination().toString());
                }
        ));

        Log.d("DEBUG_INIT","CURRENT PAGE =>"+GlobalSession.CURRENT_PAGE);
        if(GlobalSession.CURRENT_PAGE!=GlobalSession.PAGE_ITEM_LIST_BOOK){

        }

        // Once setup finishes, the global context is switched from the application context to this
        // activity.
        GlobalSession.CURRENT_CONTEXT = this;
    }

    /**
     * Builds the drawer: the toggle keeps the hamburger icon in step with the drawer state, and
     * item clicks go to MenuDrawerNavItemSelectedListener. Books are read at fixed indices 0 to 4,
     * so at least five stored books are required. Each book's id, narrowed to int, becomes its
     * menu item id, while the fixed entries use 7 and the ids -1 to -5.
     */
    private void buildMenuDrawer(){
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawer,
                bindingActivity.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(new MenuDrawerNavItemSelectedListener(this));
        BookDAO bookDAO = BookDAO.getInstance(this.getApplicationContext());

        Book[] listBoky = bookDAO.getAll();

        Menu my_menu = navigationView.getMenu();

        // Books 0, 3 and 4 form the bookMenu group; index 0 also provides the toolbar title.
        MenuItem item = my_menu.add(R.id.bookMenu,(int) listBoky[0].getId(),0,listBoky[0].getNameUpperCase());
        item.setIcon(R.drawable.ic_book_eem);
        bindingActivity.toolbar.setTitle(listBoky[0].getNameUpperCase());

        MenuItem item4 = my_menu.add(R.id.bookMenu,(int) listBoky[3].getId(),0,listBoky[3].getNameUpperCase());
        item4.setIcon(R.drawable.ic_book_eem);

        MenuItem item5 = my_menu.add(R.id.bookMenu,(int) listBoky[4].getId(),0,listBoky[4].getNameUpperCase());
        item5.setIcon(R.drawable.ic_book_eem);

        MenuItem item3 = my_menu.add(R.id.bookMenu,-3,0,getString(R.string.other_menu_litorijia).toUpperCase());
        item3.setIcon(R.drawable.ic_book_eem);

        // Books 1 and 2 and the fixed KAROLY entry form otherGroupMenu1 with the music icon.
        MenuItem item_boky_2 = my_menu.add(R.id.otherGroupMenu1,(int) listBoky[1].getId(),0,listBoky[1].getNameUpperCase());
        item_boky_2.setIcon(R.drawable.ic_music);

        MenuItem item_boky_3 = my_menu.add(R.id.otherGroupMenu1,(int) listBoky[2].getId(),0,listBoky[2].getNameUpperCase());
        item_boky_3.setIcon(R.drawable.ic_music);

        MenuItem item_boky_7 = my_menu.add(R.id.otherGroupMenu1,7,0,"KAROLY");
        item_boky_7.setIcon(R.drawable.ic_music);

        // Visited, favorites, settings and about share otherGroupMenu with ids -1, -2, -4 and -5;
        // the other_menu_litorijia entry above uses -3.
        MenuItem item1 = my_menu.add(R.id.otherGroupMenu,-1,0,getString(R.string.other_menu_visited).toUpperCase());
        item1.setIcon(R.drawable.ic_history);

        MenuItem item2 = my_menu.add(R.id.otherGroupMenu,-2,0,getString(R.string.other_menu_favorites).toUpperCase());
        item2.setIcon(R.drawable.ic_favori);



        MenuItem item8 = my_menu.add(R.id.otherGroupMenu,-4,0,getString(R.string.other_menu_settings).toUpperCase());
        item8.setIcon(R.drawable.ic_menu_manage);

        MenuItem item9 = my_menu.add(R.id.otherGroupMenu,-5,0,getString(R.string.title_activity_about).toUpperCase());
        item9.setIcon(R.drawable.ic_circle_info_solid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        searchMenuItem = menu.findItem(R.id.menu_search);
        filterChapterMenuItem = menu.findItem(R.id.action_filter_chapter);
        // This runs only after both fields are set, so visibility applies to the freshly inflated
        // items.
        this.toggleSearchMenu();
        return true;
    }

    public void toggleSearchMenu(){
        // instanceof also rejects null, so calls made before the options menu exists do nothing.
        if(this.searchMenuItem instanceof MenuItem){
            // Search shows only for a selected book id above 1: id 0 or 1 hides it, id 2 shows it.
            // The chapter filter is always hidden here.
            if(GlobalSession.CURRENT_BOKY_ID_SELECTED<= 1){
                searchMenuItem.setVisible(false);
            }else{
                searchMenuItem.setVisible(true);
            }
            List<Long> currentBokyId = new ArrayList<Long>();
            currentBokyId.add(Long.valueOf(1));
            currentBokyId.add(Long.valueOf(2));
            currentBokyId.add(Long.valueOf(4));
            filterChapterMenuItem.setVisible(false);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // intent stays null unless the search-update case finds a network, so only that case
        // starts an activity after the switch.
        Intent intent = null;
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.menu_search:
                super.onSearchRequested();
                break;
            case R.id.action_about:
                getNavController().navigate(R.id.aboutFragment);
                break;
            case R.id.action_search_update:
                if(Webservice.getInstance().checkNetworkConnection()){
                    intent = new Intent(getApplicationContext(), SearchUpdateActivity.class);
                    // These flags start SearchUpdateActivity in a fresh task and clear the current
                    // one, so this screen is not kept behind it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }else {
                    Toast.makeText(getApplicationContext(), R.string.set_connection, Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.action_filter_chapter:
                ActionSheetChapterFragment actionSheetChapterFragment = new ActionSheetChapterFragment();
                actionSheetChapterFragment.show(getSupportFragmentManager(), GlobalSession.CURRENT_PAGE_NAME);
                break;

        }
        if(intent!=null){
            startActivity(intent);
        }
        // Every item, handled or not, is still passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {

        NavController navController = Navigation.findNavController(this, R.id.nav_entry_fragment);
        // Up goes through NavigationUI with the same configuration, so at a top-level destination
        // it opens the drawer and elsewhere it pops. When NavigationUI does nothing, the default
        // behavior applies.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    public NavController getNavController(){
        return this.navController;
    }

    public DrawerLayout getDrawer(){
        return this.drawer;
    }

    @Override
    protected void onResume() {
        Log.d("DEBUG_UPDATE_THEME","On restart Theme");
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            Log.d("DEBUG_BE", "Current view => " + currentFocus.getResources().toString());
        }
        Log.d("DEBUG_BE", "On back pressed Entry ");
        // An open drawer consumes the back press; only with the drawer closed does normal back
        // navigation run.
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }else{
            super.onBackPressed();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void recreate() {
        super.recreate();
    }

    /**
     * Shows and loads the banner when a network is available, and hides it otherwise. In both
     * cases it pads main and rangeContentBlock by a multiple of densityDp / 160. That is integer
     * division: the fallback 440 gives 2, so 60 becomes 120 px of top padding, and a stable
     * density of 480 gives 3 and 180 px.
     */
    private void loadBanner() {
        adView = bindingActivity.adView;

        int densityDp = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ?
                DisplayMetrics.DENSITY_DEVICE_STABLE : 440;
        if(Webservice.getInstance().checkNetworkConnection()){
            bindingActivity.adView.setVisibility(View.VISIBLE);
            Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // The SDK is initialized on every banner load, and its completion callback is empty,
            // so loading does not wait for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Set your test devices.
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(Arrays.asList("ABCDEF012345","M2101K7BNY"))
                            .build();
            MobileAds.setRequestConfiguration(configuration);

            AdRequest adRequest = new AdRequest.Builder().build();
            Log.d(TAG, "LOAD View");
            // A new request is skipped while one is still in flight, since each visit to
            // listFragment2 calls this method again.
            if(!adView.isLoading()){
                adView.loadAd(adRequest);
            }

            Log.d(TAG, " Density => " + densityDp);
            // With an ad, main gets top and bottom padding and the content block a 70-unit bottom
            // gap. Without one, main loses its bottom padding and the gap shrinks to 40.
            bindingActivity.main.setPadding(0, 60*(densityDp/160), 0, 60*(densityDp/160));
            bindingActivity.rangeContentBlock.setPadding(0, 0, 0, 70*(densityDp/160));
        }else {
            Log.d(TAG,"adView GONE");
            adView.setVisibility(View.GONE);
            bindingActivity.main.setPadding(0, 60*(densityDp/160), 0, 0);
            bindingActivity.rangeContentBlock.setPadding(0, 0, 0, 40*(densityDp/160));
        }
    }

    /**
     * Computes an anchored adaptive banner size from the ad container width in dp, which is its
     * pixel width divided by the display density. A container not yet laid out reports width 0 and
     * falls back to the full screen width; for example, 1080 px at density 2.75 gives 392 dp after
     * truncation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
