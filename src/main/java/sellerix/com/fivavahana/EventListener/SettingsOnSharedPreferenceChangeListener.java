/*
 * Listener registered on shared preferences that reacts to two keys and ignores all others. The
 * theme key triggers a theme switch and a recreate, and the language key sets the app's locales
 * from the stored string.
 */
package sellerix.com.fivavahana.EventListener;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import sellerix.com.fivavahana.utils.Utility;

/**
 * Applies the settings as they change: the theme switch recreates the activity in the chosen theme,
 * the language list sets the app's locales.
 */
public class SettingsOnSharedPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final AppCompatActivity activity;

    public SettingsOnSharedPreferenceChangeListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("ThemeNameSwitch".equals(key)) {
            // The switch runs before recreate, so the new activity instance is built after it.
            Utility.switchTheme(activity);
            activity.recreate();
        } else if ("lang".equals(key)) {
            // The stored value is read as comma-separated language tags. A missing value falls
            // back to the empty default.
            AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(sharedPreferences.getString(key, ""))
            );
        }
    }
}
