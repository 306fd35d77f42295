/*
 * Stores, changes, deletes and reads Motto rows in the SQLite table motto through Room. The
 * constructor prepares three reusable write statements against the shared database: an insert, an
 * update and a delete. Each write runs inside a transaction on the calling thread. Each read binds
 * its arguments into a pooled RoomSQLiteQuery and walks a Cursor. For every row it copies each
 * column into a new Motto through its setters, turning stored 0/1 integers back into booleans.
 * Every blocking method first asserts that no suspending transaction is active, and the flow does
 * its reads on each emission instead.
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

import com.evdavex.mojito.widget.pkg.model.Motto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MottoDaoImpl implements MottoDao {
    // Database that every statement and query here runs against, and whose transaction calls
    // bracket each write.
    public final RoomDatabase __db;

    // Insert helper built once and reused for every insert; it compiles the SQL from createQuery
    // and fills the placeholders through bind for each Motto passed in.
    public final EntityInsertionAdapter<Motto> __insertionAdapterOfMotto;

    // Update helper reused for every update; its bind fills thirteen placeholders, one more than
    // the insert, for the WHERE clause.
    public final EntityDeletionOrUpdateAdapter<Motto> __updateAdapterOfMotto;

    // Delete-by-id statement shared across calls; deleteById must pair each acquire with a release
    // so the compiled statement can be handed out again.
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public MottoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMotto = new EntityInsertionAdapter<Motto>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that conflicts on a unique key before
                // inserting. The id goes through nullif, so id 0 is stored as NULL and SQLite
                // chooses the key. Example: a Motto with id 0 gets a new row, while one with id 7
                // overwrites row 7 if it exists.
                return "INSERT OR REPLACE INTO `motto` (`content`,`authorInfo`,`showAuthorInfo`,`bgColor`,`defaultStyle`,`style`,`createTime`,`updateTime`,`bgAlpha`,`fontSize`,`textColor`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Motto value) {
                // Nullable text fields are bound as SQL NULL instead of passing null to
                // bindString.
                if (value.getContent() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContent());
                }
                if (value.getAuthorInfo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAuthorInfo());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // below treat any nonzero value as true.
                final int _tmp;
                _tmp = value.getShowAuthorInfo() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getBgColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBgColor());
                }
                final int _tmp_1;
                _tmp_1 = value.getDefaultStyle() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                // Style, both timestamps and text color are stored as integers; alpha and font
                // size are widened from float to double for binding.
                stmt.bindLong(6, value.getStyle());
                stmt.bindLong(7, value.getCreateTime());
                stmt.bindLong(8, value.getUpdateTime());
                stmt.bindDouble(9, value.getBgAlpha());
                stmt.bindDouble(10, value.getFontSize());
                stmt.bindLong(11, value.getTextColor());
                // Bound last to match the nullif(?, 0) placeholder, which is what turns 0 into
                // NULL.
                stmt.bindLong(12, value.getId());
            }
        };
        this.__updateAdapterOfMotto = new EntityDeletionOrUpdateAdapter<Motto>(__db) {
            @Override
            public String createQuery() {
                // Matches the row by its current id and also writes id back to itself. OR REPLACE
                // means a unique-key clash caused by the new values removes the conflicting row
                // rather than failing.
                return "UPDATE OR REPLACE `motto` SET `content` = ?,`authorInfo` = ?,`showAuthorInfo` = ?,`bgColor` = ?,`defaultStyle` = ?,`style` = ?,`createTime` = ?,`updateTime` = ?,`bgAlpha` = ?,`fontSize` = ?,`textColor` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Motto value) {
                // Positions 1 to 12 are bound exactly as in the insert adapter, so the SET list
                // and this bind order must change together.
                if (value.getContent() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContent());
                }
                if (value.getAuthorInfo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAuthorInfo());
                }
                final int _tmp;
                _tmp = value.getShowAuthorInfo() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getBgColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBgColor());
                }
                final int _tmp_1;
                _tmp_1 = value.getDefaultStyle() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                stmt.bindLong(6, value.getStyle());
                stmt.bindLong(7, value.getCreateTime());
                stmt.bindLong(8, value.getUpdateTime());
                stmt.bindDouble(9, value.getBgAlpha());
                stmt.bindDouble(10, value.getFontSize());
                stmt.bindLong(11, value.getTextColor());
                stmt.bindLong(12, value.getId());
                // Thirteenth placeholder feeds the WHERE clause with the same id, so the key never
                // moves; if no row has this id, nothing is changed.
                stmt.bindLong(13, value.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder, filled by deleteById before execution.
                return "delete from motto where id = ?";
            }
        };
    }

    @Override
    public long insert(final Motto motto) {
        // Blocking calls are refused while a suspending transaction is active, so this write
        // cannot interleave with one.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the rowid SQLite reports for the inserted row. That is the generated key
            // when the Motto's id was 0, or the given id otherwise.
            final long _result = this.__insertionAdapterOfMotto.insertAndReturnId(motto);
            // Marking success before endTransaction is what commits; if the insert throws, the
            // finally block ends the transaction unmarked and it rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final Motto motto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds the Motto and executes the UPDATE; the count of changed rows it produces is
            // discarded here.
            this.__updateAdapterOfMotto.handle(motto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in the finally block after it ends,
        // so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            // A missing id simply affects zero rows and raises no error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public Motto getById(final long id) {
        final String _sql = "select * from motto where id = ?";
        // Takes a pooled query object sized for one argument; it must be released in the finally
        // block below so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        // The two arguments after the query ask for no cursor copy and pass no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so the order that select * returns them in does not
            // matter; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
            final int _cursorIndexOfShowAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "showAuthorInfo");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfDefaultStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultStyle");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfBgAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgAlpha");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
            final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final Motto _result;
            // Only the first row is read; when no row has the id, the method returns null instead
            // of throwing.
            if (_cursor.moveToFirst()) {
                _result = new Motto();
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                final String _tmpAuthorInfo;
                if (_cursor.isNull(_cursorIndexOfAuthorInfo)) {
                    _tmpAuthorInfo = null;
                } else {
                    _tmpAuthorInfo = _cursor.getString(_cursorIndexOfAuthorInfo);
                }
                _result.setAuthorInfo(_tmpAuthorInfo);
                final boolean _tmpShowAuthorInfo;
                final int _tmp;
                // Any nonzero stored value becomes true, for example 1 gives true and 0 gives
                // false.
                _tmp = _cursor.getInt(_cursorIndexOfShowAuthorInfo);
                _tmpShowAuthorInfo = _tmp != 0;
                _result.setShowAuthorInfo(_tmpShowAuthorInfo);
                final String _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }
                _result.setBgColor(_tmpBgColor);
                final boolean _tmpDefaultStyle;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultStyle);
                _tmpDefaultStyle = _tmp_1 != 0;
                _result.setDefaultStyle(_tmpDefaultStyle);
                final int _tmpStyle;
                _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                _result.setStyle(_tmpStyle);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final float _tmpBgAlpha;
                _tmpBgAlpha = _cursor.getFloat(_cursorIndexOfBgAlpha);
                _result.setBgAlpha(_tmpBgAlpha);
                final float _tmpFontSize;
                _tmpFontSize = _cursor.getFloat(_cursorIndexOfFontSize);
                _result.setFontSize(_tmpFontSize);
                final int _tmpTextColor;
                _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
                _result.setTextColor(_tmpTextColor);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor before releasing the query, in the finally block, so both happen
            // on success, on a null result and on an exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<Motto>> observeAll() {
        // Newest createTime first; rows with equal createTime have no defined order.
        final String _sql = "select * from motto order by createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow re-runs the callable each time the motto table is reported changed, emitting a
        // fresh list; the false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"motto"}, new Callable<List<Motto>>() {
            @Override
            public List<Motto> call() throws Exception {
                // Each emission opens its own cursor over the same query object, so only the
                // cursor is closed per run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
                    final int _cursorIndexOfShowAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "showAuthorInfo");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfDefaultStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultStyle");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfBgAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgAlpha");
                    final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
                    final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Sized from the row count up front; an empty table yields an empty list,
                    // never null.
                    final List<Motto> _result = new ArrayList<Motto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Motto _item;
                        _item = new Motto();
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final String _tmpAuthorInfo;
                        if (_cursor.isNull(_cursorIndexOfAuthorInfo)) {
                            _tmpAuthorInfo = null;
                        } else {
                            _tmpAuthorInfo = _cursor.getString(_cursorIndexOfAuthorInfo);
                        }
                        _item.setAuthorInfo(_tmpAuthorInfo);
                        final boolean _tmpShowAuthorInfo;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShowAuthorInfo);
                        _tmpShowAuthorInfo = _tmp != 0;
                        _item.setShowAuthorInfo(_tmpShowAuthorInfo);
                        final String _tmpBgColor;
                        if (_cursor.isNull(_cursorIndexOfBgColor)) {
                            _tmpBgColor = null;
                        } else {
                            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                        }
                        _item.setBgColor(_tmpBgColor);
                        final boolean _tmpDefaultStyle;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultStyle);
                        _tmpDefaultStyle = _tmp_1 != 0;
                        _item.setDefaultStyle(_tmpDefaultStyle);
                        final int _tmpStyle;
                        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                        _item.setStyle(_tmpStyle);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final float _tmpBgAlpha;
                        _tmpBgAlpha = _cursor.getFloat(_cursorIndexOfBgAlpha);
                        _item.setBgAlpha(_tmpBgAlpha);
                        final float _tmpFontSize;
                        _tmpFontSize = _cursor.getFloat(_cursorIndexOfFontSize);
                        _item.setFontSize(_tmpFontSize);
                        final int _tmpTextColor;
                        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
                        _item.setTextColor(_tmpTextColor);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is shared by every emission of the flow, so it is released only here.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Motto> getLatest() {
        // The limit means the returned list holds at most one Motto, the newest by createTime, and
        // is empty when the table has no rows.
        final String _sql = "select * from motto order by createTime DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same guard as the writes: this blocking read is refused while a suspending transaction
        // is active.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
            final int _cursorIndexOfShowAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "showAuthorInfo");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfDefaultStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultStyle");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfBgAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgAlpha");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
            final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Loops like observeAll, so a caller must check for an empty list rather than read
            // index 0 blindly.
            final List<Motto> _result = new ArrayList<Motto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Motto _item;
                _item = new Motto();
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpAuthorInfo;
                if (_cursor.isNull(_cursorIndexOfAuthorInfo)) {
                    _tmpAuthorInfo = null;
                } else {
                    _tmpAuthorInfo = _cursor.getString(_cursorIndexOfAuthorInfo);
                }
                _item.setAuthorInfo(_tmpAuthorInfo);
                final boolean _tmpShowAuthorInfo;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShowAuthorInfo);
                _tmpShowAuthorInfo = _tmp != 0;
                _item.setShowAuthorInfo(_tmpShowAuthorInfo);
                final String _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }
                _item.setBgColor(_tmpBgColor);
                final boolean _tmpDefaultStyle;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultStyle);
                _tmpDefaultStyle = _tmp_1 != 0;
                _item.setDefaultStyle(_tmpDefaultStyle);
                final int _tmpStyle;
                _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                _item.setStyle(_tmpStyle);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final float _tmpBgAlpha;
                _tmpBgAlpha = _cursor.getFloat(_cursorIndexOfBgAlpha);
                _item.setBgAlpha(_tmpBgAlpha);
                final float _tmpFontSize;
                _tmpFontSize = _cursor.getFloat(_cursorIndexOfFontSize);
                _item.setFontSize(_tmpFontSize);
                final int _tmpTextColor;
                _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
                _item.setTextColor(_tmpTextColor);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are both freed here even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every Motto field binds directly as text, integer or real, with booleans
    // handled inline above.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
