package com.evdavex.mojito.widget.pkg.presentation

import android.app.Application
import com.evdavex.mojito.widget.pkg.resetDatabase
import android.graphics.Color
import android.os.Looper
import app.http.module.ApiHostConfigurer
import app.widget.core.module.common.poetry.data.PoetryDomain
import app.widget.core.module.common.poetry.data.PoetryDomainKt
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.data.kv.KVHelper
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
import com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoViewModel
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer
import widget.data.remote.HitokotoApi
import widget.data.remote.PoetryApi
import widget.data.repository.HitokotoRepositoryImpl
import widget.data.repository.PoetryRepositoryImpl
import widget.domain.hitokoto.HitokotoDomain
import widget.domain.hitokoto.HitokotoExtensions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuoteAndPoetryViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        Utils.init(app)
        KVHelper.init(app)
        resetDatabase()
        server = StandInServer.start(0)
        val client = OkHttpClient.Builder()
            .apply { ApiHostConfigurer(server.url().toHttpUrl()).configure(app, this) }.build()
        retrofit = Retrofit.Builder().baseUrl("https://api.github.com/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun tearDown() = server.stop()

    private fun mottos() = MottoUseCase(WidgetDatabase.getDatabase().getMottoDao())
    private fun hitokotoViewModel() =
        HitokotoViewModel(HitokotoUseCase(HitokotoRepositoryImpl(retrofit.create(HitokotoApi::class.java))), mottos())
    private fun poetryViewModel() =
        PoetryViewModel(PoetryUseCase(PoetryRepositoryImpl(retrofit.create(PoetryApi::class.java))), mottos())

    /** Runs the main looper until [done] holds (the use cases answer on IO threads). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun latestMotto(): Motto? = runBlocking(Dispatchers.IO) { WidgetDatabase.getDatabase().getMottoDao().getLatest().firstOrNull() }

    @Test
    fun quoteLoadsFromTheServerAndIsCollectedAsMotto() {
        val vm = hitokotoViewModel()
        vm.init()
        awaitUntil { vm.configFlow.value.hitokoto.isNotEmpty() }
        assertEquals("学而不思则罔，思而不学则殆。", vm.configFlow.value.hitokoto)
        assertEquals("《论语》|孔子", HitokotoExtensions.toDisplayText(vm.configFlow.value))

        vm.addToMotto()
        awaitUntil { latestMotto() != null }
        assertEquals("学而不思则罔，思而不学则殆。", latestMotto()!!.content)
        assertEquals("《论语》|孔子", latestMotto()!!.authorInfo)
    }

    @Test
    fun quoteStyleSettersChangeTheCardAndSaveStoresIt() {
        val vm = hitokotoViewModel()
        vm.init()
        awaitUntil { vm.configFlow.value.hitokoto.isNotEmpty() }
        vm.setAlpha(0.5f)
        vm.setSize(30f)
        vm.setSpacing(Color.BLACK)
        vm.setShowAuthor(false)
        awaitUntil { vm.configFlow.value.fontSize == 30f }
        val card = vm.configFlow.value
        assertEquals(0.5f, card.bgAlpha)
        assertEquals(Color.BLACK, card.textColor)
        assertFalse(card.showAuthorInfo)

        vm.resaveConfig()
        val stored = GsonUtils.fromJson(KVHelper.getString("hitokoto", ""), HitokotoDomain::class.java)
        assertEquals(listOf(card.hitokoto, 0.5f, 30f, Color.BLACK, false),
            listOf(stored.hitokoto, stored.bgAlpha, stored.fontSize, stored.textColor, stored.showAuthorInfo))

        vm.setColor("#2196F3")
        assertEquals("#2196F3", GsonUtils.fromJson(KVHelper.getString("hitokoto", ""), HitokotoDomain::class.java).bgColor)
    }

    @Test
    fun poemLoadsStylesSavesAndIsCollected() {
        val vm = poetryViewModel()
        vm.loadPoetry()
        awaitUntil { vm.data.value.poetryContent.isNotEmpty() }
        assertEquals("床前明月光，\n疑是地上霜。", vm.data.value.poetryContent)
        assertEquals("唐代·李白《静夜思》", PoetryDomainKt.formatAttribution(vm.data.value))

        vm.setTextSize(24f)
        vm.setMaxLines(Color.BLACK)
        vm.setDataVisible(false)
        awaitUntil { vm.data.value.fontSize == 24f }
        vm.resaveData()
        val stored = GsonUtils.fromJson(KVHelper.getString("poetry", ""), PoetryDomain::class.java)
        assertEquals(listOf(24f, Color.BLACK, false), listOf(stored.fontSize, stored.textColor, stored.showAuthorInfo))

        vm.addToMotto()
        awaitUntil { latestMotto() != null }
        assertEquals("唐代·李白《静夜思》", latestMotto()!!.authorInfo)
    }
}
