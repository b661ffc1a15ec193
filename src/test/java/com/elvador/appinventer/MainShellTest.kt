package com.elvador.appinventer

import com.elvador.appinventer.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiServer

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer()
        val app = RuntimeEnvironment.getApplication() as App
        app.apiBaseUrl = server.baseUrl()
        app.siteBaseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun tabsNavigate() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.binding.bottomNav.navigation2.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.highlightsFragment, activity.navController.currentDestination!!.id)
    }
}
