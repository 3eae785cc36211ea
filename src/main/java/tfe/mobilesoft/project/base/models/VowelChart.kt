/*
 * An immutable record of five Int fields that can travel through a Parcel. writeToParcel writes
 * them in declaration order, the Parcel constructor reads them back in that same order, and
 * CREATOR rebuilds single instances or empty arrays.
 */
package tfe.mobilesoft.project.base.models

import android.os.Parcel
import android.os.Parcelable

data class VowelChart(
        val symbol: Int,
        val nameThai: Int,
        val transcription: Int,
        val classType: Int,
        val sound: Int
) : Parcelable {
    /**
     * If a field is added or reordered, both this constructor and writeToParcel must change
     * together, or the values shift into the wrong properties.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(symbol)
        dest.writeInt(nameThai)
        dest.writeInt(transcription)
        dest.writeInt(classType)
        dest.writeInt(sound)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VowelChart> = object : Parcelable.Creator<VowelChart> {
            override fun createFromParcel(source: Parcel): VowelChart = VowelChart(source)
            override fun newArray(size: Int): Array<VowelChart?> = arrayOfNulls(size)
        }
    }
}
