/*
 * Maps one JSON record to typed fields through Gson. @SerializedName ties snake_case keys such as
 * created_at to camelCase properties, and @Keep keeps the class during shrinking.
 */
package com.evdavex.mojito.widget.pkg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only fromWho is declared nullable, so Kotlin callers must handle a null there, while absent keys
 * elsewhere fall back to the empty or zero defaults.
 */
@Keep
data class Hitokoto(
    @SerializedName("commit_from") val commitFrom: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("creator") val creator: String = "",
    @SerializedName("creator_uid") val creatorUid: Int = 0,
    @SerializedName("from") val from: String = "",
    @SerializedName("from_who") val fromWho: String? = "",
    @SerializedName("hitokoto") val hitokoto: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("length") val length: Int = 0,
    @SerializedName("reviewer") val reviewer: Int = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("uuid") val uuid: String = "",
)
