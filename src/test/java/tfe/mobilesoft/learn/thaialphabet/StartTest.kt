/*
 * Startup tests. A fresh launch shows the introduce screen and its GO button. GO stores the login
 * flag and opens Main with introduce no longer beneath it, and `launchOnMain()` lands on Main.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launchesOnTheIntroduceScreenWithItsGoButton() {
        launch()
        assertEquals(R.id.introduceFragment, destination)
        assertEquals(View.VISIBLE, view<View>(R.id.buttonGo).visibility)
        assertEquals("GO", text(R.id.buttonGo))
    }

    @Test
    fun goStoresTheLoginFlagAndOpensMain() {
        launch()
        // A fresh session starts logged out.
        assertFalse(session.isLoggedIn())
        click(R.id.buttonGo)
        waitUntil { destination == R.id.mainFragment }
        assertTrue(session.isLoggedIn())
        // Introduce left the back stack
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Going back from Main finishes the activity, which shows that nothing was beneath Main.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLoggedInStartLandsOnMain() {
        launchOnMain()
        assertEquals(R.id.mainFragment, destination)
    }
}
