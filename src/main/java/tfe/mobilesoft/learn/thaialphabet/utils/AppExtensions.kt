/*
 * Extension functions on Context that load font resources through ResourcesCompat and assign the
 * resulting typefaces to buttons and text views, plus one that puts text on the system clipboard.
 * Each font function resolves its font from applicationContext once per call and then gives the
 * same Typeface to every view it was passed. An empty vararg still loads the font but changes no
 * view.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import tfe.mobilesoft.learn.thaialphabet.R

fun Context.setFontForButton(
    font: Int = R.font.notosans_thai_medium,
    vararg viewIds: AppCompatButton
) {
    // The font is loaded once before the loop, so every button shares one Typeface object instead
    // of each one loading it again.
    val typeface = ResourcesCompat.getFont(applicationContext, font)
    for (viewId in viewIds) {
        viewId.typeface = typeface
    }
}

fun Context.setFontForAnswerAndQuestionQuiz(
    questionFont: Int = R.font.notosans_thai_medium,
    textviewQuestionId: TextView,
    answerFont: Int = R.font.notosans_thai_medium,
    vararg buttonIds: AppCompatButton
) {
    // The two fonts are loaded separately, so they can differ: the question text view gets
    // questionFont and every answer button gets answerFont.
    val questionFreaking = ResourcesCompat.getFont(applicationContext, questionFont)
    val answerFreaking = ResourcesCompat.getFont(applicationContext, answerFont)

    textviewQuestionId.typeface = questionFreaking
    for (buttonId in buttonIds) {
        buttonId.typeface = answerFreaking
    }
}

fun Context.setFontForTextView(
    font: Int = R.font.notosans_thai_medium,
    vararg viewIds: TextView
) {
    val typeface = ResourcesCompat.getFont(applicationContext, font)
    for (viewId in viewIds) {
        viewId.typeface = typeface
    }
}

fun Context.setFontForAnswerAndQuestionFreaking(
    answerFont: Int = R.font.notosans_thai_medium,
    textViewAnswerId: TextView
) {
    // This one takes a single text view, so the font is loaded and assigned in one step.
    textViewAnswerId.typeface = ResourcesCompat.getFont(applicationContext, answerFont)
}

/**
 * Puts the text on the clipboard as plain text.
 */
fun Context.copyTextToClipboard(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
}
