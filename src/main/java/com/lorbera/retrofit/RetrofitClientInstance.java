package com.lorbera.retrofit;

import com.lorbera.net.api.APIUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static Retrofit retrofit;

    /**
     * One Gson Retrofit on the current APIUrl.BASE_URL, built again only when that base has moved.
     */
    public static Retrofit getRetrofitInstance() {
        String baseUrl = APIUrl.BASE_URL.getFullPath();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
