/*
 * Extends BaseQuizViewModel with one payload-free Unit event signal.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import tfe.mobilesoft.learn.thaialphabet.ui.SingleLiveEvent

class FreakingGameViewModel: BaseQuizViewModel() {
    var mGotoNextFreakingLiveData = SingleLiveEvent<Unit>()
}
