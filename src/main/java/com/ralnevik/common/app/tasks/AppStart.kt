/*
 * Starts app initialization through the Anchors manager, with an injected TaskRunner building
 * tasks by name. Tasks form a dependency graph, and each child runs after its parent, so LogTask
 * precedes KVTask, which precedes UserTask, SettingTask and bugly_task.
 */
package com.ralnevik.common.app.tasks

import com.effective.android.anchors.AnchorsManager
import app.startup.task.TaskRunner
import javax.inject.Inject

class AppStart @Inject constructor(){
    @Inject
    lateinit var taskFactory: TaskRunner

    /**
     * The field-injected taskFactory must be set before this runs, or reading the lateinit
     * property throws.
     */
    fun start(){
        AnchorsManager.getInstance()
            .debuggable { false }
            .taskFactory { taskFactory }
            .anchors { arrayOf("UserTask", "RefreshTask") }
            .graphics {
                /**
                 * 线程任务层级关系
                 */
                "ui_thread_task".sons(
                    "LogTask".sons("KVTask".sons("UserTask", "SettingTask", "bugly_task")),
                    "RefreshTask",
                    "DoKitTask"
                )
                // The returned array names the graph's entry task.
                arrayOf("ui_thread_task")
            }
            .startUp()
    }
}
