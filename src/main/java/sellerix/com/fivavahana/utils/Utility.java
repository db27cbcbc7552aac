/*
 * Static helpers shared across the app: server endpoint URLs derived from one base, number and
 * date formatting, and a device identifier that serves as the auth token. It also escapes strings
 * and applies the theme and language saved in shared preferences. The class holds no instance
 * state. getSerialMobile reads GlobalSession.CURRENT_CONTEXT, so that must be set first.
 * Webservice sends getSerialMobile's result as the X-AUTH-TOKEN header on every request.
 */
package sellerix.com.fivavahana.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.R;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*! \brief
 * Collection bibliotheque transversale
 */
public final class Utility {
    static public final String FIELD_START_READ_CONTENT="startReaderContent";

    /**
     * Distinct view-type ids, so a list can tell item rows from a loading row.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;


    // The "fivavahana.server_api" system property points the whole app at another server.
    static public final String SERVER_API=System.getProperty("fivavahana.server_api", "https://api.service.example/api/");
    /**
     * Every endpoint is the base plus a path, so changing SERVER_API moves them all;
     * SERVER_API_BOOK is the bare base.
     */
    static public final String SERVER_API_INIT=SERVER_API + "register.json";
    static public final String SERVER_API_GET_MOBILE_USER=SERVER_API + "get-mobile-user";
    static public final String SERVER_API_BOOK=SERVER_API;
    /**
     * The {id} placeholder is left in the text, so callers must substitute it before sending.
     */
    static public final String SERVER_API_SET_CHURCH=SERVER_API + "church/upd/{id}";
    static public final String SERVER_API_SET_SUCCESS_UPDATE=SERVER_API + "success-maj";
    static public final String SERVER_API_UPDATE_USER_INFO=SERVER_API + "update-info.json";
    static public final String SERVER_API_REMOVE_USER_INFO=SERVER_API + "remove-info.json";
    static public final String SERVER_API_GET_CHURCHS=SERVER_API + "church/list.json";
    static public final String SERVER_API_SEARCH_MAJ=SERVER_API + "find-maj.json";
    static public final String SERVER_API_PRIVACY_POLICY=SERVER_API + "privacy-policy";

    static public final String SETTING_KEY="Theme";

    /***********************************************/

    public static final long JANUARY_12_2021 = 1610409600000L;

