/*
 * Checks the useCase extension on a flow: it wraps the upstream in Loading before and Completed
 * after, runs the upstream off the calling thread, and turns a thrown exception into a
 * ResourceError.
 */
package com.evdavex.mojito.entension

import com.evdavex.mojito.error.UseCaseError
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import library.mojito.core.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UseCaseKtxTest {

    @Test
    fun successComesBetweenLoadingAndCompletedOnTheIoDispatcher() = runBlocking {
        var upstreamThread = ""
        val states = flow<Resource<String>> {
            upstreamThread = Thread.currentThread().name
            emit(Resource.ResourceSuccess("card"))
        }.useCase().toList()
        assertEquals(listOf(Resource.ResourceLoading, Resource.ResourceSuccess("card"), Resource.Completed), states)
        // Dispatchers.IO shares its threads with Default, whose workers carry this name prefix.
        assertTrue(upstreamThread, upstreamThread.startsWith("DefaultDispatcher-worker"))
    }

    @Test
    fun aFailureBecomesAnErrorWithItsCauseThenCompleted() = runBlocking {
        val cause = IllegalStateException("offline")
        val states = flow<Resource<String>> { throw RuntimeException("fetch failed", cause) }.useCase().toList()
        assertEquals(3, states.size)
        assertEquals(Resource.ResourceLoading, states[0])
        val error = (states[1] as Resource.ResourceError).error
        assertTrue(error is UseCaseError)
        // The error's cause is the inner exception, not the RuntimeException that wraps it.
        assertSame(cause, error.cause)
        assertEquals(Resource.Completed, states[2])
    }
}
