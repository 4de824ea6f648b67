/*
 * Walks the app's launch path as a user would and prints it. openTheApp starts the ad server on
 * the stub data and routes the JVM and the app's HTTP clients through its port. It then follows
 * launch intents: each activity is built, run by run() until it starts another activity or about
 * three seconds pass, and printed with its visible texts. The loop ends when an activity starts
 * nothing.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AdServer;

/**
 * The app's start (README): opens the app as a user does, with the ad-server stand-in serving
 * stubs/server/data/ads.json, and prints each activity it reaches with the texts its window shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void openTheApp() throws Exception {
        // start() returns the port the server listens on; every client below is pointed at it.
        AdServer server = new AdServer(new File("stubs/server/data/ads.json"));
        int port = server.start();
        // The JVM-wide proxy covers HTTP clients that use the default proxy settings; the app's
        // own client is set separately next.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Application app = RuntimeEnvironment.getApplication();
        ((MyApp) app).httpClient.setProxy("127.0.0.1", port);
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);

        // The loop follows one intent at a time and stops when run() returns null, meaning the
        // activity started no other one in time.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // The splash has its own client, which must be routed before setup() runs its
            // onCreate.
            if (controller.get() instanceof Sax_Hot_Player_Splash_Screen) {
                ((Sax_Hot_Player_Splash_Screen) controller.get()).httpClient.setProxy("127.0.0.1", port);
            }
            intent = run(controller);
        }
        server.stop();
    }

    /** Starts the activity, runs the main looper until it starts another or settles, and prints it. */
    private Intent run(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.setup().get();
        Intent next = null;
        // At most 150 rounds of 20 ms sleep, about 3 s of real time, so background HTTP threads
        // can deliver while the looper drains. getNextStartedActivity consumes the intent it
        // returns.
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Marks activities that finished themselves, such as a splash that hands over.
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(activity.getWindow().getDecorView());
        return next;
    }

    private void printTexts(View view) {
        // Views that are not VISIBLE, whether INVISIBLE or GONE, are skipped along with their
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are printed, indented under their activity's line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
