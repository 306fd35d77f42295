/*
 * Room database for the widget data, holding the tables motto, launcher, today and timer_note.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates those
 * tables and forwards create, open and destructive-migration events to registered callbacks. It
 * then hands that helper to the configured SQLite open helper factory. Each DAO getter lazily
 * builds one implementation bound to this database with double-checked locking, so a DAO instance
 * is shared for the life of the database. clearAllTables empties the four tables in one
 * transaction and then compacts the file.
 */
package com.evdavex.mojito.widget.pkg.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.note.dao.HitokotoDao;
import app.note.dao.HitokotoDaoImpl;
import app.note.dao.LauncherDao;
import app.note.dao.LauncherDaoImpl;
import app.note.dao.MottoDao;
import app.note.dao.MottoDaoImpl;
import app.note.dao.TimerNoteDao;
import app.note.dao.TimerNoteDaoImpl;
import app.note.dao.TodayDao;
import app.note.dao.TodayDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class WidgetDatabase_Impl extends WidgetDatabase {
   /**
    * Each DAO field is volatile so the unlocked first read in its getter sees an instance another
    * thread published under the lock.
    */
   public volatile MottoDao mottoDao;
   public volatile TodayDao todayDao;
   public volatile TimerNoteDao timerNoteDao;
   public volatile HitokotoDao hitokotoDao;
   public volatile LauncherDao launcherDao;

   /**
    * Deletes rows instead of dropping tables, so the schema checked by onValidateSchema stays
    * intact. Blocking work like this is refused on the main thread by the first call.
    */
   public void clearAllTables() {
      this.assertNotMainThread();
      SupportSQLiteDatabase writableDatabase = this.getOpenHelper().getWritableDatabase();

      try {
         // If any DELETE throws, setTransactionSuccessful is skipped, so endTransaction in the
         // finally block rolls back every deletion made so far.
         this.beginTransaction();
         writableDatabase.execSQL("DELETE FROM `motto`");
         writableDatabase.execSQL("DELETE FROM `launcher`");
         writableDatabase.execSQL("DELETE FROM `today`");
         writableDatabase.execSQL("DELETE FROM `timer_note`");
         this.setTransactionSuccessful();
      } finally {
         this.endTransaction();
         // Runs after the transaction has ended: a full WAL checkpoint moves logged pages into the
         // main file. The returned cursor is closed at once because only the side effect matters.
         writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an enclosing
         // transaction is still open.
         if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL("VACUUM");
         }

      }

   }

   public InvalidationTracker createInvalidationTracker() {
      // No shadow or view tables exist here, so both maps are empty. Change notifications cover
      // only the four tables named after them.
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTables, viewTables, "motto", "launcher", "today", "timer_note");
   }

   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The 2 given to the delegate is the schema version. The first string after the delegate
      // matches the value createAllTables writes into room_master_table, and RoomOpenHelper
      // compares it with the stored value when the file is opened.
      RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
         public void createAllTables(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets creation run over a file where a table already exists without
            // failing. The DEFAULT clauses on the first column of motto, today and timer_note must
            // match the defaults onValidateSchema expects.
            database.execSQL("CREATE TABLE IF NOT EXISTS `motto` (`content` TEXT NOT NULL DEFAULT '', `authorInfo` TEXT NOT NULL, `showAuthorInfo` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `defaultStyle` INTEGER NOT NULL, `style` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `bgAlpha` REAL NOT NULL, `fontSize` REAL NOT NULL, `textColor` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `launcher` (`name` TEXT NOT NULL, `schema` TEXT NOT NULL, `used` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `today` (`label` TEXT NOT NULL DEFAULT '', `targetTime` INTEGER NOT NULL, `answerMode` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `bgAlpha` REAL NOT NULL, `fontSize` REAL NOT NULL, `textColor` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `timer_note` (`name` TEXT NOT NULL DEFAULT '', `mode` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `bgAlpha` REAL NOT NULL, `fontSize` REAL NOT NULL, `textColor` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `targetTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // room_master_table holds the identity hash in a single row with a fixed id. INSERT OR
            // REPLACE overwrites that row instead of adding a second one.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62d35cb01a0cf57193e4dcc9b705f944')");
         }

         // Used for destructive migration: the four data tables are dropped, then each registered
         // callback's onDestructiveMigration runs with the same database.
         public void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `motto`");
            database.execSQL("DROP TABLE IF EXISTS `launcher`");
            database.execSQL("DROP TABLE IF EXISTS `today`");
            database.execSQL("DROP TABLE IF EXISTS `timer_note`");
            // mCallbacks can be null, so every loop over it is guarded. The size is read once
            // before iterating.
            if (WidgetDatabase_Impl.this.mCallbacks != null) {
               int size = WidgetDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)WidgetDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
               }
            }

         }

         // Forwards the creation event to each registered callback, in list order.
         public void onCreate(SupportSQLiteDatabase database) {
            if (WidgetDatabase_Impl.this.mCallbacks != null) {
               int size = WidgetDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)WidgetDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
               }
            }

         }

         public void onOpen(SupportSQLiteDatabase database) {
            // The open database is stored and the invalidation tracker is initialised with it
            // before callbacks run, so callbacks see a fully set-up database.
            WidgetDatabase_Impl.this.mDatabase = database;
            WidgetDatabase_Impl.this.internalInitInvalidationTracker(database);
            if (WidgetDatabase_Impl.this.mCallbacks != null) {
               int size = WidgetDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)WidgetDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
               }
            }

         }

         public void onPreMigrate(SupportSQLiteDatabase database) {
            // Removes any full-text sync triggers before migrations alter tables.
            DBUtil.dropFtsSyncTriggers(database);
         }

         // Checks the tables one at a time, in the order motto, launcher, today, timer_note,
         // comparing each expected layout with what TableInfo.read finds in the file. The first
         // mismatch returns a failure, and the result is valid only when all four match.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            HashMap columns = new HashMap(12);
            // Column arguments are name, SQL type, not-null flag, primary-key position (0 outside
            // the key, 1 for id), default as SQL text or null, and a final flag set to 1 for every
            // column. This default has to equal the DEFAULT clause in createAllTables, or
            // validation fails.
            columns.put("content", new TableInfo.Column("content", "TEXT", true, 0, "''", 1));
            columns.put("authorInfo", new TableInfo.Column("authorInfo", "TEXT", true, 0, (String)null, 1));
            columns.put("showAuthorInfo", new TableInfo.Column("showAuthorInfo", "INTEGER", true, 0, (String)null, 1));
            columns.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, (String)null, 1));
            columns.put("defaultStyle", new TableInfo.Column("defaultStyle", "INTEGER", true, 0, (String)null, 1));
            columns.put("style", new TableInfo.Column("style", "INTEGER", true, 0, (String)null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String)null, 1));
            columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, (String)null, 1));
            columns.put("bgAlpha", new TableInfo.Column("bgAlpha", "REAL", true, 0, (String)null, 1));
            columns.put("fontSize", new TableInfo.Column("fontSize", "REAL", true, 0, (String)null, 1));
            columns.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, (String)null, 1));
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("motto", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(database, "motto");
            if (!expected.equals(existing)) {
               // The failure message names the table and its model class, then prints the expected
               // and found layouts for comparison.
               return new RoomOpenHelper.ValidationResult(false, "motto(com.evdavex.mojito.widget.pkg.model.Motto).\n Expected:\n" + expected + "\n Found:\n" + existing);
            } else {
               columns = new HashMap(6);
               columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
               columns.put("schema", new TableInfo.Column("schema", "TEXT", true, 0, (String)null, 1));
               columns.put("used", new TableInfo.Column("used", "INTEGER", true, 0, (String)null, 1));
               columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String)null, 1));
               columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, (String)null, 1));
               columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
               foreignKeys = new HashSet(0);
               indices = new HashSet(0);
               expected = new TableInfo("launcher", columns, foreignKeys, indices);
               existing = TableInfo.read(database, "launcher");
               if (!expected.equals(existing)) {
                  return new RoomOpenHelper.ValidationResult(false, "launcher(com.evdavex.mojito.widget.pkg.model.Launcher).\n Expected:\n" + expected + "\n Found:\n" + existing);
               } else {
                  columns = new HashMap(10);
                  // Like content in motto, label carries a default that must match its DEFAULT
                  // clause in createAllTables.
                  columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, "''", 1));
                  columns.put("targetTime", new TableInfo.Column("targetTime", "INTEGER", true, 0, (String)null, 1));
                  columns.put("answerMode", new TableInfo.Column("answerMode", "INTEGER", true, 0, (String)null, 1));
                  columns.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, (String)null, 1));
                  columns.put("bgAlpha", new TableInfo.Column("bgAlpha", "REAL", true, 0, (String)null, 1));
                  columns.put("fontSize", new TableInfo.Column("fontSize", "REAL", true, 0, (String)null, 1));
                  columns.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, (String)null, 1));
                  columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String)null, 1));
                  columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, (String)null, 1));
                  columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                  foreignKeys = new HashSet(0);
                  indices = new HashSet(0);
                  expected = new TableInfo("today", columns, foreignKeys, indices);
                  existing = TableInfo.read(database, "today");
                  if (!expected.equals(existing)) {
                     return new RoomOpenHelper.ValidationResult(false, "today(com.evdavex.mojito.widget.pkg.model.Today).\n Expected:\n" + expected + "\n Found:\n" + existing);
                  } else {
                     columns = new HashMap(11);
                     // The name default for timer_note is checked the same way as label and
                     // content.
                     columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", 1));
                     columns.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, (String)null, 1));
                     columns.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, (String)null, 1));
                     columns.put("bgAlpha", new TableInfo.Column("bgAlpha", "REAL", true, 0, (String)null, 1));
                     columns.put("fontSize", new TableInfo.Column("fontSize", "REAL", true, 0, (String)null, 1));
                     columns.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, (String)null, 1));
                     columns.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, (String)null, 1));
                     columns.put("targetTime", new TableInfo.Column("targetTime", "INTEGER", true, 0, (String)null, 1));
                     columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String)null, 1));
                     columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, (String)null, 1));
                     columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                     foreignKeys = new HashSet(0);
                     indices = new HashSet(0);
                     expected = new TableInfo("timer_note", columns, foreignKeys, indices);
                     existing = TableInfo.read(database, "timer_note");
                     if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, "timer_note(com.evdavex.mojito.widget.pkg.model.TimerNote).\n Expected:\n" + expected + "\n Found:\n" + existing);
                     } else {
                        return new RoomOpenHelper.ValidationResult(true, (String)null);
                     }
                  }
               }
            }
         }

         // Nothing has to run after migrations for this schema.
         public void onPostMigrate(SupportSQLiteDatabase database) {
         }
      }, "62d35cb01a0cf57193e4dcc9b705f944", "785074a723992b9b63031551039031d5");
      // The RoomOpenHelper becomes the callback of the low-level open helper, so opening the file
      // through the factory drives the create, validate and open steps above. The file name comes
      // from the database configuration.
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   /**
    * Maps each listed DAO interface to the converter classes its implementation reports, so Room
    * can check that those converters were supplied.
    */
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      converters.put(MottoDao.class, MottoDaoImpl.getRequiredConverters());
      converters.put(TodayDao.class, TodayDaoImpl.getRequiredConverters());
      converters.put(TimerNoteDao.class, TimerNoteDaoImpl.getRequiredConverters());
      converters.put(HitokotoDao.class, HitokotoDaoImpl.getRequiredConverters());
      return converters;
   }

   /**
    * Double-checked locking on this database. The fast path returns an existing instance without
    * locking, and the second check inside synchronized ensures that two threads racing on first
    * use end up with a single TimerNoteDaoImpl.
    */
   public TimerNoteDao getTimerNoteDao() {
      if (this.timerNoteDao != null) {
         return this.timerNoteDao;
      }
      synchronized(this) {
         if (this.timerNoteDao == null) {
            this.timerNoteDao = new TimerNoteDaoImpl(this);
         }
         return this.timerNoteDao;
      }
   }

   /**
    * Same lazy single-instance pattern as getTimerNoteDao, for TodayDaoImpl.
    */
   public TodayDao getTodayDao() {
      if (this.todayDao != null) {
         return this.todayDao;
      }
      synchronized(this) {
         if (this.todayDao == null) {
            this.todayDao = new TodayDaoImpl(this);
         }
         return this.todayDao;
      }
   }

   /**
    * Builds HitokotoDaoImpl once under the database lock and reuses it afterwards.
    */
   public HitokotoDao getHitokotoDao() {
      if (this.hitokotoDao != null) {
         return this.hitokotoDao;
      }
      synchronized(this) {
         if (this.hitokotoDao == null) {
            this.hitokotoDao = new HitokotoDaoImpl(this);
         }
         return this.hitokotoDao;
      }
   }

   /**
    * Same pattern for MottoDaoImpl: the lock is taken only while the field is still null.
    */
   public MottoDao getMottoDao() {
      if (this.mottoDao != null) {
         return this.mottoDao;
      }
      synchronized(this) {
         if (this.mottoDao == null) {
            this.mottoDao = new MottoDaoImpl(this);
         }
         return this.mottoDao;
      }
   }

   /**
    * Same pattern for LauncherDaoImpl. Later calls return the cached instance without locking.
    */
   public LauncherDao getLauncherDao() {
      if (this.launcherDao != null) {
         return this.launcherDao;
      }
      synchronized(this) {
         if (this.launcherDao == null) {
            this.launcherDao = new LauncherDaoImpl(this);
         }
         return this.launcherDao;
      }
   }
}
