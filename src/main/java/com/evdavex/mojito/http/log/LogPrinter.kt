/*
 * Single-method interface, so a lambda can serve as a printer; DEFAULT sends each line at info
 * level.
 */
package com.evdavex.mojito.http.log

import com.blankj.utilcode.util.LogUtils

/**
 * Where [LogInterceptor] writes its lines; [DEFAULT] writes them to the app log.
 */
fun interface LogPrinter {

    fun print(message: String)

    companion object {
        @JvmField
        val DEFAULT = LogPrinter { LogUtils.i(it) }
    }
}
