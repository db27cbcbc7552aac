/*
 * Base activity that, on creation, stores the application context in GlobalSession, loads the
 * default shared preferences, and applies the saved dark or light theme and the saved app
 * language. Subclasses can wire a back-to-home button through setBackButtonToolBar. A nested
 * listener logs preference changes against the activity it was built with.
 */
package sellerix.com.fivavahana.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.EventListener.OnClickBackToHome;
import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;

public class CommonActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalSession.CURRENT_CONTEXT = getApplicationContext();
        // Preferences must be assigned before switchTheme runs, because it reads both the theme
        // flag and the language from this field.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        //using default pref
        switchTheme();

    }

    public void switchTheme(){
        // A missing "ThemeNameSwitch" key counts as false, so a fresh install gets MODE_NIGHT_NO
        // and LightTheme.
        boolean hasDarkTheme = sharedPreferences.getBoolean("ThemeNameSwitch", false);
        if (hasDarkTheme){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setTheme(R.style.DarkTheme);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setTheme(R.style.LightTheme);
        }

        String default_lang_code = Utility.getCurrentLocale().getLanguage();
        Log.d("DEBUG_INIT","Lang->"+default_lang_code);
        // A saved "lang" tag wins; with none stored, the current locale's language code is passed
        // back in, so the app keeps that language.
        AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(
                        sharedPreferences.getString("lang",default_lang_code)
                )
        );

    }

    protected void setBackButtonToolBar(Context context){
        Button but  =  findViewById(R.id.btn_back_home);
        // Layouts without btn_back_home make this method a no-op.
        if(but!=null){
            but.setOnClickListener(new OnClickBackToHome(context));
            try {
                this.finalize();
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Keeps the activity and preferences it was given. On every change it logs the key and all
     * stored values, and for the theme key it also logs the activity's name, without changing
     * anything.
     */
    protected static class OnSharedPreferenceChangeActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
        private CommonActivity currentActivity;
        private SharedPreferences sharedPreferences;
        public OnSharedPreferenceChangeActivity(CommonActivity activity,SharedPreferences sharedPref){
            currentActivity = activity;
            sharedPreferences = sharedPref;
            Log.d("sharedPreferences1","OnSharedPreferenceChangeActivity => called");
        }
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Log.d("sharedPreferences1","Changed =>"+key);
            Log.d("sharedPreferences1",
                    this.sharedPreferences.getAll().toString());
            if(key.equals("ThemeNameSwitch")){
                Log.d("sharedPreferences1","activity =>"+currentActivity.getLocalClassName());
            }
        }
    }
}
