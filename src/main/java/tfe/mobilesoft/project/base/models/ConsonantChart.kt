/*
 * Carries one consonant chart entry as seven Int values and moves it between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must list the fields in the same order,
 * because the parcel stores them by position only.
 */
package tfe.mobilesoft.project.base.models

import android.os.Parcel
import android.os.Parcelable

data class ConsonantChart(
    val symbol: Int,
    val nameThai: Int,
    val nameEng: Int,
    val transcription: Int,
    val classType: Int,
    val sound: Int,
    val image: Int
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(symbol)
        writeInt(nameThai)
        writeInt(nameEng)
        writeInt(transcription)
        writeInt(classType)
        writeInt(sound)
        writeInt(image)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcelable lookup
         * reads it from.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConsonantChart?> = object : Parcelable.Creator<ConsonantChart?> {
            override fun createFromParcel(source: Parcel): ConsonantChart? {
                return ConsonantChart(source)
            }

            override fun newArray(size: Int): Array<ConsonantChart?> {
                return arrayOfNulls(size)
            }
        }
    }

}
