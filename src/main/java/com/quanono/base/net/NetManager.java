package com.quanono.base.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit service of an API for a base path, with Gson and RxJava 1.
 */
public class NetManager {
    private static final NetManager netManager = new NetManager();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static NetManager getInstance() {
        return netManager;
    }

    public <T> T createGet(Class<T> api, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }

    /**
     * The POST calls carry their JSON in a RequestBody, so they need nothing the GET service lacks.
     */
    public <T> T createPostJson(Class<T> api, String baseUrl) {
        return createGet(api, baseUrl);
    }
}
