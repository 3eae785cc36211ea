/*
 * Holds two SingleLiveEvent<Unit> signals for the flashcard screen; each carries no payload, only
 * the fact that an event fired.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tfe.mobilesoft.learn.thaialphabet.ui.SingleLiveEvent

/**
 * This is file-private, so only this file can use it.
 */
private const val TAG = "FlashcardVM"

class FlashcardViewModel(application: Application) : AndroidViewModel(application) {

  init {
    viewModelScope.launch {
    }
  }

  /**
   * Both fields are var, so assigning a new instance leaves observers of the old one without later
   * signals.
   */
  var mDisplayConfirmExitFlashcardDialogFragment = SingleLiveEvent<Unit>()
  var mRemoveListenerViewChildLiveData = SingleLiveEvent<Unit>()
}
