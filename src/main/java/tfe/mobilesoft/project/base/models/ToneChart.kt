/*
 * An immutable record of four Int fields that can travel through a Parcel. The Parcel constructor
 * reads the ints back in the order writeToParcel writes them, and CREATOR is the hook Android uses
 * to rebuild instances.
 */
package tfe.mobilesoft.project.base.models

import android.os.Parcel
import android.os.Parcelable

data class ToneChart(
        val symbol: Int,
        val nameThai: Int,
        val transcription: Int,
        val sound: Int
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, or values shift into the wrong properties.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(symbol)
        dest.writeInt(nameThai)
        dest.writeInt(transcription)
        dest.writeInt(sound)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToneChart> = object : Parcelable.Creator<ToneChart> {
            override fun createFromParcel(source: Parcel): ToneChart = ToneChart(source)
            override fun newArray(size: Int): Array<ToneChart?> = arrayOfNulls(size)
        }
    }
}
