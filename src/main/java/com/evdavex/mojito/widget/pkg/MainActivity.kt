/*
 * Entry activity that applies the app theme before creation and refreshes every widget whenever
 * the activity is created.
 */
package com.evdavex.mojito.widget.pkg

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.widget.core.module.common.helper.WidgetUpdater
import com.evdavex.mojito.widget.pkg.databinding.ActivityMainBinding

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after a configuration change, so widgets
        // refresh each time.
        WidgetUpdater.INSTANCE.updateAll()
    }
}
