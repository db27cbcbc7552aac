/*
 * Stand-in for the phone: Robolectric plays the device. It starts the server stand-in of stubs/ on
 * loopback, points the app's server setting at it, gives the device an id and starts the launcher;
 * like the system, it then starts each activity that the app asks for, until the app is idle. It
 * saves a PNG of the screen reached under target/ and prints which activity shows. It does the
 * host's part only: what the app shows is the app's own doing.
 */
package sellerix.com.fivavahana.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sellerix.com.fivavahana.Activity.LauncherActivity;
import sellerix.com.fivavahana.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    /** The system property that Utility reads for the server's address. */
    public static final String SERVER_SETTING = "fivavahana.server_api";
    private static StubServer server;

    /** The server stand-in, started once on a free loopback port, with the app pointed at it. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty(SERVER_SETTING, server.apiBase());
        }
        return server;
    }

    public static void giveDeviceId(String id) {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // A new instance is built for every intent, and flags or launch modes are not read,
        // whereas Android may reuse a running activity, for example under FLAG_ACTIVITY_CLEAR_TOP.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main thread until the app has asked for nothing for quietMillis (or timeoutMillis
     * have passed), starting each activity it asks for. Returns the activity on top.
     */
    public static Activity settle(Activity top, long quietMillis, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(top.getApplication()).getNextStartedActivity();
            if (next == null && top != null) {
                next = shadowOf(top).getNextStartedActivity();
            }
            if (next != null) {
                // The covered activity stays resumed here, where Android would pause and stop it,
                // and a finished top activity never hands back to the one below.
                top = launch(next);
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(20);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return top;
    }

    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Drawn at a fixed 480 by 800 pixels rather than at the display's own size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        server();
        giveDeviceId(System.getProperty("device.id", "phone-0001"));
        Activity top = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        top = settle(top, 3000, 60000);
        File png = new File("target/screen.png");
        savePng(top, png);
        System.out.println("Showing " + top.getClass().getSimpleName() + " (screen saved to " + png.getPath() + ")");
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
