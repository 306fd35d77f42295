/*
 * Implements TodayDao against Room. The constructor prepares the insert, update and delete
 * statements once. bindToday fills the ten shared columns for both writes, and readAll turns a
 * cursor back into Today objects. Writes and one-shot reads block the caller's thread. observeAll
 * hands readAll to a flow that reruns it whenever the today table changes. The answer mode is
 * stored as an int and converted in both directions by the single TodayConvert instance.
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

import com.evdavex.mojito.widget.pkg.model.Today;
import com.evdavex.mojito.widget.pkg.model.TodayConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class TodayDaoImpl implements TodayDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Today> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<Today> updateAdapter;

  public final SharedSQLiteStatement deleteStatement;

  /**
   * One converter serves both directions: fromMode when binding a value and toMode when reading
   * one back.
   */
  public final TodayConvert converter = new TodayConvert();

  public TodayDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // A row with the same id is overwritten. nullif(?, 0) turns an id of 0 into NULL, so an
    // unsaved Today whose id is 0 is inserted without that 0 and gets the row id SQLite assigns,
    // which insert returns.
    this.insertAdapter = new EntityInsertionAdapter<Today>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `today` (`label`,`targetTime`,`answerMode`,`bgColor`,`bgAlpha`,`fontSize`,`textColor`,`createTime`,`updateTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Today value) {
        bindToday(statement, value);
      }
    };
    // The update binds the ten columns through bindToday and then binds the id again at 11 for the
    // WHERE clause, so the row is matched by its current id. A Today whose id matches no row
    // changes nothing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Today>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `today` SET `label` = ?,`targetTime` = ?,`answerMode` = ?,`bgColor` = ?,`bgAlpha` = ?,`fontSize` = ?,`textColor` = ?,`createTime` = ?,`updateTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Today value) {
        bindToday(statement, value);
        statement.bindLong(11, value.getId());
      }
    };
    // Keeps one compiled delete statement that deleteById borrows through acquire and returns
    // through release.
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from today where id = ?";
      }
    };
  }

  // Bind indexes follow the column order of both queries: 1 is label, 10 is id.
  private void bindToday(SupportSQLiteStatement statement, Today value) {
    statement.bindString(1, value.getLabel());
    statement.bindLong(2, value.getTargetTime());
    statement.bindLong(3, converter.fromMode(value.getAnswerMode()));
    statement.bindString(4, value.getBgColor());
    statement.bindDouble(5, value.getBgAlpha());
    statement.bindDouble(6, value.getFontSize());
    statement.bindLong(7, value.getTextColor());
    statement.bindLong(8, value.getCreateTime());
    statement.bindLong(9, value.getUpdateTime());
    statement.bindLong(10, value.getId());
  }

  @Override
  public long insert(final Today today) {
    // Room's guard against running this blocking call while a suspending transaction holds the
    // database.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The write runs in its own transaction, so a throw before setTransactionSuccessful is
      // rolled back by endTransaction.
      final long _result = insertAdapter.insertAndReturnId(today);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final Today today) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(today);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared slot even when the delete throws. An id that does not exist
    // deletes no row.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    _stmt.bindLong(1, id);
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
  public Today findById(final long id) {
    // The 1 is the bind-argument count; query releases the statement once it has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from today where id = ?", 1);
    _statement.bindLong(1, id);
    final List<Today> _result = query(_statement);
    // Null when no row has that id; otherwise the first and only match.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Today> getLatest() {
    // Takes no arguments; the result holds at most one row and is empty when the table is empty.
    return query(RoomSQLiteQuery.acquire("select * from today order by createTime DESC limit 1", 0));
  }

  @Override
  public Flow<List<Today>> observeAll() {
    // Acquired once and reused by every re-run of the flow, so it is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from today order by createTime DESC", 0);
    // false means each rerun is not wrapped in a transaction; the array names the tables whose
    // changes trigger a new call to call().
    return CoroutinesRoom.createFlow(database, false, new String[]{"today"}, new Callable<List<Today>>() {
      @Override
      public List<Today> call() {
        return readAll(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * For one-shot reads: the statement is released in finally after readAll, so the caller must not
   * reuse it.
   */
  private List<Today> query(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    try {
      return readAll(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<Today> readAll(RoomSQLiteQuery _statement) {
    // false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each index is looked up by name, so the table's column order does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
      final int _cursorIndexOfAnswerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMode");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgAlpha");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount sizes the list exactly; an empty result gives an empty list, never null.
      final List<Today> _result = new ArrayList<Today>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Today _item = new Today();
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setTargetTime(_cursor.getLong(_cursorIndexOfTargetTime));
        // The stored int goes back through converter.toMode, the mirror of fromMode at bind index
        // 3.
        _item.setAnswerMode(converter.toMode(_cursor.getInt(_cursorIndexOfAnswerMode)));
        _item.setBgColor(_cursor.getString(_cursorIndexOfBgColor));
        _item.setBgAlpha(_cursor.getFloat(_cursorIndexOfBgAlpha));
        _item.setFontSize(_cursor.getFloat(_cursorIndexOfFontSize));
        _item.setTextColor(_cursor.getInt(_cursorIndexOfTextColor));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including a throw from getColumnIndexOrThrow.
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
