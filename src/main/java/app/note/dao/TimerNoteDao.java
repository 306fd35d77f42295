/*
 * Declares the Room operations on timer_note, the same set as for motto: a newest-first flow, the
 * latest row, an insert, an update, a delete by id and a lookup by id.
 */
package app.note.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.content.TimerNote;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface TimerNoteDao {
    @Query("select * from timer_note order by createTime DESC")
    @NotNull
    Flow<List<TimerNote>> observeAll();

    @Query("select * from timer_note order by createTime DESC limit 1")
    @NotNull
    List<TimerNote> getLatest();

    /**
     * REPLACE overwrites any row sharing the new row's key; the returned long is the inserted
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull TimerNote note);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull TimerNote note);

    @Query("delete from timer_note where id = :id")
    void deleteById(long id);

    /**
     * Returns null when no row has the given id.
     */
    @Nullable
    @Query("select * from timer_note where id = :id")
    TimerNote getById(long id);
}
