/*
 * Gives each install a stable random id, made once and read back from the key-value store on later
 * starts.
 */
package app.user

import com.evdavex.mojito.data.kv.KVHelper
import java.util.UUID

/** This install's user: an id made on the first start and kept in the key-value store. */
object UserSession {
    private const val KEY_USER_ID = "userId"

    lateinit var userId: String
        private set

    /**
     * Must run after KVHelper.init and before userId is read.
     */
    fun init() {
        userId = KVHelper.getString(KEY_USER_ID, "").ifEmpty {
            UUID.randomUUID().toString().also { KVHelper.putString(KEY_USER_ID, it) }
        }
    }
}
