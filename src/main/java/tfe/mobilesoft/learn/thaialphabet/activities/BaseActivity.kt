/*
 * Base for activities that holds a navigation controller for subclasses to assign, an
 * activity-scoped MainViewModel, and helpers that launch external intents. The two store helpers
 * first try a market: URI aimed at the store app package. If that throws
 * ActivityNotFoundException, they retry with a web store URL aimed at the same package. If that
 * also fails, they only print the stack trace. The mail and browser helpers each build one intent
 * and print any exception they catch.
 */
package tfe.mobilesoft.learn.thaialphabet.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.navigation.NavController
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

abstract class BaseActivity : AppCompatActivity() {
    /**
     * This is lateinit, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mNavControllerParent: NavController
    /**
     * The view model is created lazily on first access; it is the same instance the fragments get
     * through activityViewModels().
     */
    val mMainViewModel: MainViewModel by viewModels()

    /**
     * Sets this one listener on every given view, so a single handler can branch on which view was
     * clicked; passing no views does nothing.
     */
    protected fun View.OnClickListener.listenToViews(vararg views: View) {
        views.forEach { it.setOnClickListener(this) }
    }

    fun rateApp(packageName: String) {
        val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        rateIntent.setPackage("com.android.vending")
        // NO_HISTORY keeps the store screen out of the history stack, while NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        try {
            startActivity(rateIntent)
        } catch (ae: ActivityNotFoundException) {
            try {
                // The fallback keeps the package restriction, so it still succeeds only if the
                // store app handles web store links.
                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
                intent.setPackage("com.android.vending")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }

    }

    fun showMoreAppInPlayStore() {
        val myAppIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:Sample Studio"))
        myAppIntent.setPackage("com.android.vending")

        myAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        try {
            startActivity(myAppIntent)
        } catch (ae: ActivityNotFoundException) {
            try {
                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"))
                intent.setPackage("com.android.vending")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }

    }

    fun sendMail() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                arrayOf(getString(R.string.mail)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.send_mail_subject))

        try {
            startActivity(Intent.createChooser(emailIntent, "Send Email using:"))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

    }

    fun openUrlWithBrowser(url: String) {
        val urlString = if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}
