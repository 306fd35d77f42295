/*
 * Wraps the injected TodayDao as one shared instance. Each write logs its argument with LogUtils
 * and then runs the DAO call on Dispatchers.IO, while reads hand back the DAO's flow.
 */
package com.evdavex.mojito.widget.pkg.domain.today

import com.blankj.utilcode.util.LogUtils
import app.note.dao.TodayDao
import com.evdavex.mojito.widget.pkg.model.Today
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class TodayUseCase @Inject constructor(
    private val mDao: TodayDao,
) {

    suspend fun deleteTodayById(id: Long): Unit = withContext(Dispatchers.IO) {
        LogUtils.i("$id")
        mDao.deleteById(id)
    }

    fun observeAll(): Flow<List<Today>> {
        return mDao.observeAll()
    }

    /**
     * Returns the Long that the DAO's insert gives back, unchanged.
     */
    suspend fun insert(today: Today): Long = withContext(Dispatchers.IO) {
        LogUtils.i(today)
        mDao.insert(today)
    }

    suspend fun update(today: Today): Unit = withContext(Dispatchers.IO) {
        LogUtils.i(today)
        mDao.update(today)
    }
}
