/*
 * Holds one item parsed by Gson, with JSON keys bound through @SerializedName and @Keep. Every
 * field has a default, so Kotlin generates a no-argument constructor and keys missing from the
 * JSON keep those values.
 */
package com.evdavex.mojito.widget.pkg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("cacheAt")
    val cacheAt: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("matchTags")
    val matchTags: List<String> = listOf(),
    @SerializedName("origin")
    val origin: Origin = Origin(),
    @SerializedName("popularity")
    val popularity: Int = 0,
    @SerializedName("recommendedReason")
    val recommendedReason: String = ""
)
