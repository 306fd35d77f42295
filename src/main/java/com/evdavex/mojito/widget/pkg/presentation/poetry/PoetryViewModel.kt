/*
 * Holds the poetry widget's editable settings as a state flow. The state is filled from the use
 * case's poem for today and changed by the setter methods. Background alpha and font size pass
 * through their own flows, which are copied into the state once collectors are attached after the
 * first successful load. Each edit copies the domain object and calls incrementModCount before
 * publishing it. saveConfig persists the settings and redraws all widgets, and both resetToDefault
 * and resaveData go through it.
 */
package com.evdavex.mojito.widget.pkg.presentation.poetry

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigViewModel
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
import com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.update.PoetryWidgetUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.ui.loading.dialog.LoadingUtils
import library.mojito.core.resource.Resource
import app.widget.core.module.common.poetry.data.PoetryDomain
import app.widget.core.module.common.poetry.data.PoetryDomainKt
import app.widget.core.module.common.poetry.data.copy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class PoetryViewModel @Inject constructor(
    mUseCase: PoetryUseCase,
    mMottoUseCase: MottoUseCase
) : BaseWidgetConfigViewModel<PoetryDomain>() {
    private val poetryUseCase = mUseCase
    private val mottoUseCase = mMottoUseCase

    /**
     * Stays a default PoetryDomain() until loadPoetry or refresh emits a success.
     */
    private val dataState = MutableStateFlow(PoetryDomain())
    val data: StateFlow<PoetryDomain> = dataState

    /**
     * Slider values start at 0F, and nothing applies them to the state until the collectors exist.
     */
    private val alphaFlow = MutableStateFlow(0F)
    private val sizeFlow = MutableStateFlow(0F)
    /**
     * Stops repeated successful loads from launching duplicate collectors.
     */
    private var listenersAttached = false

    fun addToMotto() {
        viewModelScope.launch {
            val data = dataState.value
            // The motto takes the current poem text and attribution but the default background
            // colour, not the widget's bgColorHex.
            val motto = Motto(
                content = data.poetryContent,
                authorInfo = PoetryDomainKt.formatAttribution(data),
                bgColor = WidgetMainColor.getDefaultColor(),
                updateTime = TimeUtils.getNowMills(),
                createTime = TimeUtils.getNowMills(),
            )
            // Runs in viewModelScope, so it is cancelled along with the view model.
            mottoUseCase.insert(motto)
        }
    }
    fun loadPoetry() {
        poetryUseCase.getTodayPoetry()
            .onEach {
                LogUtils.i(it.toString())
                // Loading and error results leave the state unchanged.
                when(it) {
                    is Resource.ResourceSuccess -> {
                        it.data?.let { value: PoetryDomain ->
                            dataState.value = value
                            // Seeding the slider flows first means the new collectors' first
                            // emission repeats the loaded values, so the state keeps them and only
                            // the mod count rises.
                            alphaFlow.value = value.bgAlpha
                            sizeFlow.value = value.fontSize
                            // Attaching only after a success keeps the initial 0F slider values
                            // from overwriting loaded data.
                            initAlphaSizeListeners()
                        }
                    }
                    is Resource.ResourceLoading -> {
                    }
                    is Resource.ResourceError -> {
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // Attaches the alpha and size listeners only once.
    private fun initAlphaSizeListeners() {
        if (listenersAttached) return
        alphaFlow.onEach {
            // incrementModCount is applied to the new copy before it is assigned, so the published
            // instance carries the bump.
            dataState.value = dataState.value.copy(bgAlpha = it).apply {
                incrementModCount()
            }
        }.launchIn(viewModelScope)

        sizeFlow.onEach {
            dataState.value = dataState.value.copy(fontSize = it).apply {
                incrementModCount()
            }
        }.launchIn(viewModelScope)
        listenersAttached = true
    }

    /**
     * Unlike loadPoetry, a success here replaces the state without reseeding the slider flows.
     */
    fun refresh() {
        poetryUseCase.getPoetry()
            .onEach {
                LogUtils.i(it.toString())
                when(it) {
                    is Resource.ResourceSuccess -> {
                        it.data?.let { value: PoetryDomain ->
                            dataState.value = value
                        }
                    }
                    is Resource.ResourceLoading -> {
                        // The dialog is dismissed only on error or Completed, not on success
                        // alone.
                        LoadingUtils.show()
                    }
                    is Resource.ResourceError, is Resource.Completed -> {
                        LoadingUtils.dismiss()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun resetToDefault() {
        // Defaults are the default colour, alpha 1.0, font size 18 and white text.
        val data = dataState.value.copy(bgColorHex = WidgetMainColor.getDefaultColor(), bgAlpha = 1.0F, fontSize = 18F, textColor = Color.WHITE)
        data.incrementModCount()
        dataState.value = data
        // The slider flows follow the reset, so moving a slider back to its old value applies.
        alphaFlow.value = data.bgAlpha
        sizeFlow.value = data.fontSize
        // A reset is saved at once, while the setters only change the state until saveConfig or
        // resaveData runs.
        saveConfig(data)
    }

    override fun saveConfig(data: PoetryDomain) {
        // Persists first, then asks every poetry widget to redraw using the application context.
        poetryUseCase.savePoetry(data)
        PoetryWidgetUpdate.instance.updateAllWidgets(Utils.getApp())
    }

    fun resaveData() {
        saveConfig(dataState.value)
    }

    fun setShowAuthorInfo(show: Boolean) {
        // Returns early when the value is unchanged, so the mod count is not bumped.
        if (dataState.value.isShowAuthorInfo == show) return
        dataState.value = dataState.value.copy(isShowAuthorInfo = show).apply {
            incrementModCount()
        }
    }

    fun setAlpha(alpha: Float) {
        // A value set before the first successful load is overwritten by the loaded alpha.
        alphaFlow.value = alpha
    }

    fun setColor(color: String) {
        // No equality check here, so setting the same colour still bumps the mod count.
        dataState.value = dataState.value.copy(bgColorHex = color).apply {
            incrementModCount()
        }
    }

    fun setTextSize(size: Float) {
        sizeFlow.value = size
    }

    fun setTextColor(color: Int) {
        dataState.value = dataState.value.copy(textColor = color).apply {
            incrementModCount()
        }
    }

}
