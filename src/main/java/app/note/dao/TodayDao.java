/*
 * Declares Room queries on the today table: replace-on-conflict insert and update, delete and
 * lookup by id, a newest-first flow of all rows, and a list that holds only the newest.
 */
package app.note.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evdavex.mojito.widget.pkg.model.Today;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface TodayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull Today today);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(@NotNull Today today);

    @Query("delete from today where id = :id")
    void deleteById(long id);

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from today where id = :id")
    @Nullable
    Today findById(long id);

    @Query("select * from today order by createTime DESC")
    @NotNull
    Flow<List<Today>> observeAll();

    @Query("select * from today order by createTime DESC limit 1")
    @NotNull
    List<Today> getLatest();
}
