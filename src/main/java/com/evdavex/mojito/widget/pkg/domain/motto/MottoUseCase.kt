/*
 * Passes motto operations to MottoDao, running writes on Dispatchers.IO after logging their
 * argument, while reads return the DAO's Flow unchanged.
 */
package com.evdavex.mojito.widget.pkg.domain.motto

import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.model.Motto

import app.note.dao.MottoDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MottoUseCase @Inject constructor(private val mDao : MottoDao){

    /**
     * Returns the Long that the DAO's insert gives back.
     */
    suspend fun insert(motto: Motto) : Long {
        return withContext(Dispatchers.IO){
            LogUtils.i(motto)
            mDao.insert(motto)
        }
    }

    fun getAllMottos(): Flow<List<Motto>> {
        // No dispatcher switch is made here; the Flow runs in the collector's context.
        return mDao.observeAll()
    }

    suspend fun deleteMottoById(id:Long) {
        withContext(Dispatchers.IO){
            LogUtils.i(id.toString())
            mDao.deleteById(id)
        }
    }

    suspend fun update(motto:Motto) {
        withContext(Dispatchers.IO){
            LogUtils.i(motto)
            mDao.update(motto)
        }
    }
}
