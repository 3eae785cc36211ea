/*
 * Plays consonant quizzes through the question fragment's four answer buttons. `asked()` resolves
 * the quiz's symbol, and `answer()` uses it to find the right button by its text, then taps that
 * button or another one. The first test runs one round through right, wrong and timed-out answers,
 * then a retake and an exit. The second checks that the five level groups together hold every
 * consonant. The third checks the rating offer after a 14/22 score.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetQuiz
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantSymbol
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel1
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel2
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel3
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel4
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel5

class QuizTest : AppTest() {

    /**
     * The four answer buttons, in a fixed order, so an index taken from this list finds the same
     * button again later.
     */
    private val answers = listOf(R.id.btnAnswer0, R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3)

    private fun button(id: Int) = question.requireView().findViewById<Button>(id)

    /**
     * The symbol is a string resource id held in the `AlphabetQuiz` parcelable under "data".
     * Resolving it gives the text that the right button shows.
     */
    private fun asked() = activity.getString(question.requireArguments().getParcelable<AlphabetQuiz>("data")!!.symbol)

    /** Taps the right answer, or a wrong one, and lets the next question come; returns the answered question's view. */
    private fun answer(right: Boolean): View {
        val page = question.requireView()
        // `first` throws if no button shows the asked symbol, so every call relies on the right
        // answer being among the four.
        val rightButton = answers.map { button(it) }.first { it.text.toString() == asked() }
        // A wrong answer is simply the first button that is not the right one.
        val tapped = if (right) rightButton else answers.map { button(it) }.first { it != rightButton }
        tapped.performClick()
        // The page is captured before the tap because the next question replaces it. The test then
        // waits 1 s for that question to arrive.
        idle(1000)
        return page
    }

    @Test
    fun aQuizRoundRunsToItsResultAndRetakeStartsAfresh() {
        launchOnMain()
        click(R.id.cbConsonant1)
        click(R.id.btnPlay)
        waitUntil { destination == R.id.quizTypeOneFragment }
        // A configuration change keeps the round's questions
        recreate()
        assertEquals(R.id.quizTypeOneFragment, destination)
        // After the recreate, the round is still at question 1 of 11, the count for group 1 alone.
        assertEquals("1/11", text(R.id.tvProgress))
        // All four answer texts are distinct.
        assertEquals(4, answers.map { button(it).text.toString() }.toSet().size)
        assertTrue(answers.any { button(it).text.toString() == asked() })

        var answered = answer(right = true)
        assertEquals(View.VISIBLE, answered.findViewById<TextView>(R.id.tvRight).visibility)
        assertEquals("2/11", text(R.id.tvProgress))

        // The right answer's index is taken before the wrong tap, because the button texts cannot
        // be read from the new page afterwards.
        val wrongTexts = answers.map { button(it).text.toString() }
        val rightIndex = wrongTexts.indexOf(asked())
        answered = answer(right = false)
        assertEquals(View.VISIBLE, answered.findViewById<TextView>(R.id.tvWrong).visibility)
        assertEquals(View.INVISIBLE, answered.findViewById<TextView>(R.id.tvRight).visibility)
        // After a wrong tap, the right button is redrawn with the correct-answer shape.
        assertEquals(R.drawable.shape_rec_correct_answer,
            shadowOf(answered.findViewById<Button>(answers[rightIndex]).background).createdFromResId)

        // Left to time out (12 s on Easy): counts as wrong
        idle(12_100)
        // Question 1 was right, question 2 wrong and question 3 timed out, so question 4 is now
        // showing.
        assertEquals("4/11", text(R.id.tvProgress))

        // Questions 4 to 11 remain, and `i < 5` answers five of them right. Together with question
        // 1, that makes 6 right, hence "6/11".
        repeat(8) { i -> answer(right = i < 5) }
        waitUntil { result() != null }
        assertEquals("6/11", score())

        // Retake: a fresh round, whose timed-out questions count as wrong
        result()!!.requireView().findViewById<Button>(R.id.btnRetake).performClick()
        idle()
        assertEquals("1/11", text(R.id.tvProgress))
        // All 11 questions time out, so the retake scores 0/11.
        repeat(11) { idle(12_100) }
        waitUntil { result() != null }
        assertEquals("0/11", score())

        result()!!.requireView().findViewById<Button>(R.id.btnExit).performClick()
        waitUntil { destination == R.id.mainFragment }
    }

    @Test
    fun theLevelGroupsHoldEveryConsonant() {
        val groups = listOf(arrayConsonantThaiLevel1, arrayConsonantThaiLevel2, arrayConsonantThaiLevel3,
            arrayConsonantThaiLevel4, arrayConsonantThaiLevel5)
        // Sets are compared, so order and any repeats across the groups are ignored. Only coverage
        // of the symbols counts.
        assertEquals(arrayConsonantSymbol.toSet(), groups.flatMap { it.toList() }.toSet())
    }

    @Test
    fun aScoreOf14OnlineOffersToRateTheAppOnce() {
        launchOnMain()
        click(R.id.cbConsonant1)
        click(R.id.cbConsonant2)
        click(R.id.btnPlay)
        waitUntil { destination == R.id.quizTypeOneFragment }
        // Ticking groups 1 and 2 gives 22 questions, and the first 14 are answered right, hence
        // "14/22".
        repeat(22) { answer(right = it < 14) }
        waitUntil { result() != null }
        assertEquals("14/22", score())

        // Accepting the prompt stores the rate flag and opens the store page for this package.
        confirmYes()
        assertTrue(session.isClickRateApp())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=${activity.packageName}", intent.data.toString())
    }
}
