package com.welsano.player.database.vodcategory;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.welsano.player.model.Category2;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

public class VodCategoryViewModel extends z {

  private final VodCategoryRepository repository;
  private a_2 disposables;

  private r<List<Category2>> liveData;

  public VodCategoryViewModel(VodCategoryDao dao) {
    this.repository = new VodCategoryRepository(dao);
    disposables = new a_2();
    liveData = new r<>();
  }

  private void logError(Throwable throwable) {
    // String.valueOf turns a null message into the text "null".
    Log.d("MovieCatViewModel", String.valueOf(throwable.getMessage()));

  }

  private void postItems(List<Category2> items) {
    liveData.a(items);
  }

  @Override
  protected void a() {
    super.a();
    disposables.a();
  }

  public void saveItems(List<Category2> items) {
    // Runs on the calling thread; unlike loadItems, no scheduler is applied.
    repository.replaceAll(items);
  }

  public LiveData<List<Category2>> getItems() {
    return liveData;
  }

  // Loads the stored categories into the LiveData; failures are only logged.
  public void loadItems() {

    b_2 disposable = repository.getAll()
        .b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a())
        .a(this::postItems, this::logError);

    // Each call adds one more entry to disposables, and every result posts to the same liveData.
    disposables.b(disposable);
  }

}
