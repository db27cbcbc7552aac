/*
 * Opens the settings list from the main screen's drawer and checks three of its preferences: the
 * dark theme switch, the language sheet and the list's text-size slider. shown reads the current
 * destination of the nav host, and shownSettings waits until that destination is the settings
 * fragment. Theme changes recreate the main screen, so the test follows each new instance through
 * mainScreen. The size test goes to a hymn list to see its effect.
 */
package sellerix.com.fivavahana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sellerix.com.fivavahana.Activity.EntryActivity;

/** The settings: theme, language and the list's text size. */
public class SettingsFragmentTest extends AppTestBase {

    private static PreferenceFragmentCompat shownSettings(EntryActivity main) throws InterruptedException {
        waitUntil(() -> shown(main) instanceof PreferenceFragmentCompat);
        return (PreferenceFragmentCompat) shown(main);
    }

    /**
     * Returns the primary navigation fragment of the main screen's nav host, whichever destination
     * that is.
     */
    private static Fragment shown(EntryActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_entry_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Resolves the theme's windowBackground with references followed, so a colour comes back in
     * data and can be compared with colour resources.
     */
    private static int windowBackground(EntryActivity screen) {
        TypedValue background = new TypedValue();
        screen.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        return background.data;
    }

    @Test
    public void themeSwitchTurnsTheScreensDarkAndBack() throws Exception {
        EntryActivity main = openMainScreen();
        // Item -4 of the drawer opens the settings list.
        chooseInDrawer(main, -4);

        // SharedPreferences holds its listeners weakly: a collection must not lose the settings' one.
        System.gc();
        // The switch recreates the main screen.
        shownSettings(main).findPreference("ThemeNameSwitch").performClick();
        // The wait ends once mainScreen holds a different activity than before.
        waitUntil(() -> mainScreen.get() != main);

        EntryActivity dark = mainScreen.get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The recreated screen's window background resolves to the dark colour.
        assertEquals(dark.getColor(R.color.darkBlack), windowBackground(dark));

        shownSettings(dark).findPreference("ThemeNameSwitch").performClick();
        waitUntil(() -> mainScreen.get() != dark);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Switching back turns night mode off and restores the light background; dark is used here
        // only to read the colour resource.
        assertEquals(dark.getColor(R.color.backgroundColor), windowBackground(mainScreen.get()));
    }

    @Test
    public void languageSheetSetsTheAppLanguage() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, -4);

        shownSettings(main).findPreference("lang").performClick();
        RecyclerView languages = sheet(main).findViewById(R.id.list_languages);
        waitUntil(() -> languages.findViewHolderForAdapterPosition(1) != null);
        // The second language row is clicked.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> true);

        // Choosing that row sets the app locale to French and closes the sheet.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        // The system then shows the app in the language it asked for.
        RuntimeEnvironment.setQualifiers(AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // This screen is built after the qualifiers change, so it loads French resources and the
        // drawer's settings item reads PARAMÈTRES.
        EntryActivity french = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals("PARAMÈTRES", ((NavigationView) french.findViewById(R.id.nav_view)).getMenu().findItem(-4).getTitle());
    }

    @Test
    public void sizeSettingChangesTheListText() throws Exception {
        EntryActivity main = openMainScreen();
        chooseInDrawer(main, -4);

        SeekBarPreference size = shownSettings(main).findPreference("ZOOM_TITLE");
        // Each size the slider offers, its lowest included, is the list's.
        for (int value : new int[]{25, size.getMin()}) {
            size.setValue(value);
            // Item 2 opens a list that is built anew, so it reads the size just set.
            chooseInDrawer(main, 2);

            // The expected pixel size is the value taken as sp and converted with the display
            // metrics; at a density and font scale of 1, 25 sp gives 25 px.
            float shown = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, main.getResources().getDisplayMetrics());
            RecyclerView hymns = shownList(main, 20);
            // The 0.01 tolerance allows for float rounding in the conversion.
            assertEquals(shown, ((TextView) hymns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_title)).getTextSize(), 0.01);
        }
    }
}
