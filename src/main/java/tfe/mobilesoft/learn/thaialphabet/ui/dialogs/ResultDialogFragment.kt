/*
 * Shows a quiz result: the number of correct answers over the total, a star rating from
 * Utils.countRating, and two animated buttons, Exit and Retake. newInstance puts both counts into
 * the fragment arguments, onCreate reads them back, onViewCreated fills and animates the views,
 * and onActivityCreated attaches the click listener. A button click runs whichever callback the
 * caller assigned and then dismisses the dialog. The callbacks are plain properties, not
 * arguments, so the caller sets them after newInstance; until then they do nothing.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.Utils

class ResultDialogFragment : AppCompatDialogFragment(), View.OnClickListener {
    companion object {
        private const val TAG = "ResultDialogFrag"
        private const val sINTENT_TOTAL_SCORE = "totalScore"
        private const val sINTENT_TOTAL_ALPHABET = "totalAlphabet"
        /**
         * Keeps the counts in the arguments Bundle so onCreate can read them back whenever the
         * fragment is created.
         */
        fun newInstance(trueAnswer: Int, listSize: Int): ResultDialogFragment {
            return ResultDialogFragment().also {
                it.arguments = Bundle().apply {
                    putInt(sINTENT_TOTAL_SCORE, trueAnswer)
                    putInt(sINTENT_TOTAL_ALPHABET, listSize)
                }
            }
        }
    }

    /**
     * Both callbacks receive Unit and run before dismiss; the defaults do nothing.
     */
    var onClickRetake: ((Unit) -> Unit) = {  }
    var onClickExit: ((Unit) -> Unit) = {  }
    private var mTrueAnswer = 0
    private var mListSize = 0
    private var mAnimBtnGo: Animation? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both buttons share this fragment as their listener, so onClick tells them apart by view
        // id.
        requireView().findViewById<Button>(R.id.btnExit).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnRetake).setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Only clicks on the two known buttons reach dismiss; any other id returns early.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnExit -> onClickExit(Unit)
            R.id.btnRetake -> onClickRetake(Unit)
            else -> return
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are absent, both counts fall back to 0.
        mTrueAnswer = arguments?.getInt(sINTENT_TOTAL_SCORE) ?: 0
        mListSize = arguments?.getInt(sINTENT_TOTAL_ALPHABET) ?: 0
        setStyle(STYLE_NO_TITLE, R.style.ResultDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(context, R.style.ResultDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_dialog_result, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireView throws when the view is gone; the empty catch swallows that and any other
        // exception.
        try {
            requireView().findViewById<Button>(R.id.btnExit).clearAnimation()
            requireView().findViewById<Button>(R.id.btnRetake).clearAnimation()
            mAnimBtnGo = null
            requireView().findViewById<Button>(R.id.btnExit).setOnClickListener(null)
            requireView().findViewById<Button>(R.id.btnRetake).setOnClickListener(null)
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches will not close the dialog, so the two buttons are the
        // only way out.
        isCancelable = false
        Logger.d("TAG:$TAG", "onViewCreated")
        dialog?.window?.attributes?.windowAnimations = R.style.ResultDialog
        // For example, 7 correct out of 10 shows 7, then the separator string, then 10.
        requireView().findViewById<TextView>(R.id.tvScoreValue).text = "${mTrueAnswer}${getString(R.string.separator)}${mListSize}"
        requireView().findViewById<RatingBar>(R.id.ratingBar).rating = Utils.countRating(mTrueAnswer, mListSize)
        // The same Animation instance drives both buttons, so they animate together.
        mAnimBtnGo = AnimationUtils.loadAnimation(context, R.anim.result_btn_go_alpha)
        requireView().findViewById<Button>(R.id.btnExit).startAnimation(mAnimBtnGo)
        requireView().findViewById<Button>(R.id.btnRetake).startAnimation(mAnimBtnGo)
    }


}
