/*
 * Keeps the alias set in private shared preferences under one key. Each change reads a copy, edits
 * it and writes it back, and the class lock keeps two changes from losing each other's edit.
 */
package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.context.AppContextHolder;

/**
 * The aliases bound to this device's push token, kept in preferences.
 */
public final class AliasStore {

	private static final String PREFS = "mopush_alias";
	private static final String KEY = "aliases";

	private AliasStore() {
	}

	private static SharedPreferences prefs() {
		return AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static synchronized Set<String> getAll() {
		// The preference's own set must not be modified, so callers get a copy; a missing key
		// gives an empty set.
		return new HashSet<String>(prefs().getStringSet(KEY, new HashSet<String>()));
	}

	public static synchronized void add(String alias) {
		Set<String> set = getAll();
		set.add(alias);
		prefs().edit().putStringSet(KEY, set).apply();
	}

	public static synchronized void remove(String alias) {
		Set<String> set = getAll();
		set.remove(alias);
		prefs().edit().putStringSet(KEY, set).apply();
	}
}
