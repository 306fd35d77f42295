/*
 * Holds the editable settings of the hitokoto widget as a state flow for the UI to observe. init
 * loads today's entry, and refresh fetches a new one. Alpha and font size pass through their own
 * flows, and after the first successful load, listeners copy those values into the config. Other
 * setters copy into the config directly. Each edit copies the domain object and bumps its
 * modification count, but only setColor, resetConfig and resaveConfig save the result and update
 * the placed widgets.
 */
package com.evdavex.mojito.widget.pkg.presentation.hitokoto

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigViewModel
import com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.update.HitokotoWidgetUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.TimeUtils
import library.mojito.core.resource.Resource
import com.ui.loading.dialog.LoadingUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import widget.domain.hitokoto.HitokotoDomain
import widget.domain.hitokoto.HitokotoExtensions
import widget.domain.hitokoto.copy

@HiltViewModel
class HitokotoViewModel @Inject constructor(
    private val mUseCase: HitokotoUseCase,
    private val mMottoUseCase: MottoUseCase,
) : BaseWidgetConfigViewModel<HitokotoDomain>() {
    private val configState: MutableStateFlow<HitokotoDomain> = MutableStateFlow(HitokotoDomain())
    private val alphaState: MutableStateFlow<Float> = MutableStateFlow(0f)
    private val sizeState: MutableStateFlow<Float> = MutableStateFlow(0f)
    val configFlow: StateFlow<HitokotoDomain> = configState
    /**
     * Set once the alpha and size collectors exist, so later successful loads from init do not
     * attach duplicate collectors.
     */
    private var listenersAttached = false

    fun init() {
        // Only a success carrying non-null data changes state; loading and error results are
        // ignored here.
        mUseCase.getTodayHitokoto().onEach { domain ->
            if (domain is Resource.ResourceSuccess) {
                val data = domain.data
                if (data != null) {
                    configState.value = data
                    // The side flows are seeded before their listeners start, so each listener's
                    // first collected value matches what was just loaded.
                    alphaState.value = data.bgAlpha
                    sizeState.value = data.fontSize
                    initAlphaSizeListeners()
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun initAlphaSizeListeners() {
        // Skipping here keeps exactly one collector per side flow; each extra collector would bump
        // the modification count again for the same edit.
        if (listenersAttached) return
        alphaState.onEach { value ->
            configState.value = configState.value.copy(
                bgAlpha = value
            ).also { it.incrementModCount() }
        }.launchIn(viewModelScope)
        sizeState.onEach { value ->
            configState.value = configState.value.copy(
                fontSize = value
            ).also { it.incrementModCount() }
        }.launchIn(viewModelScope)
        listenersAttached = true
    }

    private val queryParams = hashMapOf<String, String>()
    fun refresh() {
        // Each result drives the shared loading dialog: loading shows it, and error or completion
        // dismisses it, while success swaps in the fetched config.
        mUseCase.fetchHitokoto(queryParams).onEach { domain ->
            when (domain) {
                is Resource.ResourceSuccess -> {
                    domain.data?.let { configState.value = it }
                }

                is Resource.ResourceLoading -> {
                    LoadingUtils.show()
                }

                is Resource.ResourceError, is Resource.Completed -> {
                    LoadingUtils.dismiss()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 重置设置
     */
    fun resetConfig() {
        // Only the appearance fields return to defaults (default colour, alpha 1, size 18, white
        // text), and the quote text and author setting are kept.
        var resetData = configState.value.copy(
            bgColor = WidgetMainColor.getDefaultColor(),
            bgAlpha = 1f,
            fontSize = 18f,
            textColor = Color.WHITE,
        ).also { it.incrementModCount() }
        configState.value = resetData
        // Setting the side flows too keeps later setAlpha or setSize edits starting from the reset
        // values rather than stale ones.
        alphaState.value = resetData.bgAlpha
        sizeState.value = resetData.fontSize
        saveConfig(resetData)
    }

    /**
     * Persists the given config first, then asks every placed hitokoto widget to update.
     */
    override fun saveConfig(data: HitokotoDomain) {
        mUseCase.saveHitokoto(data)
        HitokotoWidgetUpdate.updateAllWidgets(Utils.getApp())
    }

    fun resaveConfig() {
        saveConfig(configState.value)
    }

    fun setShowAuthor(show: Boolean) {
        // Returning early on an unchanged value avoids bumping the modification count when nothing
        // changed.
        if (configState.value.showAuthorInfo == show) return
        configState.value = configState.value.copy(showAuthorInfo = show).also { it.incrementModCount() }
    }

    fun setAlpha(alpha: Float) {
        // The value reaches the config only through the listener attached after init's first
        // successful load; until then it is just held.
        alphaState.value = alpha
    }

    /**
     * Unlike alpha, size and text colour, a background colour change is saved and pushed to the
     * widgets at once.
     */
    fun setColor(color: String) {
        configState.value = configState.value.copy(bgColor = color).also { it.incrementModCount() }.also {
            saveConfig(it)
        }
    }

    fun setSize(size: Float) {
        // Like setAlpha, this is copied into the config only by the listener, and it is not saved.
        sizeState.value = size
    }

    fun setTextColor(color: Int) {
        // The text colour stays in memory until resaveConfig, resetConfig or setColor saves the
        // config.
        configState.value = configState.value.copy(textColor = color).also { it.incrementModCount() }
    }

    fun addToMotto() {
        // Stores the current quote as a new motto with the default background colour and both
        // timestamps set to now, inserted off the caller's thread of control.
        viewModelScope.launch {
            val data = configState.value
            mMottoUseCase.insert(
                Motto(
                    content = data.hitokoto,
                    authorInfo = HitokotoExtensions.toDisplayText(data),
                    bgColor = WidgetMainColor.getDefaultColor(),
                    createTime = TimeUtils.getNowMills(),
                    updateTime = TimeUtils.getNowMills(),
                )
            )
        }
    }

}
