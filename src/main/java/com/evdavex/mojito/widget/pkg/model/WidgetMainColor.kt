/*
 * Describes a widget palette entry: a hex string plus main, dark and light ARGB ints resolved at
 * construction. A fixed companion list holds a blank placeholder and the preset colors;
 * findByColor lazily indexes that list by hex string and falls back to building an unlisted entry.
 */
package com.evdavex.mojito.widget.pkg.model

import android.graphics.Color
import androidx.annotation.Keep
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import java.util.HashMap

@Keep
data class WidgetMainColor(val color: String = "", private val order: Int = 0, private val name: String = "") {

	/**
	 * color-> int color
	 */
	val intColor: Int

	/**
	 * color-> int dark color
	 */
	val intDarkColor: Int

	/**
	 * color-> int light color
	 */
	val intLightColor: Int

	/**
	 * color-> text color
	 */
	var textColor: Int = Color.WHITE

	/**
	 * An empty color gives white for all three; a listed entry (nonzero order) reads three color
	 * resources named from its order, e.g. order 16 looks up widget_color_116, widget_color_216
	 * and widget_color_316; an unlisted string with order 0 is parsed and used for all three.
	 */
	init {
		if (color.isNotEmpty()) {
			val parsedColor = ColorUtils.string2Int(color)
			if (order == 0) {
				intColor = parsedColor
				intDarkColor = parsedColor
				intLightColor = parsedColor
			} else {
				intColor = ColorUtils.getColor(ResourceUtils.getColorIdByName("widget_color_1$order"))
				intDarkColor = ColorUtils.getColor(ResourceUtils.getColorIdByName("widget_color_2$order"))
				intLightColor = ColorUtils.getColor(ResourceUtils.getColorIdByName("widget_color_3$order"))
			}
		} else {
			intColor = Color.WHITE
			intDarkColor = Color.WHITE
			intLightColor = Color.WHITE
		}
	}

	companion object {

		/**
		 * 颜色列表
		 */
		private val mainColorList = listOf(
			WidgetMainColor("", 0, ""),
			WidgetMainColor("#F44336", 11, "11_red"),
			WidgetMainColor("#E91E63", 12, "12_pink"),
			WidgetMainColor("#9C27B0", 13, "13_purple"),
			WidgetMainColor("#673AB7", 14, "14_deep_purple"),
			WidgetMainColor("#3F51B5", 15, "15_indigo"),
			WidgetMainColor("#2196F3", 16, "16_blue"),
			WidgetMainColor("#03A9F4", 17, "17_light_blue"),
			WidgetMainColor("#00BCD4", 18, "18_cyan"),
			WidgetMainColor("#009688", 21, "21_teal"),
			WidgetMainColor("#4CAF50", 22, "22_green"),
			WidgetMainColor("#8BC34A", 23, "23_light_green"),
			WidgetMainColor("#CDDC39", 24, "24_lime"),
			WidgetMainColor("#fdd835", 25, "25_yellow"),
			WidgetMainColor("#FFC107", 26, "26_amber"),
			WidgetMainColor("#FF9800", 27, "27_orange"),
			WidgetMainColor("#FF5722", 28, "28_deep_orange"),
			WidgetMainColor("#795548", 31, "31_brown"),
			WidgetMainColor("#9e9e9e", 32, "32_grey"),
			WidgetMainColor("#607d8b", 33, "33_blue_grey")
		)

		/**
		 * 存储颜色的 Map
		 */
		private val mainColorMap: HashMap<String, WidgetMainColor> = hashMapOf()

		/**
		 * 默认获取颜色
		 */
		fun getDefaultColor(): String {
			// Index 1 is the first real preset (#F44336), because index 0 is the empty
			// placeholder.
			return getAll()[1].color
		}

		/**
		 * 主颜色
		 * @param color String color, eg:#FFEBEE
		 *
		 */
		fun findByColor(color: String): WidgetMainColor {
			// Lookup is an exact string match: #fdd835 hits the yellow preset while #FDD835 misses
			// and is parsed into a new order-0 entry; an empty string returns the placeholder.
			if (mainColorMap.isEmpty()) {
				buildColorMap()
			}
			return mainColorMap[color] ?: WidgetMainColor(color)

		}

		/**
		 * 所有颜色
		 *
		 */
		fun getAll(): List<WidgetMainColor> {
			return mainColorList
		}

		/**
		 * 生成颜色 Map
		 */
		fun buildColorMap() {
			getAll().forEach {
				mainColorMap[it.color] = it
			}
		}


	}
}
