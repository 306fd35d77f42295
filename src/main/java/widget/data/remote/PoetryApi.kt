/*
 * Both calls suspend and return the parsed body; the token string from fetchPoetryToken's result
 * goes into the X-User-Token header of fetchPoetry.
 */
package widget.data.remote

import com.evdavex.mojito.widget.pkg.model.Poetry
import com.evdavex.mojito.widget.pkg.model.PoetryToken
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The poetry service (jinrishici v2): a token from /token, then poems from /sentence with it.
 */
interface PoetryApi {

    @GET("https://v2.jinrishici.com/token")
    suspend fun fetchPoetryToken(): PoetryToken

    @GET("https://v2.jinrishici.com/sentence")
    suspend fun fetchPoetry(@Header("X-User-Token") token: String): Poetry
}
