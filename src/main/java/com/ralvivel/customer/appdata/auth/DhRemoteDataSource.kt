/*
 * Lazily builds one shared Retrofit implementation of DhDataSource, using an OkHttpClient
 * configured from a supplied CA stream, Gson for bodies and RxJava 3 adapters for call results.
 * getInstance creates it once under a lock and then reuses it, and destroyInstance discards it so
 * the next call rebuilds the client.
 */
package com.ralvivel.customer.appdata.auth

import com.ralvivel.customer.appdata.RalvivelNetworkUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

interface DhRemoteDataSource {
    companion object {
        @Volatile
        private var instance: DhDataSource? = null

        @Throws(
            IOException::class,
            KeyManagementException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            UnrecoverableKeyException::class,
            CertificateException::class,
        )
        fun getInstance(caInputStream: () -> InputStream): DhDataSource {
            var current = instance
            if (current == null) {
                // The lock is the DhLocalDataSource class object, the same one that class's
                // getInstance uses, so creating either singleton waits on the other.
                synchronized(DhLocalDataSource::class.java) {
                    current = instance
                    if (current == null) {
                        // caInputStream is used only here, so on any call after the instance
                        // exists the argument is ignored.
                        val client: OkHttpClient = RalvivelNetworkUtils.okHttpClientForWally(caInputStream).build()
                        current = Retrofit.Builder().baseUrl("https://authservices.example")
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .client(client).build().create(DhDataSource::class.java)
                        instance = current
                    }
                }
            }

            return current!!
        }

        fun destroyInstance() {
            instance = null;
        }
    }
}
