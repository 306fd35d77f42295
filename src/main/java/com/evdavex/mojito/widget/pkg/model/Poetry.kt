/*
 * Gson-mapped reply to a poetry request, carrying a Data payload, an IP address, a status text and
 * a token.
 */
package com.evdavex.mojito.widget.pkg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 诗词数据对象<br/>
 */
@Keep
data class Poetry(
    @SerializedName("data")
    val `data`: Data = Data(),
    @SerializedName("ipAddress")
    val ipAddress: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("token")
    val token: String = ""
) {
    /**
     * 请求结果是否成功<br/>
     */
    fun isSuccess(): Boolean {
        // The match is exact and case-sensitive, so the empty default status counts as failure.
        return status == "success"
    }
}
