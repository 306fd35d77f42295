// Stand-in for the Anchors start-up library (com.effective.android:anchors, not served here), written
// from its callers: a graph of start-up tasks (a task runs once all its parents have run), sync tasks on
// the main thread, async ones on a pool; startUp() blocks the main thread until the anchor tasks are done,
// later sync tasks are posted to the main looper.
package com.effective.android.anchors

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

abstract class Task(val id: String, val isAsyncTask: Boolean = false) {
    abstract fun run(name: String)
}

interface TaskCreator {
    fun createTask(taskName: String): Task
}

class Project {
    /** Creates each task once, by id. */
    open class TaskFactory(private val creator: TaskCreator) {
        private val tasks = HashMap<String, Task>()

        @Synchronized
        fun getTask(id: String): Task = tasks.getOrPut(id) { creator.createTask(id) }
    }
}

/** One start-up: configure, describe the graph, then [startUp]. */
class AnchorsManager private constructor() {
    private var debuggable = false
    private var factory: (() -> Project.TaskFactory)? = null
    private val anchorIds = LinkedHashSet<String>()
    private val roots = ArrayList<String>()
    private val children = HashMap<String, MutableList<String>>()

    fun debuggable(block: () -> Boolean) = apply { debuggable = block() }
    fun taskFactory(block: () -> Project.TaskFactory) = apply { factory = block }
    fun anchors(block: () -> Array<String>) = apply { anchorIds += block() }
    fun graphics(block: AnchorsManager.() -> Array<String>) = apply { roots += block() }

    /** This task runs before each of [ids]; returns this task's id. */
    fun String.sons(vararg ids: String): String {
        children.getOrPut(this) { ArrayList() } += ids
        return this
    }

    fun startUp() = apply { Run(checkNotNull(factory) { "no task factory" }()).start() }

    private inner class Run(private val factory: Project.TaskFactory) {
        private val lock = Any()
        private val parents = HashMap<String, Int>()
        private val waiting = HashSet<String>()
        private val queue = LinkedBlockingQueue<String>() // sync tasks for startUp's thread; "" wakes it
        private var blocking = true
        private val main = Handler(Looper.getMainLooper())

        private fun collect(id: String) {
            if (parents.putIfAbsent(id, 0) == null) children[id].orEmpty().forEach(::collect)
        }

        fun start() {
            roots.forEach(::collect)
            parents.keys.toList().forEach { id -> children[id].orEmpty().forEach { parents[it] = parents.getValue(it) + 1 } }
            waiting += anchorIds.filter { it in parents }
            parents.filterValues { it == 0 }.keys.forEach(::schedule)
            while (synchronized(lock) { waiting.isNotEmpty() }) {
                val id = queue.take()
                if (id.isNotEmpty()) body(id).run()
            }
            val rest = ArrayList<String>()
            synchronized(lock) { blocking = false; queue.drainTo(rest) }
            rest.filter { it.isNotEmpty() }.forEach { main.post(body(it)) }
        }

        private fun body(id: String) = Runnable {
            val task = factory.getTask(id)
            val begin = System.currentTimeMillis()
            task.run(id)
            if (debuggable) Log.d("Anchors", "$id took ${System.currentTimeMillis() - begin} ms")
            finished(id)
        }

        private fun finished(id: String) {
            val ready = synchronized(lock) {
                waiting -= id
                children[id].orEmpty().filter { parents[it] = parents.getValue(it) - 1; parents[it] == 0 }
            }
            ready.forEach(::schedule)
            queue.put("")
        }

        private fun schedule(id: String) {
            if (factory.getTask(id).isAsyncTask) return pool.execute(body(id))
            synchronized(lock) { if (blocking) return queue.put(id) }
            main.post(body(id))
        }
    }

    companion object {
        private val pool = Executors.newCachedThreadPool { r -> Thread(r, "anchors").apply { isDaemon = true } }

        /** A new manager for each start-up. */
        @JvmStatic
        fun getInstance() = AnchorsManager()
    }
}
