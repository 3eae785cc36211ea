/*
 * Settings screen tests for an unpaid and a premium user. The unpaid user cannot pick font 3 and
 * sees a purchase issue message. The premium user, granted before launch, picks font 7 and Max
 * difficulty. Those choices are stored in `session`, shown on Main after going back and kept
 * across a fresh launch without a refusal.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.widget.RadioGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tfe.mobilesoft.learn.thaialphabet.utils.QuizDifficultyLevel
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType

class SettingsTest : AppTest() {

    @Test
    fun anUnpaidUserKeepsFont10AndCannotBuyHere() {
        launchOnMain()
        click(R.id.tvSetting)
        assertEquals(R.id.settingFragment, destination)
        assertEquals(R.id.radioButtonFontType10, view<RadioGroup>(R.id.radioGroupFontType).checkedRadioButtonId)

        click(R.id.radioButtonFontType3)
        assertEquals(activity.getString(R.string.you_are_not_premium_or_pro), snackbar())
        // The refused font leaves both the selection and the stored value at font 10.
        assertEquals(R.id.radioButtonFontType10, view<RadioGroup>(R.id.radioGroupFontType).checkedRadioButtonId)
        assertEquals(ThaiFontType.THAI_FONT_TYPE_10.value, session.isFontType())

        click(R.id.btnPurchasePremium)
        // For this user, a purchase tap only produces the purchase issue message.
        assertEquals(activity.getString(R.string.your_in_app_purchase_issue), snackbar())

        upArrow()
        assertEquals(R.id.mainFragment, destination)
    }

    @Test
    fun aPremiumUsersChoicesAreKeptAndStored() {
        // Premium is granted before launch so that the screens start with it.
        grantPremium()
        launchOnMain()
        click(R.id.tvSetting)
        // The purchase buttons update once the premium state is known: Premium shows as purchased
        // while Pro is still offered.
        waitUntil { text(R.id.btnPurchasePremium) == activity.getString(R.string.purchased) }
        assertEquals(activity.getString(R.string.purchase), text(R.id.btnPurchasePro))

        click(R.id.radioButtonFontType7)
        click(R.id.radioButtonQuizMax)
        assertEquals(R.id.radioButtonFontType7, view<RadioGroup>(R.id.radioGroupFontType).checkedRadioButtonId)
        assertEquals(R.id.radioButtonQuizMax, view<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId)
        assertEquals(ThaiFontType.THAI_FONT_TYPE_7.value, session.isFontType())
        assertEquals(QuizDifficultyLevel.LEVEL_MAX.value, session.isQuizDifficulty())

        // Main shows them on the way back, and keeps them stored
        upArrow()
        assertEquals(R.id.radioButtonQuizMax, view<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId)
        assertEquals(QuizDifficultyLevel.LEVEL_MAX.value, session.isQuizDifficulty())

        // Kept across a restart: Main shows them as they are, without a refusal
        launchOnMain()
        assertEquals(R.id.radioButtonQuizMax, view<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId)
        // No snackbar appears at start, so the stored Max level is not refused for a premium user.
        assertNull(snackbar())
        click(R.id.tvSetting)
        assertEquals(R.id.radioButtonFontType7, view<RadioGroup>(R.id.radioGroupFontType).checkedRadioButtonId)
        assertEquals(QuizDifficultyLevel.LEVEL_MAX.value, session.isQuizDifficulty())
    }
}
