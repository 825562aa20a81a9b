/*
 * RxJava observer for the home catalog. Each emitted StreamCatalog goes to applyHomeData, errors
 * are only logged, and subscription and completion are ignored.
 */
package com.welsano.player.activities;

import io.reactivex.Observer;

import android.util.Log;

import com.welsano.player.api.StreamCatalog;

import io.reactivex.disposables.Disposable;

class ResultObserver implements Observer<StreamCatalog> {
	
	final MainActivity activity;

	ResultObserver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubscribe(Disposable d) {}

	@Override
	public void onNext(StreamCatalog result) {
		activity.applyHomeData(result);
	}

	@Override
	public void onError(Throwable e) {
		// String.valueOf turns a null message into the text "null", so Log.e receives a string
		// either way.
		Log.e("error m", String.valueOf(e.getLocalizedMessage()));
	}

	@Override
	public void onComplete() {}
}
