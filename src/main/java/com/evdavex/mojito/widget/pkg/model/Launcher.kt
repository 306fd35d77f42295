/*
 * Room entity row for the launcher table, holding a name, a schema string, a used flag and
 * timestamps.
 */
package com.evdavex.mojito.widget.pkg.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.concurrent.atomic.AtomicInteger

/**
 * 启动器schema模型实体类<br/>
 */
@Keep
@Entity(tableName = "launcher")
data class Launcher(
    var name: String = "",
    var schema: String = "",
    var used: Boolean = true,
    var createTime: Long = 0,
    var updateTime: Long = 0,
    @Ignore
    val modCount: AtomicInteger = AtomicInteger()//内容修改计数器
) {
    /**
     * Declared in the body, so id is left out of equals, hashCode and copy; Room fills it on
     * insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 内容修改时触发的方法
     */
    fun update() {
        modCount.incrementAndGet()
    }
}
