package app.shared.common.widget.core.ui.motto

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evdavex.mojito.widget.pkg.R

/** Navigation from the motto list. */
object MottoDirections {
    /** To the motto editor; the motto travels through the activity-scoped MottoViewModel. */
    fun actionToEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_to_edit)
}
