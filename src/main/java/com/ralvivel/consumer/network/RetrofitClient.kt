package com.ralvivel.consumer.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit api client to be used to create your service based on your created okhttp client
 * calls to an api service.
 */
class RetrofitClient(baseUrl: String, client: OkHttpClient) {

    /**
     * Retrofit tries converter factories in order, so nullOnEmptyConverterFactory sees each body
     * before Gson does.
     */
    val retrofit: Retrofit = Retrofit.Builder()

        .baseUrl(baseUrl)
        .addConverterFactory(nullOnEmptyConverterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(client)
        .build()

}
