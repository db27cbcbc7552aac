/*
 * Seek bar listener bound to one TextView. Every progress change, whether dragged by the user or
 * set in code, resizes the text and writes the value to the default shared preferences. The touch
 * callbacks do nothing.
 */
package sellerix.com.fivavahana.EventListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import sellerix.com.fivavahana.utils.GlobalSession;

/**
 * The reader's text size follows the seek bar, and is stored under GlobalSession.CONF_ZOOM so the
 * next reading opens at that size.
 */
public class RangeSeekBar implements SeekBar.OnSeekBarChangeListener {
    private final TextView content;
    private final Context context;

    public RangeSeekBar(TextView content, Context context) {
        this.content = content;
        this.context = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used as is, in sp, so a bar at 20 gives 20sp text. The range is the seek
        // bar's own, from 0 to its max.
        content.setTextSize(progress);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(GlobalSession.CONF_ZOOM, progress);
        // apply writes in the background, so the many changes of one drag do not block the main
        // thread.
        editor.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
