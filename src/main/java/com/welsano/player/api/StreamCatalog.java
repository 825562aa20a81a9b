package com.welsano.player.api;

import com.welsano.player.model.Category;
import com.welsano.player.model.Category2;
import com.welsano.player.model.LiveChannel;
import com.welsano.player.model.Movie;
import com.welsano.player.model.SeriesCategory;
import com.welsano.player.model.SeriesItem;

import java.util.List;

/**
 * Holds the six lists from one catalog load. The constructor keeps the given references without
 * copying, so the getters return those same lists and null arguments stay null.
 */
public class StreamCatalog {
    private List<LiveChannel> liveCategories;
    private List<Category> vodCategories;
    private List<Movie> series;
    private List<Category2> seriesCategories;
    private List<SeriesItem> liveStreams;
    private List<SeriesCategory> vodStreams;

    /**
     * Each parameter has its own element type, so two swapped arguments fail to compile. The
     * element types match the return types of the PlayerApi methods with the same names.
     */
    public StreamCatalog(List<LiveChannel> liveCategories, List<Category> vodCategories, List<Movie> series, List<Category2> seriesCategories, List<SeriesItem> liveStreams, List<SeriesCategory> vodStreams) {
        this.liveCategories = liveCategories;
        this.vodCategories = vodCategories;
        this.series = series;
        this.seriesCategories = seriesCategories;
        this.liveStreams = liveStreams;
        this.vodStreams = vodStreams;
    }

    public List<Category> getVodCategories() {
        return vodCategories;
    }

    public List<LiveChannel> getLiveCategories() {
        return liveCategories;
    }

    public List<SeriesCategory> getVodStreams() {
        return vodStreams;
    }

    public List<SeriesItem> getLiveStreams() {
        return liveStreams;
    }

    public List<Category2> getSeriesCategories() {
        return seriesCategories;
    }

    public List<Movie> getSeries() {
        return series;
    }
}
