/*
 * Holds one Today record under edit in a state flow and turns UI edits, loads, saves and deletes
 * into use-case calls. Each setter publishes a copy of the current value with one field changed
 * and the same id, so todayFlow emits a new object per edit. setEditData must run before an
 * existing record is edited, because it fills the draft that hasChanges compares against. Saves
 * and deletes run in viewModelScope and then redraw both Today widget sizes.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetViewModel
import app.widget.content.TodayHelper
import com.evdavex.mojito.widget.pkg.domain.today.TodayUseCase
import com.evdavex.mojito.widget.pkg.model.AnswerMode
import com.evdavex.mojito.widget.pkg.model.Today
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import app.widget.update.today.TodayWidgetUpdate
import com.evdavex.mojito.widget.pkg.update.today.TodayWidgetUpdateTwoToTwo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TodayViewModel @Inject constructor(
    private val mUseCase: TodayUseCase,
) : BaseWidgetViewModel<Today>() {

    private val mutableToday = MutableStateFlow(Today.createExample())
    val todayFlow: StateFlow<Today> = mutableToday

    // Snapshot of the item being edited, used to detect unsaved changes.
    private val draft = Today()

    fun setTargetTime(time: Long) {
        val value = mutableToday.value
        val today = value.copy(targetTime = time)
        // The id is carried over explicitly so the edited value still points at the same stored
        // row. saveData relies on a non-zero id to update rather than insert.
        today.id = value.id
        today.update()
        mutableToday.value = today
    }

    fun setTextColor(color: Int) {
        val value = mutableToday.value
        val today = value.copy(textColor = color)
        today.id = value.id
        today.update()
        mutableToday.value = today
    }

    override suspend fun addDefaultData(): Today {
        // The insert result is not read here. saveData, by contrast, writes the returned id back
        // onto the record.
        val today = Today.createExample()
        mUseCase.insert(today)
        return today
    }

    override fun deleteData() {
        LogUtils.i("delete ${mutableToday.value}")
        // An id of 0 marks a record that was never stored, so there is no row to delete.
        if (mutableToday.value.id == 0L) return
        // The record is captured before launching, so edits made while the coroutine waits do not
        // change which row is deleted.
        val toDelete = mutableToday.value
        viewModelScope.launch {
            mUseCase.deleteTodayById(toDelete.id)
            refresh()
            TodayWidgetUpdate.INSTANCE.updateAllWidgets(Utils.getApp())
            TodayWidgetUpdateTwoToTwo.updateAllWidgets(Utils.getApp())
        }

    }

    /**
     * Returns the position of the current answer mode in TodayHelper.getAnswerModes(), or -1 when
     * no entry matches.
     */
    fun indexOfAnswerMode(): Int {
        TodayHelper.getAnswerModes().forEachIndexed { index, answerMode ->
            if (answerMode.mode == mutableToday.value.answerMode) {
                return index
            }
        }
        return -1
    }

    fun indexOfTargetTime(): Int {
        // Weekly and monthly targets are matched on the picked day. Any other mode maps to
        // index 0.
        when (mutableToday.value.answerMode) {
            AnswerMode.EVERY_WEEK -> {
                TodayHelper.getWeekDays().forEachIndexed { index, weekDay ->
                    if (weekDay.day == mutableToday.value.targetTime) {
                        return index
                    }
                }
                return -1
            }

            AnswerMode.EVERY_MONTH -> {
                TodayHelper.getMonthDays().forEachIndexed { index, monthDay ->
                    if (monthDay.day == mutableToday.value.targetTime) {
                        return index
                    }
                }
                return -1
            }

            else -> return 0
        }
    }

    override fun hasChanges(): Boolean {
        // draft is filled only in setEditData. Setters replace the flow value and never touch
        // draft, so draft still holds the values loaded for editing.
        return !draft.same(todayFlow.value)
    }

    override fun initDataList() {
        // The collect keeps handling emissions on the IO dispatcher until the flow completes or
        // viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            mUseCase.observeAll().collect { list ->
                LogUtils.i("Motto initMottos modCount - ${revision.value} - list = $list")
                // Each emission replaces items completely, so rows deleted elsewhere also
                // disappear here.
                items.clear()
                items.addAll(list)
                refresh()
            }
        }
    }

    override fun resetToDefaults() {
        val value = mutableToday.value
        // Only the styling fields go back to defaults. The label, answer mode and target time are
        // kept.
        val today = value.copy(
            bgColor = WidgetMainColor.getDefaultColor(),
            bgAlpha = 1.0f,
            fontSize = 18.0f,
            textColor = Color.WHITE,
        )
        today.id = value.id
        today.update()
        mutableToday.value = today
    }

    override fun saveData() {
        LogUtils.i("save ${mutableToday.value}")
        // This is the same object the flow holds, so the updateTime and new id set below also land
        // on the current value.
        val todayToSave = mutableToday.value
        viewModelScope.launch {
            todayToSave.updateTime = TimeUtils.getNowMills()
            // A zero id means the record was never stored. It is inserted, and the returned id is
            // written back so that a second save takes the update branch.
            if (todayToSave.id == 0L) {
                val insertedId = mUseCase.insert(todayToSave)
                todayToSave.id = insertedId
                LogUtils.i("saveMotto insertedId = ${todayToSave.id}")
                refresh()
            } else {
                // Existing rows are updated, and then both widget sizes are redrawn so placed
                // widgets pick up the edited values.
                mUseCase.update(todayToSave)
                TodayWidgetUpdate.INSTANCE.updateAllWidgets(Utils.getApp())
                TodayWidgetUpdateTwoToTwo.updateAllWidgets(Utils.getApp())
                refresh()
            }
        }

    }

    override fun setEditData(data: Today) {
        LogUtils.i("setEditToday $data")
        // The draft is filled from the loaded data, while the flow holds data itself. Later
        // setters replace the flow value and leave the draft as the baseline for hasChanges.
        draft.from(data)
        mutableToday.value = data
    }

    fun setAnswerMode(mode: AnswerMode) {
        val value = mutableToday.value
        val today = value.copy(answerMode = mode)
        today.id = value.id
        // The meaning of targetTime depends on the mode: a Calendar weekday from 1 for Sunday to 7
        // for Saturday, a day of the month from 1 to 31, or a millisecond timestamp for yearly.
        // Choosing weekly on a Wednesday stores 4, which indexOfTargetTime then looks up among the
        // week days.
        today.targetTime = when (mode) {
            AnswerMode.EVERY_WEEK -> Calendar.getInstance().get(Calendar.DAY_OF_WEEK).toLong()
            AnswerMode.EVERY_MONTH -> Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toLong()
            AnswerMode.EVERY_YEAR -> TimeUtils.getNowMills()
        }
        today.update()
        mutableToday.value = today
    }

    fun setAlpha(alpha: Float) {
        val value = mutableToday.value
        val today = value.copy(bgAlpha = alpha)
        today.id = value.id
        today.update()
        mutableToday.value = today
    }

    fun setColor(color: String) {
        val value = mutableToday.value
        val today = value.copy(bgColor = color)
        today.id = value.id
        today.update()
        mutableToday.value = today
    }

    fun setLabel(label: String) {
        val value = mutableToday.value
        // Surrounding whitespace is removed, so "  Gym " is stored as "Gym".
        val today = value.copy(label = label.trim())
        today.id = value.id
        today.update()
        mutableToday.value = today
    }
}
