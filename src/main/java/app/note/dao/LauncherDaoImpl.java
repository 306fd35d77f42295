/*
 * Implements the member-less LauncherDao by holding the RoomDatabase it was built with;
 * getRequiredConverters reports that it needs no type converters.
 */
package app.note.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class LauncherDaoImpl implements LauncherDao {
    public final RoomDatabase database;

    public LauncherDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
