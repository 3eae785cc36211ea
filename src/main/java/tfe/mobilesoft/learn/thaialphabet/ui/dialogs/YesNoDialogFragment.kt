/*
 * Asks the user to confirm an action, with a message taken from a string resource and OK and
 * Cancel buttons. newInstance stores the resource id, and onCreateDialog builds the AlertDialog
 * from it. OK runs the caller's callback and then dismisses. Cancel only dismisses.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import tfe.mobilesoft.learn.thaialphabet.R

class YesNoDialogFragment : AppCompatDialogFragment() {
    companion object {
        /**
         * The id given as title is shown as the dialog message, not as a title.
         */
        fun newInstance(title: Int): YesNoDialogFragment {
            val fragment = YesNoDialogFragment()
            val args = Bundle()
            args.putInt("title", title)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Runs only when OK is pressed; the default does nothing.
     */
    var onYesNoDialogFragmentInteraction: ((Unit) -> Unit) = {  }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The animations are set here because by this point onCreateDialog has already built the
        // dialog window.
        dialog?.window?.attributes?.windowAnimations = R.style.alert_dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was made without newInstance.
        val message: Int = requireArguments().getInt("title")
        return AlertDialog.Builder(requireContext(),R.style.alert_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.ok){ dialog, _ ->
                    onYesNoDialogFragmentInteraction(Unit)
                    dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dismiss()
                }
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
