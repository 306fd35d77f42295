/*
 * One suspending GET whose filter params arrive as a query map, with max_length sent as its own
 * query parameter.
 */
package widget.data.remote

import com.evdavex.mojito.widget.pkg.model.Hitokoto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The quote service (hitokoto); the url is absolute because the shared Retrofit has another base.
 */
interface HitokotoApi {

    @GET("https://v1.hitokoto.cn/")
    suspend fun fetchHitokoto(@QueryMap params: Map<String, String>, @Query("max_length") maxLength: Int): Hitokoto
}
