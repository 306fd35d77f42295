/*
 * ResourceSuccess may hold null data; the other states use Nothing, so one instance fits every
 * Resource<T> through the out variance.
 */
package library.mojito.core.resource

import com.evdavex.mojito.error.BaseError

/**
 * State of a use-case flow: loading, then a result (success or error), then completed.
 * Not sealed: the screens' `when` statements name only the states they handle.
 */
abstract class Resource<out T> {

    data class ResourceSuccess<out T>(val data: T?) : Resource<T>()

    object ResourceLoading : Resource<Nothing>()

    data class ResourceError(val error: BaseError) : Resource<Nothing>()

    object Completed : Resource<Nothing>()
}
