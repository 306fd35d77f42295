package com.ralnevik.common.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import e.a.a.a.f_2

@Keep
data class ColorCollectModel(
    @SerializedName("colors")
    val colors: List<String> = emptyList(),
    @SerializedName("name")
    val name: String = "",
) {
    /**
     * Reading index 4 means colors needs at least five entries, or construction throws; entry 3 is
     * never read.
     */
    val colorBackground = f_2.d(colors[0])
    val colorStatusBar = f_2.d(colors[1])
    val colorPrimary = f_2.d(colors[2])
    val colorAccent = f_2.d(colors[4])
}
