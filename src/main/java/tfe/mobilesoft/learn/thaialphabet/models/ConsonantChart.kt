/*
 * Holds one consonant chart row as seven Int values and moves it across Android Parcels.
 * writeToParcel emits the fields in declaration order, and the Parcel constructor reads them back
 * in that same order. Adding or reordering a field therefore means changing both together.
 */
package tfe.mobilesoft.learn.thaialphabet.models

import android.os.Parcel
import android.os.Parcelable

data class ConsonantChart(
        val symbol:Int, val nameThai: Int, val nameEng:Int,
        val transcription: Int, val classType: Int,
        val sound: Int, val image: Int
): Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the seven reads fill symbol through image in
     * the order writeToParcel wrote them.
     */
    constructor(source: Parcel) : this(
            source.readInt(),source.readInt(),source.readInt(),source.readInt(),source.readInt(),
            source.readInt(),source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(symbol)
            writeInt(nameThai)
            writeInt(nameEng)
            writeInt(transcription)
            writeInt(classType)
            writeInt(sound)
            writeInt(image)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsonantChart> = object : Parcelable.Creator<ConsonantChart> {
            override fun createFromParcel(source: Parcel): ConsonantChart {
                return ConsonantChart(source)
            }

            override fun newArray(size: Int): Array<ConsonantChart?> {
                return arrayOfNulls(size)
            }
        }
    }
}
