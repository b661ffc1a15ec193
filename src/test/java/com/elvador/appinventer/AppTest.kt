package com.elvador.appinventer

import android.os.Looper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.DeviceFiles
import stubs.device.RootCheck
import stubs.server.ApiServer
import java.time.Duration

/** Runs each test against the stub API server, with the app pointed at it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RootCheck::class, DeviceFiles::class], instrumentedPackages = ["com.scottyab.rootbeer"])
abstract class AppTest {
    lateinit var server: ApiServer
    val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        server = ApiServer()
        RootCheck.rooted = false
        DeviceFiles.dir.deleteRecursively()
        app.apiBaseUrl = server.baseUrl()
        app.siteBaseUrl = server.baseUrl()
        app.twitchBaseUrl = server.baseUrl()
    }

    @After
    fun stopServer() {
        runCatching { server.close() }
    }

    /** Holds the server's answers to requests whose path holds [part] back by a second. */
    fun slow(part: String) {
        server.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = server.dispatch(request).apply {
                if (request.path!!.contains(part)) setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS)
            }
        }
    }

    /** Runs the main looper (its clock too) until done, while background requests answer. */
    fun waitFor(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
