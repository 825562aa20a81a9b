/*
 * Builds one Retrofit on the first call to getRetrofit, pointed at BASE_URL and shared by every
 * later caller. Its HTTP client logs each request and response in full, bodies included, and
 * allows 30 seconds each for connect, read and write. Replies are parsed by a lenient Gson that
 * reads String values through StringAdapter. The RxJava2 adapter lets interface methods such as
 * those in PlayerApi return Observables.
 */
package com.welsano.player.api;

import com.welsano.player.utils.StringAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /** The server's address: the system property player.server, for tests and the start, else the built-in one. */
    public static final String BASE_URL = System.getProperty("player.server", "http://api.mediahost.example:25443/");
    private static Retrofit retrofit;
    /**
     * This builder is static and is configured only inside the null check, so the interceptor and
     * timeouts are applied once.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            clientBuilder.addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(String.class, new StringAdapter());
            // Fields without @Expose are skipped in both directions, so a new model field stays
            // empty until it is annotated.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
