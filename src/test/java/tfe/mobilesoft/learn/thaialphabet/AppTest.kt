package tfe.mobilesoft.learn.thaialphabet

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tfe.mobilesoft.learn.thaialphabet.activities.MainActivity
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.LocalBillingDb
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.learn.thaialphabet.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.learn.thaialphabet.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.learn.thaialphabet.utils.SessionManager
import java.time.Duration

/** Starts MainActivity as the launcher does and drives it from the main looper. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    /**
     * The view models' factory keeps the first Application of the JVM in a static field (lifecycle
     * before CreationExtras): clear it so each test's view models use that test's Application.
     */
    @Before
    fun freshViewModelFactory() {
        // A static field, so set takes no instance. The lookup throws if the lifecycle library
        // renames the field.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** What a store purchase would leave: a Premium row in the billing database (before launch). */
    fun grantPremium() = Thread {
        // Closed right after the insert, and join waits for the write before the test launches the
        // activity.
        LocalBillingDb.create(RuntimeEnvironment.getApplication()).apply {
            entitlementsDao().insert(PremiumCar(true))
            close()
        }
    }.run { start(); join() }

    fun launch(): MainActivity {
        // setup() runs create, start and resume, and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The clock starts near 0: move it past the screens' double-tap guards (up to 700 ms)
        idle(1000)
        return activity
    }

    /** Rebuilds the activity as a configuration change does; its view models stay. */
    fun recreate() {
        // The controller stays the same. Only the activity instance is replaced.
        activity = controller.recreate().get()
        idle()
    }

    /** Runs the main looper's due tasks, moving the clock on by [ms]. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for work that runs off the main thread (coroutines on IO, Room) to reach the screen. */
    fun waitUntil(condition: () -> Boolean) {
        // At most 500 rounds of about 10 ms, roughly five seconds, before failing.
        repeat(500) {
            idle()
            if (condition()) return
            // Sleeping gives the IO threads time. idle alone only runs the main looper.
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * A new SessionManager is built on each read.
     */
    val session get() = SessionManager(RuntimeEnvironment.getApplication())

    /** Starts on Main, as a user who went past Introduce before. */
    fun launchOnMain(): MainActivity {
        // Must come before launch so that the activity starts with the session already set.
        session.createLoginSession()
        return launch()
    }

    /** The text of the snackbar on screen. */
    fun snackbar(): String? = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Searches only the activity's window, so views inside dialogs, which have their own windows,
     * are not found.
     */
    fun <T : View> view(id: Int): T = activity.window.decorView.findViewById(id)

    fun click(id: Int) {
        // performClick runs the listener at once, and idle then runs whatever it posted.
        view<View>(id).performClick()
        idle()
    }

    fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Looked up on each read because recreate replaces the fragments.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val destination: Int? get() = navHost.navController.currentDestination?.id

    /** The fragment of the current destination. */
    val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /** The current question of the quiz or the game. */
    val question: Fragment
        get() = (screen.childFragmentManager.findFragmentById(R.id.nav_host_child_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The result dialog of the quiz or the game, once shown. */
    fun result() = screen.childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name) as ResultDialogFragment?

    /** The score the result dialog shows. */
    fun score() = result()!!.requireView().findViewById<TextView>(R.id.tvScoreValue).text.toString()

    /** Taps the up arrow of the screen's toolbar. */
    fun upArrow() {
        // The up arrow is the toolbar's ImageButton child. first throws if there is none.
        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }

    /** Answers OK on the screen's yes/no dialog. */
    fun confirmYes() {
        // The cast throws when no yes/no dialog is showing.
        val dialog = screen.childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name) as YesNoDialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