    /***********************************************/
    /**
     * To remove number digit show int
     * Ex.: if 12.0000f print 12
     *
     * @param f_value_ the value to format
     * @return string of the float
     */
    static public final String formatNumber(float f_value_) {
        // The French format drops trailing zeros and uses a comma, e.g. 12.0f gives "12" and 12.5f
        // gives "12,5"; it keeps at most three fraction digits, so 1.23456f gives "1,235".
        return DecimalFormat.getNumberInstance(Locale.FRANCE).format(f_value_);
    }
    /***********************************************/
    /**
     * To have date
     *
     * @param _timestamp_ the time in milliseconds
     * @param _format_ the date pattern
     * @return string of the date
     * */
    static public String formatDate(long _timestamp_, String _format_) {
        // A new formatter is built on each call, using the default locale and time zone; format
        // accepts the long as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(_format_);
        return sdf.format(_timestamp_);
    }
    /***********************************************/
    static public Long convertToTimestamp(String _time_){
        // Expects text like yyyy-MM-ddTHH:mm:ss followed by an offset such as +03:00 or Z, and
        // returns epoch milliseconds; unparseable text throws a RuntimeException wrapping the
        // ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        Date dt = null;
        try {
            dt = sdf.parse(_time_);
            return dt.getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
    /***********************************************/
    @SuppressLint("HardwareIds")
    public static String getSerialMobile() {
        final String id_phone = Settings.Secure.getString(GlobalSession.CURRENT_CONTEXT.getContentResolver(), Settings.Secure.ANDROID_ID);
        WifiManager wifiMan = (WifiManager) GlobalSession.CURRENT_CONTEXT.getSystemService(Context.WIFI_SERVICE);
        // From Android 6 the MAC address is the same placeholder on every device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(GlobalSession.CURRENT_CONTEXT,
                Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
        {
            return id_phone;
        }
        else {
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            return wifiInf.getMacAddress();
        }

    }

    public static String addSlashes(String str) {
        // The capacity is doubled because each character can grow to at most two.
        StringBuffer result = new StringBuffer(str.length() * 2);
        final char backslash = 0x005C;
        final char quotationMark= 0x0022;
        final char apostrophe = 0x0027;
        final char newline = 0x000a;

        StringCharacterIterator iterator = new StringCharacterIterator(str);
        char character = iterator.current();
        // Each quote, apostrophe, backslash, brace and newline gains a leading backslash, with a
        // newline written as the two characters \n; e.g. a"b becomes a\"b. Other characters, tabs
        // and carriage returns included, are copied unchanged. An empty string yields DONE at once
        // and returns "".
        while (character != CharacterIterator.DONE) {
           if (character == quotationMark)
                result.append("\\\"");
            else if (character == apostrophe)
                result.append("\\\'");
            else if (character == backslash)
                result.append("\\\\");
            else if (character == newline)
                result.append("\\n");
            else if (character == '{')
                result.append("\\{");
            else if (character == '}')
                result.append("\\}");
           else
                result.append(character);

            character = iterator.next();
        }
        return result.toString();
    }

    static public String formatNumberShort(int n){
        if(n > 999 && n <= 999999){
            // Integer division truncates: 1500 gives "1K", 999999 gives "999K" and 2500000 gives
            // "2M"; values up to 999, negatives included, come back unchanged.
            return (n / 1000) + "K";
        } else if(n > 999999){
            return (n / 1000000) + "M";
        }
        return Integer.toString(n);
    }

    static public String getAppVersion(){
        return "1.5.2";
    }

    static public String displayChurchName(JSONObject data_) throws JSONException {
        // Every "EEM" in ch_name is removed and a single one is put in front, e.g. "EEM Foo" and
        // place "Bar" give "EEM  Foo / Toerana : Bar" with two spaces. A missing key throws
        // JSONException.
        return "EEM "
                + data_.getString("ch_name").replace("EEM", "")
                + " / Toerana : "
                + data_.getString("ch_place");
    }

    public static Locale getCurrentLocale(){
        // Reads the system configuration, so it gives the device locale rather than the app's
        // override; from API 24 on, the first entry of the locale list is used.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            return Resources.getSystem().getConfiguration().locale;
        } else {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
    }

    static public void hideKeyBoard(Activity _activity_, View _currentFocus_){
        InputMethodManager imm = (InputMethodManager) _activity_.getSystemService(Context.INPUT_METHOD_SERVICE);
        // _currentFocus_ must be non-null, because its window token identifies the keyboard to
        // hide.
        imm.hideSoftInputFromWindow(_currentFocus_.getWindowToken(), 0);
    }

    static public void switchTheme(Context context){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The ThemeNameSwitch preference defaults to false, so the light theme applies until it is
        // turned on.
        boolean themeSwitch = settings.getBoolean("ThemeNameSwitch", false);
        if (themeSwitch){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            // setTheme only affects views inflated afterwards, so this must run before the
            // activity sets its content.
            context.setTheme(R.style.DarkTheme);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            context.setTheme(R.style.LightTheme);
        }
        String lang = getCurrentLocale().getLanguage();

        Log.d("DEBUG_INIT", "themeSwitch->" + themeSwitch);
        Log.d("DEBUG_INIT", "Lang->" + lang);
        // The saved "lang" preference wins; when it is unset, the device language from
        // getCurrentLocale is used, e.g. "fr".
        AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(settings.getString("lang", lang))
        );
    }

    /***********************************************/
}
