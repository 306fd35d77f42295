/*
 * Room entity for the motto table, holding a motto's text, author info and widget styling:
 * background color string, alpha, font size, text color and style. resetStyle puts the default
 * styling back in place, from copies part of another motto, and same compares the objects field by
 * field with id included, since id sits outside the constructor. modCount is not stored and rises
 * only through update.
 */
package com.evdavex.mojito.widget.pkg.model

import android.graphics.Color
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.evdavex.mojito.widget.pkg.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * 格言（名句）模型实体类<br/>
 */
@Keep
@Entity(tableName = "motto")
data class Motto(
    @ColumnInfo(defaultValue = "")
    var content: String = "",
    var authorInfo: String = "",
    var showAuthorInfo: Boolean = true,
    var bgColor: String = "",
    var defaultStyle: Boolean = false,
    var style: Int = 0,
    var createTime: Long = 0,
    var updateTime: Long = 0,
    var bgAlpha: Float = 1f,
    var fontSize: Float = 18f,
    var textColor: Int = Color.WHITE,
    @Ignore
    val modCount: AtomicInteger = AtomicInteger()//内容修改计数器
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Copies only content, color, style flags, times and id; authorInfo, showAuthorInfo, bgAlpha,
     * fontSize and textColor keep their current values.
     */
    fun from(motto: Motto) {
        content = motto.content
        bgColor = motto.bgColor
        defaultStyle = motto.defaultStyle
        style = motto.style
        createTime = motto.createTime
        updateTime = motto.updateTime
        id = motto.id
    }

    /**
     * 获取组件主色调<br/>
     */
    fun getMainColor(): WidgetMainColor {
        return WidgetMainColor.findByColor(bgColor)
    }

    /**
     * 重置样式<br/>
     * @param id 重置后使用的id
     */
    fun resetStyle(id: Long): Motto {
        // Alpha, font size and text color go back to the constructor defaults, while content,
        // author info and style are kept; the same instance is returned so the call can be
        // chained.
        this.bgColor = WidgetMainColor.getDefaultColor()
        this.bgAlpha = 1.0f
        this.fontSize = 18f
        this.textColor = Color.WHITE
        this.id = id
        return this
    }

    /**
     * 是否相同<br/>
     *
     * @param motto 比较对象
     */
    infix fun same(motto: Motto): Boolean {
        // Compares id plus nine stored fields but skips authorInfo and showAuthorInfo; data-class
        // equals would instead compare modCount, an AtomicInteger matched by identity, and ignore
        // id.
        return ((this.id == motto.id)
                && (this.content == motto.content)
                && (this.bgColor == motto.bgColor)
                && (this.defaultStyle == motto.defaultStyle)
                && (this.style == motto.style)
                && (this.createTime == motto.createTime)
                && (this.updateTime == motto.updateTime)
                && (this.bgAlpha == motto.bgAlpha)
                && (this.fontSize == motto.fontSize)
                && (this.textColor == motto.textColor))
    }

    override fun toString(): String {
        return "Motto(id=$id, content='$content', bgColor='$bgColor', defaultStyle=$defaultStyle, style=$style, createTime=$createTime, updateTime=$updateTime, modCount=$modCount)"
    }

    /**
     * 内容修改时触发的方法
     */
    fun update() {
        modCount.incrementAndGet()
    }

    companion object {
        fun createExample(): Motto {
            val content = StringUtils.getString(R.string.example_motto)
            val mainColorStr = WidgetMainColor.getDefaultColor()
            val updateTime = TimeUtils.getNowMills()
            // updateTime is read before createTime, so the two clock reads may differ by a
            // millisecond.
            val createTime = TimeUtils.getNowMills()
            return Motto(
                content = content, bgColor = mainColorStr, createTime = createTime, updateTime = updateTime
            )
        }
    }
}
