/*
 * Holds a version number and a list of Launcher entries as a value type. equals, hashCode and
 * toString all use both fields, and the no-argument constructor yields version 0 with a fresh
 * empty list.
 */
package app.widget.content;

import com.evdavex.mojito.widget.pkg.model.Launcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LaunchersData {
    public final int version;

    @NotNull
    public final List<Launcher> data;

    public LaunchersData(int version, @NotNull List<Launcher> data) {
        this.version = version;
        this.data = data;
    }

    @NotNull
    public final List<Launcher> getData() {
        return data;
    }

    // each set bit of the mask replaces the matching argument with its default
    public LaunchersData(int version, List list, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps version for 0 and bit 2 swaps the list for a new empty ArrayList.
        this((mask & 1) != 0 ? 0 : version, (mask & 2) != 0 ? new ArrayList() : list);
    }

    public LaunchersData() {
        // The null list never reaches the field, because mask 3 sets both bits and so replaces the
        // list and the version.
        this(0, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof LaunchersData)) return false;
        LaunchersData other = (LaunchersData) o;
        if (this.version != other.version) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = version;
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Launchers(version=" + version + ", data=" + data + ')';
    }
}
