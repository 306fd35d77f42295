/*
 * Checks HitokotoUseCase against a real HitokotoRepositoryImpl whose Retrofit comes from
 * StandInHttp and is aimed at a StandInServer. Each test builds its repository through
 * repository(), then drives the use case and collects every state its flow emits. The first test
 * reaches a running server. The second aims at a server that is already stopped, so any request
 * fails and only a card already counted as today's can succeed.
 */
package com.evdavex.mojito.widget.pkg.domain

import android.app.Application
import com.evdavex.mojito.data.kv.KVHelper
import com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import library.mojito.core.resource.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer
import widget.data.remote.HitokotoApi
import widget.data.repository.HitokotoRepositoryImpl
import widget.domain.hitokoto.HitokotoDomain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HitokotoUseCaseTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * shuts after the test.
     */
    private val server = StandInServer.start(0)

    private fun repository(host: String): HitokotoRepositoryImpl {
        // KVHelper has to be initialised with the Robolectric application before the repository
        // saves or loads a card.
        KVHelper.init(RuntimeEnvironment.getApplication())
        return HitokotoRepositoryImpl(StandInHttp.retrofit(host).create(HitokotoApi::class.java))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun fetchGivesTheServersQuoteInTheSavedStyleAndKeepsIt() = runBlocking {
        val repository = repository(server.url())
        repository.saveHitokoto(HitokotoDomain().apply { bgColor = "#2196F3" })
        // The map becomes the query string and 10 becomes max_length, so the request logged is
        // "GET <url>/?c=k&max_length=10", which the last assertion checks.
        val states = HitokotoUseCase(repository).fetchHitokoto(mapOf("c" to "k"), 10).toList()
        val card = (states[1] as Resource.ResourceSuccess).data!!
        // The flow emits exactly three states in this order: loading, the one success, then
        // Completed.
        assertEquals(listOf(Resource.ResourceLoading, states[1], Resource.Completed), states)
        assertEquals("千里之行，始于足下。", card.hitokoto)
        assertEquals("老子", card.fromWho)
        // The text comes from the server, but the background colour is the one saved before the
        // fetch.
        assertEquals("#2196F3", card.bgColor)
        // The fetched card has also been written back, so a later load returns it.
        assertEquals(card.hitokoto, repository.loadHitokoto()!!.hitokoto)
        assertTrue(StandInHttp.log.any { it.startsWith("--> GET ${server.url()}/?c=k&max_length=10") })
    }

    @Test
    fun todaysCardIsReusedAndAnOlderOneNeedsTheServer() = runBlocking {
        // The server is started and stopped at once, so its URL answers nothing and any request
        // ends in an error.
        val repository = repository(StandInServer.start(0).apply { stop() }.url())
        val useCase = HitokotoUseCase(repository)
        repository.saveHitokoto(HitokotoDomain())
        // A freshly built HitokotoDomain passes as today's card, so this success comes without a
        // request.
        assertTrue(useCase.getTodayHitokoto().toList()[1] is Resource.ResourceSuccess)
        val yesterday = System.currentTimeMillis() - 86_400_000L
        // The card's time is set 86,400,000 ms (one day) before now, so it is not today's and the
        // use case has to ask the dead server.
        repository.saveHitokoto(HitokotoDomain(1, "", "", "old", "k", "", "#F44336", 1f, -1, 18f, true, yesterday, AtomicInteger()))
        val states = useCase.getTodayHitokoto().toList()
        assertTrue(states[1] is Resource.ResourceError)
        assertEquals(listOf(Resource.ResourceLoading, states[1], Resource.Completed), states)
    }
}
