package com.welsano.player.activities;

import androidx.appcompat.app.AppCompatActivity;

import b.j.a.h_2;

import d.a.c_2;

public class BaseInjectActivity extends AppCompatActivity implements d.a.a.b_2 {

	c_2<h_2> injector;

	@Override
	public d.a.b_2<h_2> d() {
		return injector;
	}
}
