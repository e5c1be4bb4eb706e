/*
 * Holds one lazily built AuthDataSource shared across the process. It is created from an OkHttp
 * client configured with a caller-supplied CA stream, and from a Retrofit that uses RxJava 3 call
 * adapters.
 */
package com.ralvivel.customer.appdata.auth

import com.ralvivel.consumer.network.nullOnEmptyConverterFactory
import com.ralvivel.customer.appdata.RalvivelNetworkUtils

import java.io.InputStream

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

interface AuthRemoteDataSource {

    companion object {
        @Volatile
        private var instance: AuthDataSource? = null
        /**
         * Double-checked locking applies here: the volatile read skips the lock once the instance
         * is built. The second read inside the lock stops two threads from both creating a client.
         * caInputStream is only invoked while building.
         */
        fun getInstance(caInputStream: () -> InputStream): AuthDataSource {
            var current = instance
            if (null == current) {
                synchronized(AuthRemoteDataSource::class.java) {
                    current = instance
                    if (null == current) {
                        val client = RalvivelNetworkUtils.okHttpClientForWally(caInputStream).build()
                        // Converter order matters, because Retrofit asks
                        // nullOnEmptyConverterFactory before Gson.
                        val retrofit = Retrofit.Builder()
                            .baseUrl("https://authservices.example")
                            .addConverterFactory(nullOnEmptyConverterFactory)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .client(client)
                            .build()
                        current = retrofit.create(AuthDataSource::class.java)
                        instance = current
                    }
                }
            }
            return current!!
        }

        /**
         * After this, the next getInstance builds a new client using that call's caInputStream.
         */
        fun destroyInstance() {
            instance = null
        }
    }
}
