/*
 * Builds the backend's HTTP stack lazily: an OkHttp client whose interceptor adds the saved login
 * token, one Retrofit with a Moshi converter over that client, and the four service proxies
 * Retrofit creates from it. Nothing is built until a service property is first read, and each lazy
 * value is built once per ApiClient.
 */
package app.api

import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fling.api.ChatApi
import fling.api.ProfileApi
import fling.api.RechargeApi
import fling.api.SearchApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import util.PrefUtils

/**
 * The HTTP client of the backend: the four API services over one Retrofit. The base URL is the
 * api_base_url setting, and every request carries the saved login token in the header "token".
 */
class ApiClient {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = PrefUtils.getString(App.app, "shared_token")
                // The token is read again for every request, so a newly saved token applies at
                // once. A missing or empty token sends the request unchanged, and header replaces
                // any token header already on the request.
                val request = if (token.isNullOrEmpty()) {
                    chain.request()
                } else {
                    chain.request().newBuilder().header("token", token).build()
                }
                chain.proceed(request)
            }
            .build()
    }

    private val retrofit: Retrofit by lazy {
        // BaseResponseAdapterFactory is added before the Kotlin reflection factory, so Moshi asks
        // it first and BaseResponse types are read as envelopes rather than by reflection.
        val moshi = Moshi.Builder()
            .add(BaseResponseAdapterFactory)
            .add(KotlinJsonAdapterFactory())
            .build()
        Retrofit.Builder()
            .baseUrl(App.app.getString(R.string.api_base_url))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val profileApi: ProfileApi by lazy { retrofit.create(ProfileApi::class.java) }

    val searchApi: SearchApi by lazy { retrofit.create(SearchApi::class.java) }

    val chatApi: ChatApi by lazy { retrofit.create(ChatApi::class.java) }

    val rechargeApi: RechargeApi by lazy { retrofit.create(RechargeApi::class.java) }
}
