/*
 * Supplies navigation targets for the today screen through the single shared Actions instance.
 */
package today.di;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evdavex.mojito.widget.pkg.R;

import org.jetbrains.annotations.NotNull;

public final class TodayFragmentDirections {
    private TodayFragmentDirections() {
    }

    @NotNull
    public static final Actions actions = new Actions();

    public static final class Actions {
        private Actions() {
        }

        @NotNull
        public final NavDirections toAddOrEdit() {
            // ActionOnlyNavDirections holds only the action id and an empty argument bundle, so
            // the destination gets no arguments.
            return new ActionOnlyNavDirections(R.id.action_to_today_add_or_edit);
        }
    }
}
