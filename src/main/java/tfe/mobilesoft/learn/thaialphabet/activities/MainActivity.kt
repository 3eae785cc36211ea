package tfe.mobilesoft.learn.thaialphabet.activities

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import tfe.mobilesoft.learn.thaialphabet.R

/**
 * The launcher and the only activity: it hosts the main navigation graph and serves the events the
 * fragments post on [mMainViewModel].
 */
class MainActivity : BaseAdsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mNavControllerParent = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        mMainViewModel.mSnackBarShortLiveData.observe(this) {
            Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_SHORT).show()
        }
        // Either a string resource id or a ready String
        mMainViewModel.mToastShortLiveData.observe(this) {
            Toast.makeText(this, if (it is Int) getString(it) else it.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
