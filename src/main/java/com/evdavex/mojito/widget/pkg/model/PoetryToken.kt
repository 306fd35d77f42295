/*
 * Gson response model; missing fields default to empty strings, and only status "success" counts
 * as success.
 */
package com.evdavex.mojito.widget.pkg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PoetryToken(
    @SerializedName("data")
    val data: String = "",
    @SerializedName("status")
    val status: String = ""
) {

    fun isSuccess(): Boolean {
        return this.status == "success"
    }
}
