/*
 * Loads launcher entries from a bundled asset on the IO dispatcher and exposes them through a
 * plain list plus a counter flow. initPreviewLaunchers reads the whole asset into a string and
 * parses it with Gson into LaunchersData. It appends each entry to launchers and then increments
 * loadVersion to signal that the list changed.
 */
package com.evdavex.mojito.widget.pkg.presentation.launcher

import androidx.lifecycle.viewModelScope
import com.evdavex.mojito.mvvm.BaseNoStateViewModel
import com.evdavex.mojito.widget.pkg.model.Launcher
import dagger.hilt.android.lifecycle.HiltViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import app.widget.content.LaunchersData
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LauncherViewModel @Inject constructor() : BaseNoStateViewModel() {

    // Bumped every time the launchers list has been loaded
    private val mutableLoadVersion = MutableStateFlow(0)
    val loadVersion: StateFlow<Int> = mutableLoadVersion

    /**
     * Only ever appended to, so calling initPreviewLaunchers twice adds every entry twice.
     */
    val launchers = mutableListOf<Launcher>()

    private fun readLaunchersJson(): String {
        val result = StringBuilder()
        try {
            val assetManager = Utils.getApp().assets
            BufferedReader(InputStreamReader(assetManager.open("launcher.json"))).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    result.append(line)
                }
            }
        } catch (e: IOException) {
            // On a read failure, whatever text was read before the error is still returned and
            // handed to Gson.
            e.printStackTrace()
        }
        return result.toString()
    }

    fun initPreviewLaunchers() {
        viewModelScope.launch(Dispatchers.IO) {
            val json = readLaunchersJson()
            GsonUtils.getGson().fromJson(json, LaunchersData::class.java).data.forEach {
                launchers.add(it)
            }
            // Incrementing gives every finished load a new value; StateFlow drops repeats of an
            // equal value, so collectors would otherwise miss reloads.
            mutableLoadVersion.value = mutableLoadVersion.value + 1
        }
    }

}
