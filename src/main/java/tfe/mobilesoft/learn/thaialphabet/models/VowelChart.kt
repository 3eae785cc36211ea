/*
 * Holds five integer values of one vowel chart entry, including a classType, and makes it
 * Parcelable; writeToParcel and the Parcel constructor must keep the same five-int order.
 */
package tfe.mobilesoft.learn.thaialphabet.models

import android.os.Parcel
import android.os.Parcelable

data class VowelChart(val symbol: Int,
                      val nameThai: Int,
                      val transcription: Int,
                      val classType: Int,
                      val sound: Int) : Parcelable {
    /**
     * Reads the five ints in the order writeToParcel writes them, with classType fourth and sound
     * last.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    /**
     * Returns 0 because only plain ints are written, no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(symbol)
        dest.writeInt(nameThai)
        dest.writeInt(transcription)
        dest.writeInt(classType)
        dest.writeInt(sound)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VowelChart> = object : Parcelable.Creator<VowelChart> {
            override fun createFromParcel(source: Parcel): VowelChart =
                    VowelChart(source)

            override fun newArray(size: Int): Array<VowelChart?> {
                return arrayOfNulls(size)
            }
        }
    }
}
