package com.galravan.photon.push;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.context.AppContextHolder;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The push server's HTTP calls: form posts that answer JSON ({"ec":0,"em":...}). The base
 * addresses are settings, so a run can point them at a local server.
 */
public final class PushApi {

	public static String apiBaseUrl = "https://push-api.example/api/";
	public static String tagBaseUrl = "https://push-api.example/tag/";
	public static String logBaseUrl = "https://push-log.example/";

	/** Where a logout or an alias unbind that could not reach the host waits to be replayed. */
	public static String logoutFilePath = new File(AppContextHolder.context.getFilesDir(), "mopush_logout").getPath();
	public static String unaliasFilePath = new File(AppContextHolder.context.getFilesDir(), "mopush_unalias").getPath();

	private static final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS)
			.readTimeout(15, TimeUnit.SECONDS)
			.build();

	private PushApi() {
	}

	/** Posts to the push API's action (alias, unalias, logout, regvendor). */
	public static String request(String action, Map<String, String> data) throws IOException {
		return post(apiBaseUrl + action, data);
	}

	/** Posts the fields as a form and returns the answer's text. */
	public static String post(String url, Map<String, String> data) throws IOException {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, String> e : data.entrySet()) {
			if (e.getValue() != null) {
				form.add(e.getKey(), e.getValue());
			}
		}
		Request request = new Request.Builder().url(url).post(form.build()).build();
		try (Response response = client.newCall(request).execute()) {
			if (!response.isSuccessful()) {
				throw new IOException("HTTP " + response.code() + " " + url);
			}
			return response.body() == null ? "" : response.body().string();
		}
	}
}
