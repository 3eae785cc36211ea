/*
 * Plays a true/false game round with one vowel group, 8 questions, through a right answer, a wrong
 * answer and a timeout to its result. It then retakes the round and lets every question time out.
 * judge reads from each question's arguments whether the shown letter is the real one, so it can
 * answer rightly or wrongly on purpose.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFreaking

class FreakingGameTest : AppTest() {

    /** Judges the shown letter rightly or wrongly, and lets the next question come; returns the answered question's view. */
    private fun judge(right: Boolean): View {
        val page = question.requireView()
        val shownIsTheLetter = question.requireArguments().getParcelable<AlphabetFreaking>("data")!!.freakingIsTrueOrFalse
        // Taps True exactly when the shown letter's truth equals the wanted outcome. For example,
        // shownIsTheLetter false with right true gives false == true, which is false, so False is
        // tapped, and that is the correct answer.
        page.findViewById<View>(if (shownIsTheLetter == right) R.id.frameLayoutBtnTrue else R.id.frameLayoutBtnFalse).performClick()
        // One second lets the feedback show and the next question come.
        idle(1000)
        // The view was taken before the click, so it is the answered question's page, not the next
        // one.
        return page
    }

    @Test
    fun aGameRoundRunsToItsResultAndRetakeStartsAfresh() {
        launchOnMain()
        click(R.id.radioButtonFreaking)
        click(R.id.cbVowel1)
        click(R.id.btnPlay)
        waitUntil { destination == R.id.freakingGameFragment }
        // A configuration change keeps the round's questions
        recreate()
        assertEquals(R.id.freakingGameFragment, destination)
        assertEquals("1/8", text(R.id.tvProgress))
        val shown = question.requireArguments().getParcelable<AlphabetFreaking>("data")!!.answer
        // The question shows the string of its answer resource.
        assertEquals(activity.getString(shown), question.requireView().findViewById<TextView>(R.id.tvAnswer).text.toString())

        assertEquals(View.VISIBLE, judge(right = true).findViewById<TextView>(R.id.tvRight).visibility)
        assertEquals(View.VISIBLE, judge(right = false).findViewById<TextView>(R.id.tvWrong).visibility)
        // Left to time out (8 s on Easy): counts as wrong
        idle(8_100)
        // Three questions have gone (right, wrong, timeout), so the fourth is on screen.
        assertEquals("4/8", text(R.id.tvProgress))
        repeat(5) { judge(right = true) }
        waitUntil { result() != null }
        // One right answer before the timeout plus five now makes 6 of 8.
        assertEquals("6/8", score())

        result()!!.requireView().findViewById<Button>(R.id.btnRetake).performClick()
        idle()
        assertEquals("1/8", text(R.id.tvProgress))
        // Each of the 8 questions is left to its 8 s timeout, so none is right, which gives 0/8.
        repeat(8) { idle(8_100) }
        waitUntil { result() != null }
        assertEquals("0/8", score())

        result()!!.requireView().findViewById<Button>(R.id.btnExit).performClick()
        waitUntil { destination == R.id.mainFragment }
    }
}
