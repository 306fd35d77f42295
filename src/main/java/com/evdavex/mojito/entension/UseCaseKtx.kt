package com.evdavex.mojito.entension

import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.error.BaseError
import com.evdavex.mojito.error.UseCaseError
import library.mojito.core.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 扩展流
 */

/**
 * 描述 简单的异常捕获 发射出去
 */
fun <T> Flow<Resource<T>>.useCase(): Flow<Resource<T>> {
    // ResourceLoading always comes first; the flowOn below runs these stages on IO.
    return onStart { //开始
        emit(Resource.ResourceLoading)
    }.catch { e ->
        LogUtils.i("useCase $e")
        // Only upstream exceptions land here.
        emit(Resource.ResourceError(UseCaseError(BaseError.DEFAULT_ERROR_CODE, "", e.cause)))
    }.onCompletion {//完成  不管是失败还是成功都会执行的一个阶段 结束符
        // Runs after success or a caught error, so Completed comes last.
        emit(Resource.Completed)
    }.flowOn(Dispatchers.IO) //上游执行流程 与 上游的 线程 [IO】 0 -> onStart-> catch -> onCompletion
}

@JvmName("useCaseOf")
fun <T> useCase(flow: Flow<Resource<T>>): Flow<Resource<T>> = flow.useCase()
