/*
 * Builds the app's database with AppDatabase.getInstance on Robolectric's application and writes
 * rows through each view model's save methods. It reads them back by handing each load to
 * awaitNext, with the LiveData that load should fill, and asserting on the list returned. The
 * small factories fix every field except the ones a test varies. names() turns results into plain
 * name lists, so order and filtering are asserted as whole lists.
 */
package com.welsano.player.database;

import static com.welsano.player.LiveDataTesting.awaitNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import org.robolectric.RuntimeEnvironment;

import com.welsano.player.database.category.CategoryViewModel;
import com.welsano.player.database.itemsettings.ItemSettingsViewModel;
import com.welsano.player.database.live.LiveStreamViewModel;
import com.welsano.player.database.livecat.LiveCatViewModel;
import com.welsano.player.database.movie.MovieViewModel;
import com.welsano.player.database.series.SeriesViewModel;
import com.welsano.player.database.vodcategory.VodCategoryViewModel;
import com.welsano.player.model.Category;
import com.welsano.player.model.VodCategory;
import com.welsano.player.model.ItemSetting;
import com.welsano.player.model.LiveChannel;
import com.welsano.player.model.Movie;
import com.welsano.player.model.SeriesCategory;
import com.welsano.player.model.SeriesItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The database as the app builds it, written and read through the view models. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Only name, category and added vary. The fifth argument is name.length(), so it differs for
     * every name used here: Matrix 6, Heat 4, Matrix 2 8, Alien 5.
     */
    private static Movie movie(String name, String category, String added) {
        return new Movie(0, 1, name, "movie", name.length(), "http://img/" + name, "7", "3.5", added, category, "mp4", null, null, false);
    }

    /**
     * archive is an Integer so it can be null, as BBC Two's is, covering a channel with no archive
     * value at all.
     */
    private static LiveChannel channel(int streamId, String name, String category, Integer archive, boolean favorite) {
        return new LiveChannel(0, streamId, name, "live", streamId, null, null, "1", category, null, archive, null, 0, favorite, false);
    }

    private static SeriesItem series(int id, String name, String category, String modified) {
        return new SeriesItem(0, id, name, id, "cover", "plot", "cast", "director", "genre", "2020-01-01", modified, "8", 4.0, null, "45", category);
    }

    /**
     * Anything that is neither Movie nor LiveChannel is cast to SeriesItem, so a list of any other
     * type fails with ClassCastException.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof Movie ? ((Movie) item).getName() : item instanceof LiveChannel
                    ? ((LiveChannel) item).getName() : ((SeriesItem) item).getName());
        }
        return names;
    }

    @Test
    public void moviesBackByCategoryNameAndLatestFirst() {
        MovieViewModel movies = new MovieViewModel(db.getVodDao());
        // added sets the order: Matrix 100, Matrix 2 200, Heat 300. The newest-first lists below
        // therefore read Heat, Matrix 2, Matrix.
        movies.saveMovies(Arrays.asList(movie("Matrix", "10", "100"), movie("Heat", "20", "300"), movie("Matrix 2", "10", "200")));

        assertEquals(Arrays.asList("Matrix 2", "Matrix"), names(awaitNext(movies.getCategoryMovies(), () -> movies.loadByCategory("10"))));
        // The fragment inside the word matches both Matrix titles, and here they are expected by
        // name rather than by added.
        assertEquals(Arrays.asList("Matrix", "Matrix 2"), names(awaitNext(movies.getSearchResults(), () -> movies.searchByName("atri"))));
        assertEquals(Arrays.asList("Heat", "Matrix 2", "Matrix"), names(awaitNext(movies.getRecentMovies(), movies::loadRecentMovies)));
        assertEquals("Heat", awaitNext(movies.getLatestMovie(), movies::loadLatestMovie).getName());

        // Taken before the second save, to show that the same LiveData object still delivers after
        // the table is refilled and a new search runs.
        LiveData<List<Movie>> searchResults = movies.getSearchResults(); // as a screen holds it
        // Saving only Alien must leave Alien alone in the recent list, so saveMovies is expected
        // to replace the stored movies, not add to them.
        movies.saveMovies(Arrays.asList(movie("Alien", "30", "1")));
        assertEquals(Arrays.asList("Alien"), names(awaitNext(movies.getRecentMovies(), movies::loadRecentMovies)));
        assertEquals(Arrays.asList("Alien"), names(awaitNext(searchResults, () -> movies.searchByName("lie"))));
    }

    @Test
    public void seriesAndCategoriesBack() {
        SeriesViewModel series = new SeriesViewModel(db.getSeriesDao());
        // Last modified 10, 30 and 20. The category and full lists are expected newest first, the
        // name search alphabetically.
        series.saveSeries(Arrays.asList(series(1, "Lost", "5", "10"), series(2, "Dark", "6", "30"), series(3, "Lost Girl", "5", "20")));
        assertEquals(Arrays.asList("Lost Girl", "Lost"), names(awaitNext(series.getCategorySeries(), () -> series.searchByCategory("5"))));
        assertEquals(Arrays.asList("Lost", "Lost Girl"), names(awaitNext(series.getSearchSeries(), () -> series.searchByName("Lost"))));
        assertEquals(Arrays.asList("Dark", "Lost Girl", "Lost"), names(awaitNext(series.getAllSeries(), series::loadAllSeries)));

        VodCategoryViewModel vodCategories = new VodCategoryViewModel(db.getVodCategoryDao());
        vodCategories.saveItems(Arrays.asList(new VodCategory(0, "10", "Action", 0), new VodCategory(0, "20", "Drama", 0)));
        assertEquals("Drama", awaitNext(vodCategories.getItems(), vodCategories::loadItems).get(1).getCategoryName());

        CategoryViewModel seriesCategories = new CategoryViewModel(db.getSeriesCategoryDao());
        seriesCategories.saveCategories(Arrays.asList(new SeriesCategory(0, "5", "Mystery", 0)));
        assertEquals("5", awaitNext(seriesCategories.getCategories(), seriesCategories::loadCategories).get(0).getCategoryId());

        LiveCatViewModel liveCategories = new LiveCatViewModel(db.getLiveCategoryDao());
        // Favorite, saved second, is expected at index 0 with News at 1; the get(1) and get(2)
        // lookups below rely on that order.
        liveCategories.addCategories(Arrays.asList(new Category("2", "News", 0, false, 1), new Category("-1", "Favorite", 0, false, 0)));
        List<Category> stored = awaitNext(liveCategories.getCategories(), liveCategories::loadCategories);
        assertEquals("Favorite", stored.get(0).getCategoryName());

        // Saving the stored News again with its lock set must update its row in place: it stays at
        // index 1, now locked, with no copy added.
        Category news = stored.get(1);
        news.setLocked(true);
        liveCategories.addCategory(news);
        assertTrue(awaitNext(liveCategories.getCategories(), liveCategories::loadCategories).get(1).isLocked());
        liveCategories.addCategory(new Category("3", "Kids", 0, false, 2)); // one not stored yet
        assertEquals("Kids", awaitNext(liveCategories.getCategories(), liveCategories::loadCategories).get(2).getCategoryName());
    }

    @Test
    public void liveChannelsByCategoryFavouriteNameAndArchive() {
        LiveStreamViewModel live = new LiveStreamViewModel(db.getLiveDao());
        live.setLiveChannels(Arrays.asList(channel(1, "BBC One", "2", 1, false), channel(2, "CNN", "2", 0, true), channel(3, "BBC Two", "3", null, false)));

        assertEquals(Arrays.asList("BBC One", "CNN"), names(awaitNext(live.getChannels(), () -> live.loadByCategory("2"))));
        // loadFavorites fills the same getChannels LiveData as loadByCategory; only CNN was saved
        // with favorite true.
        assertEquals(Arrays.asList("CNN"), names(awaitNext(live.getChannels(), live::loadFavorites)));
        assertEquals(Arrays.asList("BBC One", "BBC Two"), names(awaitNext(live.getSearchResults(), () -> live.setSearchQuery("BBC"))));
        // Only BBC One has archive 1. CNN's 0 and BBC Two's null both keep a channel out of the
        // on-demand list.
        assertEquals(Arrays.asList("BBC One"), names(awaitNext(live.getOnDemandItems(), live::loadOnDemandItems)));
    }

    @Test
    public void itemSettingsByOriginAreUpdatedNotDuplicated() {
        ItemSettingsViewModel settings = new ItemSettingsViewModel(db.getSettingsDao());
        settings.saveAll(Arrays.asList(new ItemSetting(0, "7", 0, true, false, 1), new ItemSetting(0, "2", 3, false, true, 2)));
        // Same entity "7" and origin 1 as the first setting but with other flags. The test expects
        // this to overwrite that setting rather than add a second row.
        settings.save(new ItemSetting(0, "7", 0, false, true, 1));

        // Unlike the other tests, the load is started here, and awaitNext is given an empty
        // action.
        settings.loadByOrigin(1);
        List<ItemSetting> channels = awaitNext(settings.getItems(), () -> { });
        assertEquals(1, channels.size());
        assertEquals("7", channels.get(0).getEntityId());
        assertTrue(channels.get(0).isLocked() && !channels.get(0).isFavorite());

        settings.loadByOrigin(2);
        List<ItemSetting> categories = awaitNext(settings.getItems(), () -> { });
        assertEquals(3, categories.get(0).getItemOrder());
    }
}
