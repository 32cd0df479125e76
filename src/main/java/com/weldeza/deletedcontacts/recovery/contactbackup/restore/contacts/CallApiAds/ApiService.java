/*
 * Declares the ad-config endpoint and builds one shared Retrofit client when the interface loads,
 * with Gson turning the response body into a list of AdsModel.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The ad-config API that lists the ad-unit ids. Its address is the system property
 * "ads.api.url", by default a server on this machine.
 */
public interface ApiService {
    /**
     * Retrofit's baseUrl throws IllegalArgumentException unless the value ends in a slash, and
     * ads/splash is resolved after that slash.
     */
    String BASE_URL = System.getProperty("ads.api.url", "http://localhost:8080/");

    /**
     * Callbacks run on the main thread, where the splash screen's handlers need them.
     */
    ApiService apiService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .build()
            .create(ApiService.class);

    @GET("ads/splash")
    Call<List<AdsModel>> callAdsSplash();
}
