package app.note.dao;

import androidx.room.Dao;

/**
 * DAO for the `launcher` table. The launcher entries are read from the asset launcher.json, so
 * nothing queries the table yet.
 */
@Dao
public interface LauncherDao {
}
