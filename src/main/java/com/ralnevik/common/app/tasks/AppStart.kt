package com.ralnevik.common.app.tasks

import e.c.a.a.a
import e.c.a.a.b
import e.c.a.a.c
import e.c.a.a.d
import e.c.a.a.e
import e.c.a.a.f
import app.startup.task.m
import javax.inject.Inject

class AppStart @Inject constructor(){
    /**
     * Field-injected, so start() must run only after injection; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mTaskFactory: m

    fun start(){
        b.b()
            .b { false }
            .f { mTaskFactory }
            .a { arrayOf("UserTask", "RefreshTask") }
            .c {
                /**
                 * 线程任务层级关系
                 */
                "ui_thread_task".d(
                    "LogTask".d("KVTask".d("UserTask", "SettingTask", "bugly_task")),
                    "RefreshTask",
                    "DoKitTask"
                )
                // Only the top node of the hierarchy above is returned.
                arrayOf("ui_thread_task")
            }
            .e()
    }
}
