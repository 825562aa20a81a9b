package com.welsano.player.activities;

import android.util.Log;

import com.welsano.player.api.StreamCatalog;

import e.a.b.b_2;

/**
 * Hands each combined catalog to the home screen. Errors are only logged and change nothing.
 */
class ResultObserver implements e.a.t<StreamCatalog> {
	
	final MainActivity activity;

	ResultObserver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubscribe(b_2 d) {}

	@Override
	public void onNext(StreamCatalog result) {
		activity.applyHomeData(result);
	}

	@Override
	public void onError(Throwable e) {
		// String.valueOf turns a null message into the text "null".
		Log.e("error m", String.valueOf(e.getLocalizedMessage()));
	}

	@Override
	public void onComplete() {}
}
