/*
 * Builds a true-or-false quiz item for one letter. At construction a coin flip sets answer either
 * to the letter itself or to another entry drawn from a pool chosen by type and level, and records
 * which case applies in freakingIsTrueOrFalse. A second flag, isAnswerIsTrueOrFalse, is only
 * stored and parceled here. Parceling writes the four constructor ints, the two flags as bytes,
 * then answer.
 */
package tfe.mobilesoft.learn.thaialphabet.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedList
import java.util.Random

import tfe.mobilesoft.learn.thaialphabet.utils.ConsonantLevel
import tfe.mobilesoft.learn.thaialphabet.utils.LetterType
import tfe.mobilesoft.learn.thaialphabet.utils.VowelLevel
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantSymbol
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel1
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel2
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel3
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel4
import tfe.mobilesoft.learn.thaialphabet.utils.arrayConsonantThaiLevel5
import tfe.mobilesoft.learn.thaialphabet.utils.arrayVowelSymbol
import tfe.mobilesoft.learn.thaialphabet.utils.arrayVowelThaiLevel1
import tfe.mobilesoft.learn.thaialphabet.utils.arrayVowelThaiLevel2
import tfe.mobilesoft.learn.thaialphabet.utils.arrayVowelThaiLevel3
import tfe.mobilesoft.learn.thaialphabet.utils.arrayVowelThaiLevel4
import tfe.mobilesoft.learn.thaialphabet.utils.arrayVowelThaiLevel5

data class AlphabetFreaking(
    private val letter: Int,
    val sound: Int,
    val typeLetter: Int,
    val levelLetter:Int
) : Parcelable {
    /**
     * True when answer was set to letter, and false when answer came from random3ButtonRemain.
     */
    var freakingIsTrueOrFalse: Boolean = false
    /**
     * answer has no initializer, so init must assign it on every path before the object is used.
     */
    var answer: Int
    var isAnswerIsTrueOrFalse:Boolean = false

    /**
     * This runs for every construction, including the Parcel constructor, which calls the primary
     * constructor first. A fresh coin flip and possibly a random pick therefore happen there too,
     * before the parceled flags and answer replace them.
     */
    init {
        this.answer = if(randomTrueOrFalse()) {
            freakingIsTrueOrFalse = true
            letter
        } else {
            freakingIsTrueOrFalse = false
            random3ButtonRemain(this.letter, typeLetter, levelLetter)
        }
    }

    /**
     * Picks a pool by type and level, then returns a random entry other than rowWasRemoved. For
     * example, with a vowel at level 3, a true flip copies arrayVowelThaiLevel3 and a false flip
     * copies arrayVowelSymbol. Any type that is not consonant or vowel uses the consonant arrays.
     * An unrecognised level falls back to level 1 or the symbol array.
     */
    private fun random3ButtonRemain(rowWasRemoved:Int, typeLetter:Int, levelLetter: Int):Int{
        val temp = LinkedList<Int>()
        if(typeLetter == LetterType.LETTER_TYPE_CONSONANT.value){
            if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_1.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel1)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_2.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel2)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_3.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel3)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_4.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel4)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_5.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel5)
                else temp.addAll(arrayConsonantSymbol)
            }else{
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel1)
                else temp.addAll(arrayConsonantSymbol)
            }
        } else if(typeLetter == LetterType.LETTER_TYPE_VOWEL.value) {

            if(levelLetter == VowelLevel.VOWEL_LEVEL_1.value){
                if(randomTrueOrFalse()) temp.addAll(arrayVowelThaiLevel1)
                else temp.addAll(arrayVowelSymbol)
            }else if(levelLetter == VowelLevel.VOWEL_LEVEL_2.value){
                if(randomTrueOrFalse()) temp.addAll(arrayVowelThaiLevel2)
                else temp.addAll(arrayVowelSymbol)
            }else if(levelLetter == VowelLevel.VOWEL_LEVEL_3.value){
                if(randomTrueOrFalse()) temp.addAll(arrayVowelThaiLevel3)
                else temp.addAll(arrayVowelSymbol)
            }else if(levelLetter ==  VowelLevel.VOWEL_LEVEL_4.value){
                if(randomTrueOrFalse()) temp.addAll(arrayVowelThaiLevel4)
                else temp.addAll(arrayVowelSymbol)
            }else if(levelLetter ==  VowelLevel.VOWEL_LEVEL_5.value){
                if(randomTrueOrFalse()) temp.addAll(arrayVowelThaiLevel5)
                else temp.addAll(arrayVowelSymbol)
            }else{
                if(randomTrueOrFalse()) temp.addAll(arrayVowelThaiLevel1)
                else temp.addAll(arrayVowelSymbol)
            }
        }else{
            if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_1.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel1)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_2.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel2)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_3.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel3)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_4.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel4)
                else temp.addAll(arrayConsonantSymbol)
            }else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_5.value){
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel5)
                else temp.addAll(arrayConsonantSymbol)
            }else{
                if(randomTrueOrFalse()) temp.addAll(arrayConsonantThaiLevel1)
                else temp.addAll(arrayConsonantSymbol)
            }
        }
        // This removes by value, not by index, because Kotlin resolves remove on a MutableList to
        // the element overload. Only the first equal entry goes. If the letter is not in the
        // chosen pool, nothing is removed.
        temp.remove(rowWasRemoved)
        // Shuffling the whole copy and taking index 0 amounts to a uniform random pick. If the
        // pool ended up empty, the indexing below would throw.
        temp.shuffle()
        return temp[0]
    }

    /**
     * A new Random is created on each call, so each call is an independent 50/50 flip.
     */
    private fun randomTrueOrFalse(): Boolean {
        return Random().nextBoolean()
    }

    /**
     * Passes the first four ints to the primary constructor, whose init rolls new random values.
     * It then overwrites the flags and answer with the parceled ones, so the restored item matches
     * the one that was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // These reads follow writeToParcel's order: isAnswerIsTrueOrFalse, then
        // freakingIsTrueOrFalse, then answer. A nonzero byte means true.
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
        freakingIsTrueOrFalse = parcel.readByte() != 0.toByte()
        answer = parcel.readInt()
    }

    /**
     * The order of these writes defines the Parcel layout, and the Parcel constructor must read
     * back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(letter)
        parcel.writeInt(sound)
        parcel.writeInt(typeLetter)
        parcel.writeInt(levelLetter)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
        parcel.writeByte(if (freakingIsTrueOrFalse) 1 else 0)
        parcel.writeInt(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<AlphabetFreaking> {
        override fun createFromParcel(parcel: Parcel): AlphabetFreaking {
            return AlphabetFreaking(parcel)
        }

        override fun newArray(size: Int): Array<AlphabetFreaking?> {
            return arrayOfNulls(size)
        }
    }


}
