/*
 * Holds two stateless helpers. countRating turns a score out of the alphabet size into a half-step
 * rating. delay posts a callback to run after a pause.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import android.os.Handler
import tfe.mobilesoft.learn.thaialphabet.interfaces.DelayCallback

object Utils {

  // Scales the score to a 0..5 rating, rounded up to the next half step
  fun countRating(totalScore: Int, totalAlphabet: Int): Float = run {
    // Example: 7 of 10 gives 3.5, so 3.5f; 7 of 44 gives about 0.795, so 1f. A score above the
    // total, or a totalAlphabet of 0 (Infinity or NaN), falls to else and returns 0f.
    val countResult = totalScore * 5f / totalAlphabet
    when {
      // Results up to 0.3 give zero; only results above 0.3 round up to half a star.
      countResult <= 0.3 -> 0f
      countResult > 0.3 && countResult <= 0.5 -> 0.5f
      countResult > 0.5 && countResult <= 1 -> 1f
      countResult > 1 && countResult <= 1.5 -> 1.5f
      countResult > 1.5 && countResult <= 2 -> 2f
      countResult > 2 && countResult <= 2.5 -> 2.5f
      countResult > 2.5 && countResult <= 3 -> 3f
      countResult > 3 && countResult <= 3.5 -> 3.5f
      countResult > 3.5 && countResult <= 4 -> 4f
      countResult > 4 && countResult <= 4.5 -> 4.5f
      countResult > 4.5 && countResult <= 5 -> 5f
      else -> 0f
    }
  }

  fun delay(
      millis: Int,
      delayCallback: DelayCallback
  ) {
    // Handler() binds to the calling thread's Looper, so this must be called from a thread that
    // has one, such as the main thread.
    Handler().postDelayed(object : Runnable {
      override fun run() {
        delayCallback.afterDelay()
      }
    }, millis.toLong())
  }
}
