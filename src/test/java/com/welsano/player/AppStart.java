/*
 * Runs the app as a one-off program under JUnit. It launches the launcher activity and lets three
 * seconds of main-thread and background work pass, then prints the activity's class, its visible
 * texts and the picture's path.
 */
package com.welsano.player;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (not a test; see the README): the stub server, then the app's launcher activity under
 * the manifest's application, pointed at the server. After the start-up has run it prints what the
 * screen shows and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * NATIVE graphics mode gives the screenshot real drawn pixels; target is resolved against the
     * working directory.
     */
    @Test
    public void start() throws Exception {
        Activity screen = AppRun.launch().get();
        AppRun.run(3000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppRun.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        File picture = new File("target", "screen.png");
        AppRun.screenshot(screen, picture);
        System.out.println("Picture: " + picture.getAbsolutePath());
    }
}
