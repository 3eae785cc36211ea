package tfe.mobilesoft.learn.thaialphabet

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launchesOnTheIntroduceScreenWithItsGoButton() {
        launch()
        assertEquals(R.id.introduceFragment, destination)
        assertEquals(View.VISIBLE, view<View>(R.id.buttonGo).visibility)
        assertEquals("GO", text(R.id.buttonGo))
    }
}
