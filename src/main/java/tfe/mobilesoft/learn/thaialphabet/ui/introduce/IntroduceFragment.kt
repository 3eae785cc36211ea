/*
 * Skips the intro screen for a user who is already logged in, and lets other users go on with a GO
 * button. On view creation, a login check on the activity-scoped MainViewModel fires
 * mDirectIntroduceScreenToMainScreen, and the observer registered in onActivityCreated navigates
 * to the main screen. GO taps are debounced and then passed to the view model.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.introduce

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.ui.BaseFragment
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_NAVIGATE_NAVIGATION

private const val TAG = "IntroduceFrag"

class IntroduceFragment : BaseFragment() {

    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mMainViewModel.apply {

            // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped
            // when the view is destroyed and added again when the view is recreated, rather than
            // stacking up.
            mDirectIntroduceScreenToMainScreen.observe(viewLifecycleOwner, Observer {
                findNavController().navigate(R.id.action_introduce_to_main)
            })
        }
        val buttonGo = requireView().findViewById<AppCompatButton>(R.id.buttonGo)
        buttonGo.setOnClickListener {
            // Ignore repeated taps within 200 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_NAVIGATE_NAVIGATION) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            mMainViewModel.doClickGOButtonIntroduceScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_introduce, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check login
        if (mMainViewModel.isLogin()) {
            // onActivityCreated runs after onViewCreated, so the observer that navigates is
            // attached only after this event is sent.
            mMainViewModel.mDirectIntroduceScreenToMainScreen.call()
        }

    }

}
