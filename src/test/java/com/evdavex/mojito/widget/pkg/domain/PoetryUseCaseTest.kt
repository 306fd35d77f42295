/*
 * Checks PoetryUseCase through a PoetryRepositoryImpl built in setUp on a StandInHttp Retrofit
 * aimed at a StandInServer. setUp initialises KVHelper before creating the repository. The first
 * test follows the user token: the repository keeps it after the first poem and sends it again on
 * the next call. The second test sets a token the server rejects and expects the flow to end in an
 * error.
 */
package com.evdavex.mojito.widget.pkg.domain

import android.app.Application
import com.evdavex.mojito.data.kv.KVHelper
import com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import library.mojito.core.resource.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer
import widget.data.remote.PoetryApi
import widget.data.repository.PoetryRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoetryUseCaseTest {
    private val server = StandInServer.start(0)
    /**
     * Assigned in setUp, so each test has a repository aimed at its own instance's server.
     */
    private lateinit var repository: PoetryRepositoryImpl

    @Before
    fun setUp() {
        KVHelper.init(RuntimeEnvironment.getApplication())
        repository = PoetryRepositoryImpl(StandInHttp.retrofit(server.url()).create(PoetryApi::class.java))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aPoemComesWithATokenThatIsKeptAndSent() = runBlocking {
        val useCase = PoetryUseCase(repository)
        // Index 1 is the state between loading and Completed, which here must be a success.
        val card = (useCase.getPoetry().toList()[1] as Resource.ResourceSuccess).data!!
        assertEquals("床前明月光，\n疑是地上霜。", card.poetryContent)
        assertEquals("李白", card.poetryAuthor)
        // The token comes back from the server with the first poem and is kept on the repository.
        val token = repository.token
        assertTrue(token.isNotEmpty())
        useCase.getPoetry().toList()
        // A second call reuses the kept token instead of getting a new one.
        assertEquals(token, repository.token)
        // cachedPoetry now holds the poem from the second call.
        assertEquals("春晓", repository.cachedPoetry!!.poetryTitle)
        // Across the two calls, exactly two logged lines carry the token in the X-User-Token
        // header.
        assertEquals(2, StandInHttp.log.count { it.contains("X-User-Token: $token") })
    }

    @Test
    fun aSentenceWithAnUnknownTokenIsRefused() = runBlocking {
        repository.setToken("unknown")
        val states = PoetryUseCase(repository).getTodayPoetry().toList()
        // Only the classes are compared, because the error state carries content the test does not
        // fix.
        assertEquals(listOf(Resource.ResourceLoading::class, Resource.ResourceError::class, Resource.Completed::class),
            states.map { it::class })
    }
}
