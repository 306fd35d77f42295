/*
 * Supplies hitokoto cards as Flows wrapped by useCase, each taking the quote from the repository,
 * mapping it with HitokotoCardMapper and saving the card before emitting it as a success.
 * fetchHitokoto always fetches and keeps any saved styling, while getTodayHitokoto reuses the
 * stored card when it was created today. Saving before emitting means a later loadHitokoto sees
 * the card that was just emitted.
 */
package com.evdavex.mojito.widget.pkg.domain.hitokoto

import com.evdavex.mojito.entension.useCase

import com.blankj.utilcode.util.TimeUtils
import library.mojito.core.resource.Resource

import app.widget.content.HitokotoCardMapper
import widget.domain.hitokoto.HitokotoDomain
import widget.domain.hitokoto.HitokotoRepository
import widget.domain.hitokoto.fetchHitokoto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HitokotoUseCase @Inject constructor(private val mRepository: HitokotoRepository){

    /**
     * maxLength defaults to 15 and is passed straight to the repository fetch.
     */
    fun fetchHitokoto(params:Map<String,String>, maxLength: Int = 15): Flow<Resource<HitokotoDomain>> = useCase(flow<Resource<HitokotoDomain>> {
        val hitokoto = mRepository.fetchHitokoto(params, maxLength)
        // 获取已保存的配置
        val savedConfig = mRepository.loadHitokoto()
        // The user's saved colour, alpha, font size, text colour and author flag are copied onto
        // the new quote.
        val cardData = if (savedConfig != null) {
            // 如果存在已保存的配置，保留用户的自定义设置
            HitokotoCardMapper.toHitokotoCard(
                hitokoto,
                savedConfig.bgColor,
                savedConfig.bgAlpha,
                savedConfig.fontSize,
                savedConfig.textColor,
                savedConfig.showAuthorInfo
            )
        } else {
            // With nothing saved, the card is built from these fixed defaults.
            HitokotoCardMapper.toHitokotoCard(hitokoto, "", 0f, 0f, 0, false, 0x1F, null)
        }
        mRepository.saveHitokoto(cardData)
        emit(Resource.ResourceSuccess(cardData))
    })

    fun getTodayHitokoto(): Flow<Resource<HitokotoDomain>> = useCase(flow<Resource<HitokotoDomain>> {
        val today = mRepository.loadHitokoto()
        // Compares year, month and day of month in the local time zone; a card created at 23:59
        // yesterday fails, and a null load also fails, so both fall through to a fresh fetch.
        if (today?.run {
                val date1 = TimeUtils.millis2Date(createTime)
                val date2 = TimeUtils.getNowDate()
                date1.year == date2.year && date1.month == date2.month && date1.date == date2.date
            } == true) {
            emit(Resource.ResourceSuccess(today))
            // Ends the flow so no fetch or save happens.
            return@flow
        }
        val hitokoto = mRepository.fetchHitokoto()
        // Unlike fetchHitokoto, the new card ignores any saved styling and uses the defaults.
        val cardData = HitokotoCardMapper.toHitokotoCard(hitokoto, "", 0f, 0f, 0, false, 0x1F, null)
        mRepository.saveHitokoto(cardData)
        emit(Resource.ResourceSuccess(cardData))
    })

    /**
     * Not suspending, so the save runs on the caller's thread.
     */
    fun saveHitokoto(hitokoto: HitokotoDomain) {
        mRepository.saveHitokoto(hitokoto)
    }


}
