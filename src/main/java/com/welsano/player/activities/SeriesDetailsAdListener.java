package com.welsano.player.activities;

class SeriesDetailsAdListener implements c.a.a.s.a_2 {
	final SeriesDetailsActivity activity;

	SeriesDetailsAdListener(SeriesDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(c.a.a.x adError) {}
}
