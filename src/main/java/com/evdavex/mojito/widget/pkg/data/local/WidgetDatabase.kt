/*
 * Declares the app's Room database for four widget tables, exposes five DAOs, and builds one
 * shared instance on first request. An existing version-1 file is upgraded on open by adding three
 * display-style columns to the motto, today and timer_note tables.
 */
package com.evdavex.mojito.widget.pkg.data.local

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.evdavex.mojito.widget.pkg.model.Launcher
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.model.Today

import com.blankj.utilcode.util.Utils

import app.note.dao.HitokotoDao
import app.note.dao.LauncherDao
import app.note.dao.MottoDao
import app.note.dao.TimerNoteDao
import app.note.dao.TodayDao
import app.widget.content.TimerNote

/**
 * Room compares this version with the file's stored version on open, so raising it needs a
 * matching migration added in getDatabase or opening fails.
 */
@Database(entities = [Motto::class, Launcher::class, Today::class, TimerNote::class], version = 2)
abstract class WidgetDatabase : RoomDatabase(){
    abstract fun getLauncherDao():LauncherDao
    abstract fun getMottoDao():MottoDao
    abstract fun getTimerNoteDao():TimerNoteDao
    abstract fun getTodayDao(): TodayDao
    abstract fun getHitokotoDao(): HitokotoDao

    companion object{
        private val lock = Any()
        private var instance : WidgetDatabase? = null

        /**
         * SQLite only accepts NOT NULL on ADD COLUMN with a DEFAULT, so every existing row gets
         * 1.0, 18 and -1 in the new columns.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 为 motto 表添加新字段
                database.execSQL("ALTER TABLE motto ADD COLUMN bgAlpha REAL NOT NULL DEFAULT 1.0")
                database.execSQL("ALTER TABLE motto ADD COLUMN fontSize REAL NOT NULL DEFAULT 18")
                database.execSQL("ALTER TABLE motto ADD COLUMN textColor INTEGER NOT NULL DEFAULT -1")

                // 为 today 表添加新字段
                database.execSQL("ALTER TABLE today ADD COLUMN bgAlpha REAL NOT NULL DEFAULT 1.0")
                database.execSQL("ALTER TABLE today ADD COLUMN fontSize REAL NOT NULL DEFAULT 18")
                database.execSQL("ALTER TABLE today ADD COLUMN textColor INTEGER NOT NULL DEFAULT -1")


                // timer_note gets the same three columns with the same defaults as motto and
                // today.
                database.execSQL("ALTER TABLE timer_note ADD COLUMN bgAlpha REAL NOT NULL DEFAULT 1.0")
                database.execSQL("ALTER TABLE timer_note ADD COLUMN fontSize REAL NOT NULL DEFAULT 18")
                database.execSQL("ALTER TABLE timer_note ADD COLUMN textColor INTEGER NOT NULL DEFAULT -1")
            }
        }

        /**
         * The null check and the build both run inside the lock, so callers racing on first use
         * all get the one instance created by whichever enters first; Utils.getApp() must already
         * hold the application when this first runs.
         */
        fun getDatabase(): WidgetDatabase {
            synchronized(lock){
                if(instance == null){
                    instance = Room.databaseBuilder(
                        Utils.getApp(),
                        WidgetDatabase::class.java,
                        "MojitoWidget"
                    ).addMigrations(MIGRATION_1_2).build()

                }
            }
            // Non-null here because the block above assigns it whenever it is null and nothing
            // clears it.
            return instance!!
        }
    }

}
