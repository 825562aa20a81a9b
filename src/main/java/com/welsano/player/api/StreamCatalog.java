/*
 * Bundles the six lists the player works with: live channels, movies and series, each with its own
 * category list. The constructor stores each reference as given, and each getter returns that same
 * reference, so nothing is copied. A list changed through one getter is changed for every holder,
 * and a null passed in comes back as null.
 */
package com.welsano.player.api;

import com.welsano.player.model.Category;
import com.welsano.player.model.VodCategory;
import com.welsano.player.model.LiveChannel;
import com.welsano.player.model.Movie;
import com.welsano.player.model.SeriesCategory;
import com.welsano.player.model.SeriesItem;

import java.util.List;

public class StreamCatalog {
    private List<LiveChannel> liveStreams;
    private List<Category> liveCategories;
    private List<Movie> vodStreams;
    private List<VodCategory> vodCategories;
    private List<SeriesItem> series;
    private List<SeriesCategory> seriesCategories;

    /**
     * The argument order is live, live categories, VOD, VOD categories, series, series categories;
     * because the list types differ, a swapped pair does not compile.
     */
    public StreamCatalog(List<LiveChannel> liveStreams, List<Category> liveCategories, List<Movie> vodStreams, List<VodCategory> vodCategories, List<SeriesItem> series, List<SeriesCategory> seriesCategories) {
        this.liveStreams = liveStreams;
        this.liveCategories = liveCategories;
        this.vodStreams = vodStreams;
        this.vodCategories = vodCategories;
        this.series = series;
        this.seriesCategories = seriesCategories;
    }

    public List<Category> getLiveCategories() {
        return liveCategories;
    }

    public List<LiveChannel> getLiveStreams() {
        return liveStreams;
    }

    public List<SeriesCategory> getSeriesCategories() {
        return seriesCategories;
    }

    public List<SeriesItem> getSeries() {
        return series;
    }

    public List<VodCategory> getVodCategories() {
        return vodCategories;
    }

    public List<Movie> getVodStreams() {
        return vodStreams;
    }
}
