/*
 * Exposes the stored VOD categories through LiveData. loadItems runs the repository query on the
 * IO scheduler, receives the result on the main thread and posts it, while saveItems replaces the
 * stored categories synchronously on the caller's thread. All subscriptions go into one
 * CompositeDisposable, which is cleared when the ViewModel ends.
 */
package com.welsano.player.database.vodcategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsano.player.model.VodCategory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VodCategoryViewModel extends ViewModel {

  private final VodCategoryRepository repository;
  private CompositeDisposable disposables;

  private MutableLiveData<List<VodCategory>> liveData;

  public VodCategoryViewModel(VodCategoryDao dao) {
    this.repository = new VodCategoryRepository(dao);
    disposables = new CompositeDisposable();
    liveData = new MutableLiveData<>();
  }

  private void logError(Throwable throwable) {
    // String.valueOf turns a null message into the text "null" instead of throwing.
    Log.d("MovieCatViewModel", String.valueOf(throwable.getMessage()));

  }

  private void postItems(List<VodCategory> items) {
    // postValue also works when called off the main thread.
    liveData.postValue(items);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Clearing disposes any query still running, so postItems cannot fire after the ViewModel has
    // ended.
    disposables.clear();
  }

  public void saveItems(List<VodCategory> items) {
    // No scheduler is applied here, so the delete and insert block the calling thread.
    repository.replaceAll(items);
  }

  public LiveData<List<VodCategory>> getItems() {
    return liveData;
  }

  // Loads the stored categories into the LiveData; failures are only logged.
  public void loadItems() {

    Disposable disposable = repository.getAll()
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::postItems, this::logError);

    disposables.add(disposable);
  }

}
