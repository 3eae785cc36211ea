package tfe.mobilesoft.learn.thaialphabet

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tfe.mobilesoft.learn.thaialphabet.activities.MainActivity
import java.io.File
import java.time.Duration

/**
 * The start command (not part of the test set):
 *   mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false [-Dtaps=buttonGo,btnPlay]
 * starts MainActivity as the launcher intent does, taps the views named in -Dtaps (by id), prints
 * the texts on screen and saves a picture of the window in target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class Launch {
    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() runs create, start and resume, and visible() attaches the window so the views
        // are laid out and can be drawn.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val looper = shadowOf(Looper.getMainLooper())
        // A second of the app's time, letting the work it starts off the main thread land too
        val settle = { repeat(20) { looper.idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        settle()
        // With no -Dtaps the default is empty, so nothing is tapped. Blank entries, as from a
        // trailing comma, are dropped.
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach { name ->
            val id = activity.resources.getIdentifier(name.trim(), "id", activity.packageName)
            // An unknown name gives id 0, which finds no view, so the name is reported rather than
            // tapped.
            activity.window.decorView.rootView.findViewById<View>(id)?.performClick() ?: println("LAUNCH: no view $name")
            settle()
        }
        val root = activity.window.decorView
        println("LAUNCH: screen texts:")
        printTexts(root)
        // The window is laid out at the configured w360dp-h640dp at mdpi, which is 360 × 640 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/launch.png")
        // PNG is lossless, so the quality of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("LAUNCH: picture saved to ${out.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
