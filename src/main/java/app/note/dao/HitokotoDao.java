package app.note.dao;

import androidx.room.Dao;

/**
 * The quote card is kept in the key-value store, not in Room: this DAO has no table and no query.
 */
@Dao
public interface HitokotoDao {
}
