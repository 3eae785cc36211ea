package tfe.mobilesoft.learn.thaialphabet.ui

import android.view.View
import androidx.fragment.app.Fragment

/**
 *   That class in only use to be inherited from by the other classes
 *   in the app
 */

open class BaseFragment : Fragment() {

    /**
     * Left for subclasses to fill; nothing in this class reads or writes it.
     */
    protected var mLastClickTime: Long = 0
    protected var mDoubleBackToExitPressedOnce = false

    /**
     * Extension on the listener, so one handler is attached to many views as
     * listener.listenToViews(a, b).
     */
    protected  fun View.OnClickListener.listenToViews(vararg views: View)
    {
        views.forEach {
            it.setOnClickListener(this)
        }

    }

    /**
     * Clearing with null drops the listener reference held by each view.
     */
    protected fun removeListenToViews(vararg views: View)
    {
        views.forEach {
            it.setOnClickListener(null)
        }
    }

}
