/*
 * Runs the app from main as a one-test JUnit run under Robolectric. Run starts the local server,
 * starts the launcher activity, and follows up to eight activity starts, giving each six seconds
 * of looper time, saving a PNG of its window, then printing the visible view tree of the last one.
 * settle advances the main looper in 100 ms steps and is also what the job tests call. The process
 * exits with 0 only when the run passed.
 */
package com.tordalio.fansclub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordalio.fansclub.server.StandInServer;
import com.tordalio.fansclub.server.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stand-in server on loopback, points the app's base-URL setting at it, and
 * runs the app under Robolectric from the manifest's launcher activity in the real FcApp. Each
 * activity that gets started is followed; the one showing at the end is printed with its view
 * tree, and every screen passed is written as a PNG to target/screens/.
 */
public class Launch {

    public static void main(String[] args) throws Exception {
        // JUnitCore runs the class so that the Robolectric runner builds its sandbox; each
        // failure's stack trace is printed.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        private static StandInServer server;

        /** The server runs inside the sandbox, as in the tests, so that it and the app share one IM. */
        @BeforeClass
        public static void startServer() throws Exception {
            server = new StandInServer(Store.seeded()).start(0);
            // Set before any activity starts, so every request the app makes goes to this server.
            System.setProperty("fansclub.server", server.baseUrl());
            System.out.println("stand-in server at " + server.baseUrl());
        }

        @AfterClass
        public static void stopServer() {
            server.stop();
        }

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Resolves the manifest's launcher activity for this package; the class is set on the
            // intent so the loop can read its name.
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, launcher.activityInfo.name);
            Activity showing = null;
            // The limit of 8 screens stops a chain of activities starting one another from running
            // on; each one is built through its full setup with the intent that started it.
            for (int screen = 1; intent != null && screen <= 8; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                showing = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("started " + type.getName());
                settle(6000);
                snapshot(showing, screen);
                intent = shadowOf(app).getNextStartedActivity();
                while (intent != null && intent.getComponent() == null) intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("showing: " + showing.getClass().getName());
            print(showing.getWindow().getDecorView(), "  ");
        }
    }

    /** Runs the main looper on for up to the given time, letting background work answer. */
    static void settle(long millis) throws InterruptedException {
        // Each step advances the looper's clock by 100 ms and runs what is due, then sleeps 20 ms
        // of real time so background threads can post results; 6000 ms is 60 steps, about 1.2 s of
        // sleeping.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void snapshot(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and a Bitmap cannot be made with a zero
        // dimension. Files are named by screen number and class, such as 03-LoginActivity.png.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png);
    }

    static void print(View view, String indent) {
        // Views that are not visible are left out along with their children, and each level is
        // indented two more spaces.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Ids without a resource entry make the lookup throw; such views print without an id.
            if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
