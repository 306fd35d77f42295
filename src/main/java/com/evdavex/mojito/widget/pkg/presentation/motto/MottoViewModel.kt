/*
 * Holds one Motto being edited in a StateFlow that the UI reads through mottoFlow, and writes it
 * through MottoUseCase. Each setter copies the current value with one field changed, sets the
 * current id on the copy, calls update() and publishes the copy. setEditData should run before
 * hasChanges, because it records the snapshot that hasChanges compares against. saveData inserts
 * when id is 0 and updates otherwise, and initDataList keeps the inherited items list in step with
 * every emission of getAllMottos.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetViewModel
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
import com.evdavex.mojito.widget.pkg.model.Motto
import app.widget.update.motto.MottoWidgetUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MottoViewModel @Inject constructor(
    private val mUseCase: MottoUseCase
) : BaseWidgetViewModel<Motto>() {
    private val mutableMotto = MutableStateFlow(Motto())
    private val motto: StateFlow<Motto> = mutableMotto

    /**
     * Single snapshot instance that setEditData overwrites through from(); it is never replaced,
     * and hasChanges compares it with the current value.
     */
    private val originalMotto = Motto()

    override suspend fun addDefaultData(): Motto {
        val defaultMotto = Motto.createExample()
        mUseCase.insert(defaultMotto)
        return defaultMotto
    }

    override fun deleteData() {
        LogUtils.i("deleteMotto ${mutableMotto.value}")
        // An id of 0 means the motto has not been stored yet, the same test saveData uses to
        // choose insert, so there is nothing to delete.
        if (mutableMotto.value.id == 0L) {
            return
        }
        // Captured before launching so the coroutine deletes the row that was current at the call,
        // even if edits follow.
        val motto = mutableMotto.value
        viewModelScope.launch {
            mUseCase.deleteMottoById(motto.id)
            MottoWidgetUpdate.INSTANCE.updateAllWidgets(Utils.getApp())
        }
    }

    override fun hasChanges(): Boolean {
        return !originalMotto.same(motto.value)
    }

    override fun initDataList() {
        // Collection keeps running while the scope lives, so each emission clears and refills
        // items, then calls refresh().
        viewModelScope.launch(Dispatchers.IO) {
            mUseCase.getAllMottos().collect { list ->
                LogUtils.i("Motto initMottos modCount - ${revision.value} - list = $list")
                items.clear()
                items.addAll(list)
                refresh()
            }
        }
    }

    override fun resetToDefaults() {
        val motto = mutableMotto.value
        val resetMotto = motto.copy().resetStyle(motto.id)
        resetMotto.update()
        mutableMotto.value = resetMotto
    }

    fun setMottoText(text: String) {
        val value = mutableMotto.value
        // Text is trimmed, so "  hi " is stored as "hi".
        val updatedMotto = value.copy(content = text.trim())
        updatedMotto.id = value.id
        updatedMotto.update()
        mutableMotto.value = updatedMotto
    }

    override fun saveData() {
        LogUtils.i("saveMotto ${mutableMotto.value}")
        val motto = mutableMotto.value
        viewModelScope.launch {
            // This mutates the object still held in mutableMotto rather than assigning a new one,
            // so the StateFlow emits nothing for updateTime or the new id.
            motto.updateTime = TimeUtils.getNowMills()
            if (motto.id == 0L) {
                val insertedId = mUseCase.insert(motto)
                // Keeping the generated id makes a second save take the update branch instead of
                // inserting a duplicate.
                motto.id = insertedId
                LogUtils.i("saveMotto insertedId = $insertedId")
            } else {
                mUseCase.update(motto)
                MottoWidgetUpdate.INSTANCE.updateAllWidgets(Utils.getApp())
            }
        }
    }

    override fun setEditData(data: Motto) {
        LogUtils.i("setEditMotto $data")

        // The snapshot copies data's fields, while data itself becomes the value that the setters
        // then copy and replace.
        originalMotto.from(data)
        mutableMotto.value = data
    }

    fun setAlpha(alpha: Float) {
        val motto = mutableMotto.value
        val result = motto.copy(bgAlpha = alpha)
        result.id = motto.id
        result.update()
        mutableMotto.value = result
    }

    fun setSize(size: Float) {
        val motto = mutableMotto.value
        val result = motto.copy(fontSize = size)
        result.id = motto.id
        result.update()
        mutableMotto.value = result
    }

    fun setInfo(info: String) {
        val motto = mutableMotto.value
        val result = motto.copy(authorInfo = info)
        result.id = motto.id
        result.update()
        mutableMotto.value = result
    }

    fun setColor(color: String) {
        val motto = mutableMotto.value
        val result = motto.copy(bgColor = color)
        result.id = motto.id
        result.update()
        mutableMotto.value = result
    }

    // 供UI层收集数据的StateFlow
    val mottoFlow: StateFlow<Motto> = motto

    fun setShowAuthorInfo(show: Boolean) {
        val motto = mutableMotto.value
        // Returning early avoids publishing a new value when the flag is unchanged.
        if (motto.showAuthorInfo == show) {
            return
        }
        val result = motto.copy(showAuthorInfo = show)
        result.id = motto.id
        result.update()
        mutableMotto.value = result
    }

    fun setTextColor(color: Int) {
        val motto = mutableMotto.value
        val result = motto.copy(textColor = color)
        result.id = motto.id
        result.update()
        mutableMotto.value = result
    }
}
