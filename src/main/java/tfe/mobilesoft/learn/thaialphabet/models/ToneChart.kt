/*
 * Holds four integer values of one tone chart entry and makes it Parcelable, so Android can pass
 * it between components by writing the fields as four ints and reading them back in the same fixed
 * order.
 */
package tfe.mobilesoft.learn.thaialphabet.models

import android.os.Parcel
import android.os.Parcelable

data class ToneChart(val symbol: Int,
                     val nameThai: Int,
                     val transcription: Int,
                     val sound: Int) : Parcelable {
    /**
     * Reads symbol, nameThai, transcription, then sound; this must match writeToParcel exactly or
     * values land in the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(symbol)
        dest.writeInt(nameThai)
        dest.writeInt(transcription)
        dest.writeInt(sound)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToneChart> = object : Parcelable.Creator<ToneChart> {
            override fun createFromParcel(source: Parcel): ToneChart =
                    ToneChart(source)

            override fun newArray(size: Int): Array<ToneChart?> {
                return arrayOfNulls(size)
            }
        }
    }
}
