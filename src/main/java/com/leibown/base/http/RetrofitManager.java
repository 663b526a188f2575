package com.leibown.base.http;

import com.leibown.base.manager.UserManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static String baseUrl;
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The logged-in user's token goes with every request.
                    String token = UserManager.get().getToken();
                    if (!token.isEmpty()) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Points every later request at url (ending in "/"). */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        instance = null;
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) instance = new RetrofitManager();
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
