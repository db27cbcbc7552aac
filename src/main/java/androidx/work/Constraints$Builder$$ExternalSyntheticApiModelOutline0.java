/*
 * Each method wraps exactly one platform constructor, field write or service call, passing its
 * arguments through unchanged, so callers hold no direct reference to those classes. The methods
 * share no state and can be called in any order.
 */
package androidx.work;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.media.metrics.PlaybackErrorEvent;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;

// Outlined calls to platform APIs that exist only on newer Android versions.
public final class Constraints$Builder$$ExternalSyntheticApiModelOutline0 {
    /**
     * The int is passed through as the trigger's flags; the Uri is not checked here.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    /**
     * The first argument is the count of encrypted blocks and the second the count of skipped
     * blocks, in that order.
     */
    public static MediaCodec.CryptoInfo.Pattern m(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static PlaybackErrorEvent.Builder m() {
        return new PlaybackErrorEvent.Builder();
    }

    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void m_2() {
    }

    /**
     * Changes the caller's params in place and returns nothing.
     */
    public static void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    /**
     * Arguments go to startForeground in order: notification id, notification, then foreground
     * service type.
     */
    public static void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static void m$1() {
    }
}
