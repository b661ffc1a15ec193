package com.elvador.appinventer

import com.elvador.appinventer.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class MainShellTest : AppTest() {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitFor(300) { false } }

    @Test
    fun tabsNavigate() {
        val activity = main()
        activity.binding.bottomNav.navigation2.performClick()
        waitFor { activity.navController.currentDestination!!.id == R.id.highlightsFragment }
        assertEquals("Highlights", activity.supportActionBar!!.title)
        activity.binding.bottomNav.navigation3.performClick()
        waitFor { activity.navController.currentDestination!!.id == R.id.channelsFragment }
        assertEquals("Sports", activity.supportActionBar!!.title)
        assertTrue(activity.binding.bottomNav.navigation3.isSelected)
    }

    @Test
    fun backOnHomeAsksOnceThenExits() {
        val activity = main()
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesTheOpenDrawerFirst() {
        val activity = main()
        activity.binding.drawerLayout.open()
        waitFor(300) { false }
        activity.onBackPressed()
        waitFor(300) { false }
        assertFalse(activity.binding.drawerLayout.isOpen)
        assertFalse(activity.isFinishing)
    }
}
