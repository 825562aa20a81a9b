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
import com.welsano.player.activities.SeriesDetailsActivity;
import com.welsano.player.adapter.SeriesAdapter;
import com.welsano.player.database.category.CategoryViewModel;
import com.welsano.player.database.series.SeriesViewModel;
import com.welsano.player.model.SeriesCategory;
import com.welsano.player.model.SeriesItem;
import com.welsano.player.utils.AppPrefs;
import com.welsano.player.viewmodel.ViewModelFactory;

import java.util.List;

/**
 * VOD Series list
 */

public class SeriesFragment extends BaseBindingFragment implements SeriesAdapter.SeriesItemClickListener {

    HorizontalGridView mSeriesRV;

    RadioGroup radioGroup;

    SearchView searchView;

    // view model to load series items
    SeriesViewModel viewModel;

    // categories for series items
    private CategoryViewModel categoryViewModel;

    ViewModelFactory viewModelFactory;

    // adapter for displaying series
    SeriesAdapter adapter;

    // One observer each for the category and the full lists; observing again adds nothing.
    private final CategorySeriesObserver categoryObserver = new CategorySeriesObserver(this);
    private final AllSeriesObserver allSeriesObserver = new AllSeriesObserver(this);

    public SeriesFragment() {
        // Required empty public constructor
    }

    public void setupRecyclerView() {
        adapter = new SeriesAdapter(getActivity(), this);
        mSeriesRV.setAdapter(adapter);
        mSeriesRV.setNumRows(2);
        mSeriesRV.setHasFixedSize(true);
    }

    /** This method is used to show categories for series items
     * @param categoryList list of category items
     */
    void addCategoryButtons(List<SeriesCategory> categoryList) {

        for (int i = 0; i < categoryList.size(); i++) {
            final RadioButton rdbtn = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup, false);
            rdbtn.setText(categoryList.get(i).getCategoryName());
            // The button id equals the list index, so a checked id maps back to categoryList.
            rdbtn.setId(i);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, // width
                    RadioGroup.LayoutParams.WRAP_CONTENT); // height

            // A 3 dp margin on the left, top and right, and none at the bottom.
            params.setMargins(AppPrefs.dpToPx(getActivity(), 3.0F), AppPrefs.dpToPx(getActivity(), 3.0F), AppPrefs.dpToPx(getActivity(), 3.0F), 0);
            radioGroup.addView(rdbtn, params);
        }
        // Set before check(0) because check fires the listener, so the first category is handled
        // at once.
        radioGroup.setOnCheckedChangeListener(new SeriesCategoryListener(this, categoryList));
        // An empty list leaves no button checked and no category selected.
        if (categoryList.size() > 0) {
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    /** This method is used to show on screen keyboard
     * @param view view that receives the input
     */
    void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /** This method is used to search series by category
     * @param categoryID category id
     */
    void search(String categoryID) {
        // Every call observes with the same CategorySeriesObserver, so repeated searches add none.
        viewModel.searchByCategory(categoryID);
        viewModel.getCategorySeries().observe(this, categoryObserver);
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

        //set query text listener to filter series on change
        searchView.setOnQueryTextListener(new SeriesSearchListener(this));

        //focus change listener for search view
        searchView.setOnQueryTextFocusChangeListener(new SeriesSearchFocusListener(this));

    }

    /**
     * This method is used to observe all series
      */
    final void observeSeries() {
        // Loads all series regardless of the selected category; the load is started before
        // observing.
        viewModel.loadAllSeries();
        viewModel.getAllSeries().observe(this, allSeriesObserver);
    }

    /**
      * This method is used to observe the category list for series
     */
    private void observeCategories() {
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new SeriesCategoriesObserver(this));
    }

    @Override
    public void onItemClick(View v, int position) {
        SeriesItem item = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), SeriesDetailsActivity.class);
        // getSeriesId is boxed, so a null id throws here; the details screen gets it as a String
        // under "id".
        intent.putExtra("id", item.getSeriesId().toString());
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                v.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models must be set before setupSearchView, observeSeries and observeCategories
        // use them.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        categoryViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        setupRecyclerView();
        setupSearchView();
        observeSeries();
        observeCategories();
    }


    @Override
    public int getLayoutResId() {
        // Shares fragmen_movies with MoviesFragment, so layout changes affect both fragments.
        return R.layout.fragmen_movies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }
}
