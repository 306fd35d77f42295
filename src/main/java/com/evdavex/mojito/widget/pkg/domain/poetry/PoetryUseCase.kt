/*
 * Supplies a poetry card for display. Both flows make sure a token exists, fetching and storing
 * one when the stored token is empty, then fetch a sentence, map it to a PoetryDomain card and
 * save it before emitting. getTodayPoetry first tries the cached card if it was made today, while
 * getPoetry always fetches.
 */
package com.evdavex.mojito.widget.pkg.domain.poetry

import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.entension.useCase
import com.evdavex.mojito.error.UseCaseError
import com.blankj.utilcode.util.TimeUtils
import library.mojito.core.resource.Resource
import app.widget.core.module.common.poetry.data.PoetryDomain
import app.widget.core.module.common.poetry.data.PoetryRepository
import app.widget.content.PoetryCardMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PoetryUseCase @Inject constructor(
    private val mRepository: PoetryRepository,
) {

    fun getPoetry(): Flow<Resource<PoetryDomain>> = flow<Resource<PoetryDomain>> {
        // An empty stored token counts as none, so a new one is fetched and stored before
        // fetchPoetry, and later calls reuse it.
        var token = mRepository.getToken()
        if (token.isEmpty()) {
            token = mRepository.fetchPoetryToken().data
            mRepository.setToken(token)
        }
        val poetry = mRepository.fetchPoetry(token)
        LogUtils.i("PoetryUseCase.getPoetry poetry = $poetry")
        if (poetry.isSuccess()) {
            // Keep the style settings of the cached card, if there is one
            mRepository.getCachedPoetry()?.let {
                PoetryCardMapper.toPoetryCard(
                    poetry,
                    it.bgColorHex,
                    it.bgAlpha,
                    it.fontSize,
                    it.textColor,
                    it.showAuthorInfo
                )
            } ?: PoetryCardMapper.toPoetryCard(
                poetry, "", 0f, 0f, 0, false, 0x1F, null
            )
        } else {
            // A failed fetch gives null here, so nothing is saved or emitted and the flow ends
            // with no value.
            null
        }?.let {
            // The card is saved before it is emitted, so the cache read by getTodayPoetry matches
            // what collectors receive.
            mRepository.savePoetry(it)
            emit(value = Resource.ResourceSuccess(data = it))
        }
    }.useCase()

    fun getTodayPoetry(): Flow<Resource<PoetryDomain>> = flow<Resource<PoetryDomain>> {
        // The cached poetry is only reused if it was created today
        var poetry = mRepository.getCachedPoetry()?.takeIf {
            // Compares the year, month and day fields of the creation time with now: a card made
            // at 23:50 yesterday fails at 00:10 today, and one made at 00:05 today passes.
            val date1 = TimeUtils.millis2Date(it.createTime)
            val date2 = TimeUtils.getNowDate()
            date1.year == date2.year && date1.month == date2.month && date1.date == date2.date
        }
        if (poetry != null) {
            emit(value = Resource.ResourceSuccess(data = poetry))
            // Ends the flow after the cached card, so no token or fetch call is made.
            return@flow
        }
        var token = mRepository.getToken()
        if (token.isEmpty()) {
            token = mRepository.fetchPoetryToken().data
            mRepository.setToken(token)
        }
        val poetrySentenceResponse = mRepository.fetchPoetry(token)
        LogUtils.i("PoetryUseCase.getTodayPoetry poetry = $poetrySentenceResponse")
        if (poetrySentenceResponse.isSuccess()) {
            // Uses the same fixed style arguments as getPoetry's no-cache branch, so the style of
            // an older cached card is not carried over.
            poetry = PoetryCardMapper.toPoetryCard(poetrySentenceResponse, "", 0f, 0f, 0, false, 0x1F, null)
            mRepository.savePoetry(poetry)
        }
        // A failed fetch with no card of today is an error, not a success without data.
        emit(value = poetry?.let { Resource.ResourceSuccess(data = it) } ?: Resource.ResourceError(UseCaseError()))
    }.useCase()

    /**
     * Stores the card as given, with no fetch; getTodayPoetry returns it while its createTime
     * falls on today.
     */
    fun savePoetry(poetry: PoetryDomain) {
        mRepository.savePoetry(poetry)
    }
}
