/*
 * Drives the app inside a Robolectric test the way the system and a user would. launch readies the
 * shared stub server and resets two pieces of static library state left by earlier runs. start
 * then builds the launcher activity through its whole setup and answers its permission request
 * with a grant, and next starts whatever activity the app asked for afterwards. run and until move
 * the main looper's clock in step with real time while background threads work, and visibleTexts
 * and screenshot read the result off the window.
 */
package com.welsano.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.PlayerServer;

/**
 * Plays the host's part for the app on Robolectric: the stub server it talks to, the launch of the
 * launcher activity from the manifest, the user's permission grant, the passing of time, and what
 * the screen shows.
 */
public final class AppRun {

    private AppRun() {
    }

    /** The stub server, started once, with the app's settings pointed at it; call before the app runs. */
    public static PlayerServer server() {
        // The VM's name as on a device, which Retrofit and OkHttp read to act as on Android (callbacks on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
        // A failure to start the server becomes an unchecked exception, so the calling test fails
        // at once.
        try {
            return PlayerServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the manifest's launcher activity, as the user does from the device's launcher. */
    public static ActivityController<? extends Activity> launch() {
        // The server and its settings come first, and both resets happen before the activity's
        // setup can read the state they clear.
        server();
        forgetFileProviderRoots();
        enableClicks();
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an intent names, as the system would, granting the permissions it asks for. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            // The class is loaded from the component's name, so the intent must name its component
            // explicitly; an implicit intent fails with a NullPointerException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create and resume and makes the window visible, so
            // the screen is ready to be inspected.
            controller = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Only the last request made during setup is answered; an activity that asked for none
        // gets no callback.
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).getNextStartedActivity(); // the system's permission dialog
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // Every permission is reported granted, e.g. two requested permissions give {GRANTED,
            // GRANTED}.
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        return controller;
    }

    /**
     * ButterKnife's click listeners ignore clicks until a step that the last click posted has run; the host drops
     * the main thread's queue between tests, so a new start enables them as a new process would.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static; true lets the next click through at
            // once.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps the storage roots it read first for the rest of the VM, while each test's app has
     * folders of its own: a new start reads them again.
     */
    private static void forgetFileProviderRoots() {
        try {
            // Clearing the static map makes the next lookup build the roots again from the current
            // app's folders.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the app asked for last, or fails when it asked for none. */
    public static ActivityController<? extends Activity> next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity also consumes the intent, so a second next() needs a second start
        // by the app.
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    /** Lets the main thread and the background work run until the condition holds (at most 15 s). */
    public static void until(BooleanSupplier condition) {
        // A wall-clock deadline checked only between slices, so a condition that never holds fails
        // after about 15 s plus one 50 ms slice.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each slice moves the looper's clock by about 50 ms, so timers the app posted fire
            // while the test waits.
            run(50);
        }
    }

    /** Lets the main thread (its clock advancing with the real one) and the background work run for a while. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        // do-while: even run(0) idles once for 10 ms of looper time, and run(20) usually takes two
        // or three slices, moving the clock 20 to 30 ms.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives background threads, such as calls to the stub server, time
                // to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // A final idle runs whatever those threads posted, without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the activity's screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint, so an unfilled form still lists its labels.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in index order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // At least 1×1, since createBitmap rejects a zero size, e.g. for a window not yet laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
