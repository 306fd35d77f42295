/*
 * Builds a Retrofit the way the app's HttpModule does, but by calling its providers by hand and
 * adding a LogInterceptor that writes into a shared list. The host is passed in through the
 * ApiHostConfigurer system property while the config is built, and the property is cleared again
 * straight after. The tests read log to see which requests went out and with which headers.
 */
package com.evdavex.mojito.widget.pkg.domain

import app.http.factory.HttpConfigHolder
import app.http.module.ApiHostConfigurer
import app.http.module.HttpConfig
import app.http.module.HttpModule
import com.evdavex.mojito.http.log.LogInterceptor
import com.evdavex.mojito.http.log.LogPrinter
import java.util.Collections
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The app's Retrofit as HttpModule builds it, pointed at [host] by the mojito.api.host setting. */
object StandInHttp {
    /**
     * The list is synchronized because requests can log from more than one thread. It is never
     * cleared, so it holds the lines from every earlier call in the process.
     */
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun retrofit(host: String): Retrofit {
        // The property is set only while HttpConfig is built and stored. Clearing it right after
        // keeps it from reaching setups outside this call.
        System.setProperty(ApiHostConfigurer.PROPERTY, host)
        HttpConfigHolder.INSTANCE.setConfig(HttpConfig.Builder().build())
        System.clearProperty(ApiHostConfigurer.PROPERTY)
        val module = HttpModule.INSTANCE
        val context = RuntimeEnvironment.getApplication()
        // Providers are called in dependency order: config first, then the OkHttp client with the
        // logging interceptor, then Retrofit with the base URL and Gson taken from the same
        // config.
        val config = module.provideConfig()
        // Every printed log line is appended to log.
        val interceptor = LogInterceptor().apply { logPrinter = LogPrinter { log += it } }
        val client = module.provideOkHttpClient(context, module.provideOkHttpBuilder(),
            module.provideOkHttpConfigurer(config), interceptor, module.provideExecutorService(config))
        return module.provideRetrofit(context, module.provideRetrofitBuilder(), client,
            module.provideHttpUrl(config), module.provideGson(context, module.provideGsonConfigurer(config)))
    }
}
