/*
 * Registers media info for raw sound URIs so that Robolectric's media player can play them. The
 * test then posts a letter sound and a wrong-answer flag to the view model and checks that one
 * player is created per sound, in order, and released after playing.
 */
package tfe.mobilesoft.learn.thaialphabet

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class SoundTest : AppTest() {

    private fun register(rawId: Int): DataSource {
        // The URI has to match the one the app gives the player, because the data sources are
        // compared by value below.
        val source = DataSource.toDataSource("android.resource://${activity.packageName}/$rawId")
        // `MediaInfo(100, 0)`: a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(100, 0))
        return source
    }

    @Test
    fun postedSoundsArePlayed() {
        launch()
        val letter = register(R.raw.c_1)
        val wrong = register(R.raw.answer_wrong)
        val played = mutableListOf<ShadowMediaPlayer>()
        // Every player created afterwards is recorded in creation order.
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }

        activity.mMainViewModel.mPlaySoundLiveData.value = R.raw.c_1
        // The value false selects the wrong-answer sound.
        activity.mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
        idle()

        assertEquals(listOf(letter, wrong), played.map { it.dataSource })
        assertEquals(ShadowMediaPlayer.State.STARTED, played[0].state)
        // Released once played
        idle(200)
        assertEquals(ShadowMediaPlayer.State.END, played[0].state)
    }
}
