/*
 * Room queries for the motto table: single-row writes, lookup by id, and reads ordered newest
 * first by createTime.
 */
package app.note.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evdavex.mojito.widget.pkg.model.Motto;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DAO for the `motto` table.
 */
@Dao
public interface MottoDao {
    /**
     * REPLACE overwrites a row whose key already exists; the returned long is the inserted row's
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull Motto motto);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull Motto motto);

    @Query("delete from motto where id = :id")
    void deleteById(long id);

    /**
     * Null when no row has that id.
     */
    @Nullable
    @Query("select * from motto where id = :id")
    Motto getById(long id);

    @NotNull
    @Query("select * from motto order by createTime DESC")
    Flow<List<Motto>> observeAll();

    /**
     * Returns at most one row, and an empty list when the table is empty.
     */
    @NotNull
    @Query("select * from motto order by createTime DESC limit 1")
    List<Motto> getLatest();
}
