/*
 * Quiz view model that adds to BaseQuizViewModel only a Unit event and a creation log.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import tfe.mobilesoft.learn.thaialphabet.ui.SingleLiveEvent
import tfe.mobilesoft.learn.thaialphabet.utils.Logger

class QuizTwoViewModel : BaseQuizViewModel() {
    var mGotoNextQuizTypeTwoLiveData = SingleLiveEvent<Unit>()

    init {
        Logger.d("TAG:QuizTwoVM", "init")
    }
}
