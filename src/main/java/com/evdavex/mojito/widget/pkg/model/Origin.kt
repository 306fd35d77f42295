package com.evdavex.mojito.widget.pkg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 诗源数据对象<br/>
 */
@Keep
data class Origin(
    @SerializedName("author")
    val author: String = "",
    @SerializedName("content")
    val content: List<String> = listOf(),
    @SerializedName("dynasty")
    val dynasty: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("translate")
    val translate: List<String> = listOf()
)
