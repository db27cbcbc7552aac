/*
 * Sends a drawer tap to a destination of the activity's NavController. Two fixed ids open the
 * settings graph and the about screen. Every other id opens the list fragment, with a book id and
 * the tapped title in its arguments. On every path the drawer then closes, and true is returned so
 * the tapped item shows as selected.
 */
package sellerix.com.fivavahana.EventListener;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import sellerix.com.fivavahana.Activity.EntryActivity;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.utils.GlobalSession;

import com.google.android.material.navigation.NavigationView;

/**
 * The drawer's listener. A book id (or 7, KAROLY) and the negative ids -3 (book 1's chapters), -1
 * (history) and -2 (favourites) open the list; -4 opens the settings and -5 about.
 */
public class MenuDrawerNavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    private final EntryActivity activity;

    public MenuDrawerNavItemSelectedListener(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // getItemId returns an int, widened here to long so it can be compared and stored with
        // book ids without casts.
        long id = item.getItemId();
        if (id == -4) {
            activity.getNavController().navigate(R.id.nav_graph_setting);
        } else if (id == -5) {
            activity.getNavController().navigate(R.id.aboutFragment);
        } else {
            // LITORIJIA lists the chapters of book 1.
            long bookId = (id == -3) ? 1 : id;
            String title = item.getTitle().toString();
            // ListFragment takes a positive selected id, and that book's name, over its arguments,
            // so the selection is set for every list. LITORIJIA keeps its own negative id there, so
            // that it shows under its own label.
            GlobalSession.CURRENT_BOKY_ID_SELECTED = id;
            Bundle bundle = new Bundle();
            // For id -3 the bundle carries book 1 while the session keeps -3. For a book id such
            // as 4, both are 4.
            bundle.putLong(GlobalSession.INTENT_ID_BOOK_FIELD, bookId);
            bundle.putString(GlobalSession.INTENT_TITLE_BOOK_FIELD, title);
            activity.getSupportActionBar().setTitle(title);
            // Called before navigating, while the title is already set on the action bar.
            activity.toggleSearchMenu();
            activity.getNavController().navigate(R.id.listFragment2, bundle);
        }
        // Reached by all three branches, so any choice leaves the drawer closed.
        activity.getDrawer().closeDrawer(GravityCompat.START);
        return true;
    }
}
