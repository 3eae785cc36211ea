/*
 * Holds one number chart row as six Int values and passes it through Android Parcels.
 * writeToParcel and the Parcel constructor must keep the same field order, numeralThai first and
 * sound last, because Parcel data is read back by position.
 */
package tfe.mobilesoft.learn.thaialphabet.models

import android.os.Parcel
import android.os.Parcelable

data class NumberChart(
        val numeralThai : Int,val numeralEng: Int,
        val writtenThai : Int,val writtenEng : Int,
        val transcription: Int,val sound: Int
):Parcelable{
    /**
     * Six reads, evaluated left to right, matching the six writes in writeToParcel.
     */
    constructor(source: Parcel) : this(
            source.readInt(),source.readInt(),source.readInt(),
            source.readInt(),source.readInt(),source.readInt()
    )


    override fun describeContents() =0

    override fun writeToParcel(dest:Parcel, flags : Int) {
        with(dest) {
            writeInt(numeralThai)
            writeInt(numeralEng)
            writeInt(writtenThai)
            writeInt(writtenEng)
            writeInt(transcription)
            writeInt(sound)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberChart> = object : Parcelable.Creator<NumberChart> {
            override fun createFromParcel(source: Parcel): NumberChart {
                return NumberChart(source)
            }

            override fun newArray(size: Int): Array<NumberChart?> {
                return arrayOfNulls(size)
            }
        }
    }
}
