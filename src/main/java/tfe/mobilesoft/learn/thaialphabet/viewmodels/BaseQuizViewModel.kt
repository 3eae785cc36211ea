/*
 * Base ViewModel for quiz screens. It holds four SingleLiveEvent fields: one carrying an Int for
 * the result dialog and three carrying Unit. It also holds a mutable counter, mCount, that starts
 * at 0.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import androidx.lifecycle.ViewModel
import tfe.mobilesoft.learn.thaialphabet.ui.SingleLiveEvent

abstract class BaseQuizViewModel : ViewModel(){
    var mShowResultDialogFragment = SingleLiveEvent<Int>()
    var mShowConfirmReviewDialogFragment = SingleLiveEvent<Unit>()
    var mShowConfirmExitQuizDialogFragment = SingleLiveEvent<Unit>()
    var mRemoveListenerViewChildLiveData = SingleLiveEvent<Unit>()
    var mCount = 0
}
