/*
 * Inflates the about layout and, once the view exists, writes the installed version name into it
 * through the version format string.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.about_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import tfe.mobilesoft.learn.thaialphabet.R

/**
 * About us: the app's name, its version and the contact mail.
 */
class AboutUsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flags 0 are enough, because only versionName is read from the package info.
        val versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        // getString fills the format argument of R.string.version with the version name.
        view.findViewById<TextView>(R.id.tvVersion).text = getString(R.string.version, versionName)
    }
}
