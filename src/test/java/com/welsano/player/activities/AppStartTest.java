/*
 * Checks the first launch: the launcher is the splash screen, showing its activation form with
 * injected view models. It also checks that the object graph built by DaggerAppComponent accepts a
 * replacement database module, which the app then uses.
 */
package com.welsano.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.welsano.player.AppRun;
import com.welsano.player.QuickPlayerApp;
import com.welsano.player.api.RetrofitClient;
import com.welsano.player.database.AppDatabase;
import com.welsano.player.di.DaggerAppComponent;
import com.welsano.player.di2.AppDatabaseModule;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's application and launcher, with no saved account. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheActivationFormWithItsObjectGraph() {
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        // 200 ms lets the splash screen's posted start-up steps run before its views are checked.
        AppRun.run(200);

        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickPlayerApp);
        assertEquals(View.VISIBLE, splash.activationLayout.getVisibility());
        assertTrue(splash.usernameEditBox.isShown() && splash.passwordEditBox.isShown());
        assertTrue(splash.activateButton.isShown() && splash.updateButton.isShown());
        assertNotNull(splash.injector);
        assertNotNull(splash.movieViewModel);
        assertNotNull(splash.itemSettingsViewModel);
        assertNotNull(splash.channelCategoryViewModel);
        // The Retrofit call factory is the configured OkHttpClient, whose read timeout is 30000
        // ms.
        assertEquals(30000, ((OkHttpClient) RetrofitClient.getRetrofit().callFactory()).readTimeoutMillis());
    }

    @Test
    public void theObjectGraphTakesTheDatabaseModuleItIsGiven() {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        Application[] asked = {null};
        // Records which application the module is asked for, and still builds the real database
        // through super.
        AppDatabaseModule module = new AppDatabaseModule() {
            @Override
            public AppDatabase provideAppDatabase(Application application) {
                asked[0] = application;
                return super.provideAppDatabase(application);
            }
        };
        // Injecting into the app before launch replaces what the app's own component set; the
        // assertion then shows that the launch used this module's provider.
        DaggerAppComponent.builder().application(app).appModule(module).build().inject(app);

        AppRun.launch();
        assertEquals(app, asked[0]);
    }
}
