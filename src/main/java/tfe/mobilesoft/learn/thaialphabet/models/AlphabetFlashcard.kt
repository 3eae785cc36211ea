/*
 * Immutable flashcard holding six Int resource ids. It is made Parcelable by writing the ints in
 * field order and reading them back in that same order through the secondary constructor, which
 * CREATOR calls.
 */
package tfe.mobilesoft.learn.thaialphabet.models

import android.os.Parcel
import android.os.Parcelable

data class AlphabetFlashcard(
    val transcription: Int, //Transcription
    val symbol: Int, //symbol Thai
    val sound: Int, //sound
    val nameThai: Int, //String nameId
    val image: Int, //image
    val nameEng: Int // name english
):Parcelable{

    /**
     * The reads must follow writeToParcel's order exactly, because all six fields are Int and a
     * swap would silently mix up values rather than fail.
     */
    constructor(source: Parcel) : this(source.readInt(),source.readInt(),source.readInt(),source.readInt(),source.readInt(), source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.transcription)
        dest.writeInt(this.symbol)
        dest.writeInt(this.sound)
        dest.writeInt(this.nameThai)
        dest.writeInt(this.image)
        dest.writeInt(this.nameEng)
    }

    override fun describeContents(): Int {
        return 0;
    }
    /**
     * Android looks up a static CREATOR field to rebuild parceled instances, and JvmField exposes
     * this property as one.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlphabetFlashcard> = object : Parcelable.Creator<AlphabetFlashcard> {
            override fun createFromParcel(source: Parcel): AlphabetFlashcard {
                return AlphabetFlashcard(source)
            }

            override fun newArray(size: Int): Array<AlphabetFlashcard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
