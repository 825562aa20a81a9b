/*
 * Application that keeps a static instance, builds the Dagger graph in onCreate and lazily creates
 * the download machinery. getDownloadManager and getDownloadTracker both go through
 * initDownloadManager, which creates the index, cache, manager and tracker once. getDownloadCache
 * and getDatabaseProvider each create their object on first use and reuse it afterwards.
 * createDownloadDataSourceFactory and buildRenderersFactory give playback code a source that reads
 * the download cache and a renderer factory with extension renderers. userAgent is set only in
 * onCreate, so an HTTP factory made before then gets null.
 */
package com.welsano.player;

import android.app.Activity;
import android.app.Application;

import com.welsano.player.di.DaggerAppComponent;
import com.welsano.player.di.QuickPlayerAppComponent;
import com.welsano.player.di2.AppDatabaseModule;
import com.welsano.player.utils.DownloadTracker;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.IOException;

public class QuickPlayerApp extends Application implements HasAndroidInjector {

    /**
     * Sent by every HTTP factory created here; assigned in onCreate.
     */
    protected String userAgent;
    private Cache downloadCache;
    private File externalFilesDir;
    private DownloadManager downloadManager;
    private DownloadTracker downloadTracker;
    private DatabaseProvider databaseProvider;
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static QuickPlayerApp instance;
    /**
     * Written by QuickPlayerApp_MembersInjector during appComponent.inject(this), which needs it
     * package-private.
     */
    DispatchingAndroidInjector<Object> activityInjector;

    public HttpDataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    public DataSource.Factory createDownloadDataSourceFactory() {
        HttpDataSource.Factory httpDataSourceFactory = createHttpDataSourceFactory();
        // Cache hits are read from files. Misses go to DefaultDataSourceFactory, which handles
        // http through the given factory and local schemes itself. Nothing is written to the cache
        // on this path.
        return createReadOnlyCacheDataSourceFactory(new DefaultDataSourceFactory(this, httpDataSourceFactory), getDownloadCache());
    }

    protected static CacheDataSourceFactory createReadOnlyCacheDataSourceFactory(DataSource.Factory dataSourceFactory, Cache downloadCache) {
        // The null write sink factory makes the source read-only. FLAG_IGNORE_CACHE_ON_ERROR makes
        // it bypass the cache after a cache error instead of failing the read.
        return new CacheDataSourceFactory(downloadCache, dataSourceFactory, new FileDataSourceFactory(),
                /* cacheWriteDataSinkFactory= */ null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, /* eventListener= */ null);
    }

    private void upgradeActionFile(String actionFileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            // Moves entries from the old action file into downloadIndex and deletes the file; the
            // true argument asks the library to delete it even when the upgrade fails.
            ActionFileUpgradeUtil.upgradeAndDelete(new File(getDownloadDirectory(), actionFileName), null, downloadIndex, true, addNewDownloadsAsCompleted);
        } catch (IOException e) {
            // A failed upgrade is only logged, so initDownloadManager still goes on to create the
            // manager.
            Log.e("Application", "Failed to upgrade action file: " + actionFileName, e);
        }
    }

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    private DatabaseProvider getDatabaseProvider() {
        // Called only from the synchronized getDownloadCache and initDownloadManager, so the lock
        // on this keeps it to one provider.
        if (databaseProvider == null)
            databaseProvider = new ExoDatabaseProvider(this);

        return databaseProvider;
    }

    private File getDownloadDirectory() {
        if (externalFilesDir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable; the internal
            // files directory is then used. The result is kept, so the directory stays the same
            // for the rest of the process.
            externalFilesDir = getExternalFilesDir(null);
            if (externalFilesDir == null)
                externalFilesDir = getFilesDir();
        }
        return externalFilesDir;
    }

    /**
     * Synchronized so only one SimpleCache is made: SimpleCache locks its folder, and a second
     * instance over the same folder throws.
     */
    protected synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), "downloads");
            // NoOpCacheEvictor never removes content, so downloaded data stays until it is removed
            // explicitly.
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    private synchronized void initDownloadManager() {
        if (downloadManager == null) {
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());
            // Old "actions" entries come in as queued downloads, and "tracked_actions" entries as
            // completed ones.
            upgradeActionFile("actions", downloadIndex, /* addNewDownloadsAsCompleted= */ false);
            upgradeActionFile("tracked_actions", downloadIndex, /* addNewDownloadsAsCompleted= */ true);
            // Downloads write through this factory into the same cache that
            // createDownloadDataSourceFactory reads, so finished downloads can be played back from
            // it.
            CacheDataSource.Factory dataSourceFactory =  new CacheDataSource.Factory().setCache(
                    getDownloadCache()).setUpstreamDataSourceFactory(
                    createHttpDataSourceFactory()
            );
            downloadManager = new DownloadManager(this, downloadIndex, new DefaultDownloaderFactory(dataSourceFactory));
            // The tracker gets the read-only cache factory, not the writing one the manager uses.
            downloadTracker = new DownloadTracker(this, createDownloadDataSourceFactory(), downloadManager);
        }
    }

    /**
     * Runs the same synchronized one-time setup as getDownloadTracker, so either getter may be
     * called first.
     */
    public DownloadManager getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }

    /**
     * Always true, so buildRenderersFactory never picks EXTENSION_RENDERER_MODE_OFF.
     */
    public boolean useExtensionRenderers() {
        return true;
    }

    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // A true argument gives PREFER, which tries extension renderers before platform ones;
        // false gives ON, which uses them after platform ones.
        @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode = useExtensionRenderers()
                ? (preferExtensionRenderer ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(this);
        rendererFactory.setExtensionRendererMode(extensionRendererMode);
        return rendererFactory;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works for anything that runs during or after the rest of
        // onCreate.
        instance = this;
        // The same app name that AppInfoRequest sends to the server.
        userAgent = Util.getUserAgent(this, "apx2");
        QuickPlayerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
        componentBuilder.application(this);
        componentBuilder.appModule(new AppDatabaseModule());
        // inject writes activityInjector; androidInjector returns null until this line has run.
        QuickPlayerAppComponent appComponent = componentBuilder.build();
        appComponent.inject(this);

    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return activityInjector;
    }
}
