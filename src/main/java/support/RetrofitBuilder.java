/*
 * Builds Retrofit clients through one lazily created shared RetrofitBuilder. Each getRetrofit call
 * builds a fresh OkHttpClient and Retrofit for the given base URL. It stores the result in the
 * public retrofit field and returns it, so the field holds only the latest one.
 */
package support;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {

    public Retrofit retrofit;
    public static RetrofitBuilder retrofitBuilder;

    //Main Retrofit Function Singleton Method
    public static RetrofitBuilder getInstance() {
        if (retrofitBuilder == null)
            retrofitBuilder = new RetrofitBuilder();

        return retrofitBuilder;

    }

    //Main Retrofit Function.
    public Retrofit getRetrofit(String baseUrl) {


        // Connect may take 2 minutes, each read 3 minutes and each write 20 minutes before the
        // call fails.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(20, TimeUnit.MINUTES)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        return retrofit;

    }
}
