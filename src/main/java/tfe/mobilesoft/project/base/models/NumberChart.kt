/*
 * Carries one number chart entry as six Int values (Thai and English numeral and written forms, a
 * transcription and a sound) and passes it between Android components as a Parcelable.
 */
package tfe.mobilesoft.project.base.models

import android.os.Parcel
import android.os.Parcelable

data class NumberChart(
    val numeralThai: Int,
    val numeralEng: Int,
    val writtenThai: Int,
    val writtenEng: Int,
    val transcription: Int,
    val sound: Int
) : Parcelable {
    /**
     * Reads by position, so the order here must match writeToParcel field for field.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(numeralThai)
        writeInt(numeralEng)
        writeInt(writtenThai)
        writeInt(writtenEng)
        writeInt(transcription)
        writeInt(sound)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field for Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NumberChart?> = object : Parcelable.Creator<NumberChart?> {
            override fun createFromParcel(source: Parcel): NumberChart? {
                return NumberChart(source)
            }

            override fun newArray(size: Int): Array<NumberChart?> {
                return arrayOfNulls(size)
            }
        }
    }

}
