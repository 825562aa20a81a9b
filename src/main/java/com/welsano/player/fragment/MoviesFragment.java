package com.welsano.player.fragment;

import dagger.android.support.AndroidSupportInjection;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;

import com.amir.tv.apmego.R;
import com.welsano.player.activities.MovieDetailsActivity;
import com.welsano.player.adapter.MovieAdapter;
import com.welsano.player.database.movie.MovieViewModel;
import com.welsano.player.database.vodcategory.VodCategoryViewModel;
import com.welsano.player.model.VodCategory;
import com.welsano.player.model.Movie;
import com.welsano.player.utils.AppPrefs;
import com.welsano.player.viewmodel.ViewModelFactory;

import java.util.List;

/**
 * In this fragment we will show the current user VOD items
 */

public class MoviesFragment extends BaseBindingFragment implements MovieAdapter.MovieClickListener {

    HorizontalGridView mMoviesRV;

    RadioGroup radioGroup;

    SearchView searchView;

    // view model
    MovieViewModel viewModel;

    // view model for movie categories, movies should be for one category
    private VodCategoryViewModel categoryViewModel;

    ViewModelFactory viewModelFactory;

    // adapter for loaded movies
    MovieAdapter adapter;

    // The one observer of the category's movies; observing it again adds nothing.
    private final MoviesItemsObserver categoryObserver = new MoviesItemsObserver(this);

    // search query
    String query;


    public MoviesFragment() {
        // Required empty public constructor
    }

    public void setupRecyclerView() {
        adapter = new MovieAdapter(getActivity(), this);
        mMoviesRV.setAdapter(adapter);
        // Two rows of posters, scrolling horizontally.
        mMoviesRV.setNumRows(2);
        mMoviesRV.setHasFixedSize(true);
    }

    /**
     * One radio button per category; each button's id equals its list index, so a checked id maps
     * straight back to categoryList.
     */
    void addCategoryButtons(List<VodCategory> categoryList) {

        for (int i = 0; i < categoryList.size(); i++) {
            final RadioButton rdbtn = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup, false);
            rdbtn.setText(categoryList.get(i).getCategoryName());
            rdbtn.setId(i);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, // width
                    RadioGroup.LayoutParams.WRAP_CONTENT); // height
            // A 3 dp margin on the left, top and right, and none at the bottom.
            params.setMargins(AppPrefs.dpToPx(getActivity(), 3.0F), AppPrefs.dpToPx(getActivity(), 3.0F), AppPrefs.dpToPx(getActivity(), 3.0F), 0);
            radioGroup.addView(rdbtn, params);
        }

        // The listener is set before check(0) because check fires it, so the first category is
        // handled on load.
        radioGroup.setOnCheckedChangeListener(new MoviesCategoryListener(this, categoryList));
        // An empty list leaves no button checked, so no category is selected.
        if (categoryList.size() > 0) {
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    /** This method is used to show the on screen keyboard
     * @param view view that receives the input
     */
    void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard request is then skipped.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /** This method is used to load the movies of a category from the view model
     * @param categoryID category id
     */
    void search(String categoryID) {
        // Every call observes with the same MoviesItemsObserver, so repeated searches add none.
        viewModel.loadByCategory(categoryID);
        viewModel.getCategoryMovies().observe(this, categoryObserver);
    }

    /**
     * This method is used to set up search view, and set listeners for it.
     */
    private void setupSearchView() {
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView icon = searchView.findViewById(R.id.search_button);
        icon.setImageResource(R.drawable.ic_search_white_24dp);
        //expand search view without keeping the focus
        searchView.setIconified(false);
        searchView.clearFocus();

        //set query text listener to filter movies on change
        searchView.setOnQueryTextListener(new MoviesSearchListener(this));

        //focus change listener for search view
        searchView.setOnQueryTextFocusChangeListener(new MoviesSearchFocusListener(this));

    }

    /** This method is used observe the VOD categories
     */
    private void observeCategories() {
        // The load is started before the observer is attached.
        categoryViewModel.loadItems();
        categoryViewModel.getItems().observe(this, new MoviesCategoriesObserver(this));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models must be set before setupSearchView and observeCategories use them; the
        // adapter is created before observing starts.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        categoryViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(VodCategoryViewModel.class);
        setupRecyclerView();
        setupSearchView();
        observeCategories();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragmen_movies;
    }

    @Override
    public void onMovieClick(View view, int position) {
        Movie movie = adapter.getMovie(position);
        Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
        // getStreamId is boxed, so a null id throws here; the detail screen gets the id as a
        // String under "id".
        intent.putExtra("id", movie.getStreamId().toString());
        // The poster view inside the clicked item is the shared element of the transition.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }
}
