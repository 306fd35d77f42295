/*
 * OkHttp interceptor that logs the request before passing it on and the response after, timing the
 * call in between. Level picks which half is printed: ALL prints both and NONE prints neither.
 */
package com.evdavex.mojito.http.log

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Prints each request and its reply through [logPrinter], as far as [logLevel] asks; bodies are
 * copied, never consumed.
 */
class LogInterceptor @Inject constructor() : Interceptor {

    enum class Level { NONE, REQUEST, RESPONSE, ALL }

    @JvmField
    var logPrinter: LogPrinter = LogPrinter.DEFAULT

    @JvmField
    var logLevel: Level = Level.ALL

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (logLevel == Level.REQUEST || logLevel == Level.ALL) {
            // The body is written into a separate buffer and read as UTF-8; a request with no body
            // logs as empty.
            val body = request.body?.let { Buffer().apply { it.writeTo(this) }.readUtf8() } ?: ""
            logPrinter.print("--> ${request.method} ${request.url}\n${request.headers}$body")
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        if (logLevel == Level.RESPONSE || logLevel == Level.ALL) {
            val took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
            // peekBody reads at most MAX_BODY bytes, 1 MiB, and leaves the returned response
            // readable by the caller.
            logPrinter.print("<-- ${response.code} ${response.request.url} (${took}ms)\n${response.peekBody(MAX_BODY).string()}")
        }
        return response
    }

    private companion object {
        const val MAX_BODY = 1024L * 1024L
    }
}
