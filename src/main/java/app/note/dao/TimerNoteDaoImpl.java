/*
 * Stores, reads and watches timer notes in the SQLite table timer_note through Room. The
 * constructor builds three reusable statements over the one database: an insert-or-replace, an
 * update-or-replace keyed by id, and a delete by id. insert, update and deleteById each run one of
 * these inside their own transaction. getById, getLatest and observeAll run select queries and
 * build a TimerNote from each row by looking up columns by name, with the converter field mapping
 * mode to and from its stored int.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.widget.content.TimerNote;
import app.widget.content.TimerNoteConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TimerNoteDaoImpl implements TimerNoteDao {
  // Database that every statement, query, transaction and flow in this class runs against; each
  // adapter and the shared delete statement are built over it.
  public final RoomDatabase database;

  // Compiles the insert SQL once and binds a TimerNote's eleven columns in the order of the column
  // list, with id last.
  public final EntityInsertionAdapter<TimerNote> insertAdapter;

  // Same eleven bindings as the insert adapter plus a twelfth, the id again, for the WHERE clause.
  public final EntityDeletionOrUpdateAdapter<TimerNote> updateAdapter;

  public final SharedSQLiteStatement deleteStatement;

  // One instance shared by both binders and all three readers.
  public final TimerNoteConverter converter = new TimerNoteConverter();

  public TimerNoteDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<TimerNote>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0 rather than storing 0 itself, so a note
        // with id 0 binds NULL while a note with id 7 binds 7. With OR REPLACE, a row that clashes
        // with an existing key replaces it instead of failing.
        return "INSERT OR REPLACE INTO `timer_note` (`name`,`mode`,`bgColor`,`bgAlpha`,`fontSize`,`textColor`,`startTime`,`targetTime`,`createTime`,`updateTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimerNote value) {
        // name and bgColor are the only fields with a null check: null binds SQL NULL, and the
        // readers turn NULL back into null. The other fields are bound without a check.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        // Mode is stored as the converter's int; getById and the list readers map it back with
        // fromFormat, so the two mappings must stay inverse.
        statement.bindLong(2, converter.toFormat(value.getMode()));
        if (value.getBgColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBgColor());
        }
        // bgAlpha and fontSize are bound as doubles but read back with getFloat.
        statement.bindDouble(4, value.getBgAlpha());
        statement.bindDouble(5, value.getFontSize());
        statement.bindLong(6, value.getTextColor());
        statement.bindLong(7, value.getStartTime());
        statement.bindLong(8, value.getTargetTime());
        statement.bindLong(9, value.getCreateTime());
        statement.bindLong(10, value.getUpdateTime());
        // Parameter 11 feeds the nullif in the insert SQL.
        statement.bindLong(11, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TimerNote>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, and both get the same value, so the row keeps its key and
        // only the other columns change. If no row has that id, nothing is written. OR REPLACE
        // makes a constraint clash raised by the update delete the clashing row instead of
        // aborting.
        return "UPDATE OR REPLACE `timer_note` SET `name` = ?,`mode` = ?,`bgColor` = ?,`bgAlpha` = ?,`fontSize` = ?,`textColor` = ?,`startTime` = ?,`targetTime` = ?,`createTime` = ?,`updateTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimerNote value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        statement.bindLong(2, converter.toFormat(value.getMode()));
        if (value.getBgColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBgColor());
        }
        statement.bindDouble(4, value.getBgAlpha());
        statement.bindDouble(5, value.getFontSize());
        statement.bindLong(6, value.getTextColor());
        statement.bindLong(7, value.getStartTime());
        statement.bindLong(8, value.getTargetTime());
        statement.bindLong(9, value.getCreateTime());
        statement.bindLong(10, value.getUpdateTime());
        statement.bindLong(11, value.getId());
        // Parameter 12 is the WHERE id; binding the same id as parameter 11 is what leaves the key
        // unchanged.
        statement.bindLong(12, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and reused; deleteById acquires it, binds the id and releases it
        // afterwards.
        return "delete from timer_note where id = ?";
      }
    };
  }

  @Override
  public long insert(final TimerNote value) {
    // Throws if this thread's context comes from a suspending transaction, since everything after
    // this blocks the calling thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      final long _result = insertAdapter.insertAndReturnId(value);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final TimerNote value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Binds the note and executes the update; a note whose id matches no row changes nothing and
      // raises no error.
      updateAdapter.handle(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    database.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The release in the finally runs after
    // endTransaction, so the shared statement is handed back even when the delete throws. An id
    // with no row deletes zero rows.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public TimerNote getById(final long id) {
    final String sql = "select * from timer_note where id = ?";
    // Takes a pooled query with one argument slot; the release in the finally hands it back, after
    // which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    // The false flag reads straight from the database cursor without first copying it into memory.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once before any row is read; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgAlpha");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TimerNote _result;
      // Only the first row is read; when no note has this id the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new TimerNote();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMode);
        _result.setMode(converter.fromFormat(_tmp));
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _result.setBgColor(_tmpBgColor);
        _result.setBgAlpha(_cursor.getFloat(_cursorIndexOfBgAlpha));
        _result.setFontSize(_cursor.getFloat(_cursorIndexOfFontSize));
        _result.setTextColor(_cursor.getInt(_cursorIndexOfTextColor));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setTargetTime(_cursor.getLong(_cursorIndexOfTargetTime));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimerNote> getLatest() {
    // limit 1 keeps the list to at most one note, the one with the largest createTime; an empty
    // table gives an empty list, not null.
    final String sql = "select * from timer_note order by createTime DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgAlpha");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount presizes the list to the row count, which the limit keeps at zero or one.
      final List<TimerNote> _result = new ArrayList<TimerNote>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimerNote _item;
        _item = new TimerNote();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMode);
        _item.setMode(converter.fromFormat(_tmp));
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.setBgColor(_tmpBgColor);
        _item.setBgAlpha(_cursor.getFloat(_cursorIndexOfBgAlpha));
        _item.setFontSize(_cursor.getFloat(_cursorIndexOfFontSize));
        _item.setTextColor(_cursor.getInt(_cursorIndexOfTextColor));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setTargetTime(_cursor.getLong(_cursorIndexOfTargetTime));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<TimerNote>> observeAll() {
    // Acquired once here, outside the Callable, and reused for every emission; finalize below
    // releases it.
    final String sql = "select * from timer_note order by createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // createFlow reruns call each time the timer_note table is reported changed, so every insert,
    // update or delete through this DAO emits a fresh full list, newest first. The false flag
    // means the query is not run inside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{"timer_note"}, new Callable<List<TimerNote>>() {
      @Override
      public List<TimerNote> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
          final int _cursorIndexOfBgAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgAlpha");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty table emits an empty list.
          final List<TimerNote> _result = new ArrayList<TimerNote>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimerNote _item;
            _item = new TimerNote();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMode);
            _item.setMode(converter.fromFormat(_tmp));
            final String _tmpBgColor;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBgColor = null;
            } else {
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            }
            _item.setBgColor(_tmpBgColor);
            _item.setBgAlpha(_cursor.getFloat(_cursorIndexOfBgAlpha));
            _item.setFontSize(_cursor.getFloat(_cursorIndexOfFontSize));
            _item.setTextColor(_cursor.getInt(_cursorIndexOfTextColor));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setTargetTime(_cursor.getLong(_cursorIndexOfTargetTime));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired because the next
          // change reuses it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, since the only converter is constructed directly in the converter
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
