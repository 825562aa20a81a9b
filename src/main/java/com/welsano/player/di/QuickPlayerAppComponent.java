/*
 * Describes a component built through its Builder from an Application and an AppDatabaseModule,
 * then used to inject a QuickPlayerApp instance.
 */
package com.welsano.player.di;

import android.app.Application;

import com.welsano.player.QuickPlayerApp;
import com.welsano.player.di2.AppDatabaseModule;

public interface QuickPlayerAppComponent {
    interface Builder {

        Builder application(Application application);

        Builder appModule(AppDatabaseModule module);

        QuickPlayerAppComponent build();
    }

    void inject(QuickPlayerApp app);
}
