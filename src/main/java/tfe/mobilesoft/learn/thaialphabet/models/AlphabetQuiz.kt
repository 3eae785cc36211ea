/*
 * Builds one multiple-choice quiz item for a Thai letter, made of the answer id plus three
 * distractors. The distractors are drawn at random from a pool picked by letter type and level,
 * and all four are shuffled into the options. Building the object runs this pool selection, so
 * every new instance gets a freshly randomized option list, including one rebuilt from a Parcel.
 * Only the four constructor values and the answer flag cross a Parcel, and the option list is
 * regenerated on the receiving side.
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

data class AlphabetQuiz(val symbol : Int, val sound : Int,
                        val typeLetter: Int, val levelLetter:Int): Parcelable {
    /**
     * Holds four candidate ids after init: the three picked by random3ButtonRemain plus symbol, in
     * random order. It is not parcelled, so it is recomputed whenever the object is rebuilt.
     */
    var allAnswers : MutableList<Int> = ArrayList()
    /**
     * Result flag carried across parcelling as one byte. Within this class only the Parcel
     * constructor writes it.
     */
    var isAnswerIsTrueOrFalse : Boolean = false
    init {
        // The steps run in this order so the answer lands at a random position: distractors first,
        // then the correct symbol is appended, then the list is shuffled. Without the final
        // shuffle the answer would always be the fourth option.
        allAnswers = random3ButtonRemain(symbol,typeLetter,levelLetter)
        allAnswers.add(symbol)
        allAnswers.shuffle()
    }
    /**
     * Reads in the same order that writeToParcel writes: symbol, sound, typeLetter, levelLetter,
     * then the flag. Delegating to the primary constructor re-runs init, so allAnswers can differ
     * from the sender's list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
        // Any nonzero byte counts as true, though writeToParcel only ever emits 1 or 0.
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
    }

    /**
     * Picks a candidate pool, removes rowWasRemoved by value, shuffles, and returns the first
     * three entries. Each branch flips a coin between the level-specific array and the type's
     * symbol array. Example: a 12-entry pool that contains the answer drops to 11 entries, and 3
     * of those are returned. The pool must hold at least three entries after removal, or subList
     * throws IndexOutOfBoundsException.
     */
    private fun random3ButtonRemain(rowWasRemoved: Int, typeLetter: Int, levelLetter: Int): MutableList<Int> {
        val dataShuffle =  LinkedList<Int>()

        if(typeLetter == LetterType.LETTER_TYPE_CONSONANT.value) {
            if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_1.value) {
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayConsonantThaiLevel1)
                } else {
                    dataShuffle.addAll(arrayConsonantSymbol)
                }
            } else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_2.value) {
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayConsonantThaiLevel2)
                } else {
                    dataShuffle.addAll(arrayConsonantSymbol)
                }
            } else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_3.value) {
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayConsonantThaiLevel3)
                } else {
                    dataShuffle.addAll(arrayConsonantSymbol)
                }
            } else if(levelLetter==ConsonantLevel.CONSONANT_LEVEL_4.value) {
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayConsonantThaiLevel4)
                } else {
                    dataShuffle.addAll(arrayConsonantSymbol)
                }
            } else if(levelLetter == ConsonantLevel.CONSONANT_LEVEL_5.value) {
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayConsonantThaiLevel5)
                } else {
                    dataShuffle.addAll(arrayConsonantSymbol)
                }
            } else {
                // Any consonant level not matched above uses the level-1 consonant array.
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayConsonantThaiLevel1)
                } else {
                    dataShuffle.addAll(arrayConsonantSymbol)
                }
            }
        } else if(typeLetter==LetterType.LETTER_TYPE_VOWEL.value) {
            // The vowel branch mirrors the consonant one, using the vowel level arrays and
            // arrayVowelSymbol, and falls back to level 1 for unmatched levels.
            if(levelLetter ==VowelLevel.VOWEL_LEVEL_1.value) {
                if (randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayVowelThaiLevel1)
                } else {
                    dataShuffle.addAll(arrayVowelSymbol)
                }

            } else if(levelLetter == VowelLevel.VOWEL_LEVEL_2.value) {
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayVowelThaiLevel2)
                } else {
                    dataShuffle.addAll(arrayVowelSymbol)
                }
            } else if(levelLetter == VowelLevel.VOWEL_LEVEL_3.value) {
                if(randomTrueOrFalse()){
                    dataShuffle.addAll(arrayVowelThaiLevel3)
                } else {
                    dataShuffle.addAll(arrayVowelSymbol)
                }
            } else if(levelLetter == VowelLevel.VOWEL_LEVEL_4.value) {
                if(randomTrueOrFalse()){
                    // Levels 4 and 5 draw from the same combined pool of the level-4 and level-5
                    // vowel arrays, so their distractors can come from either.
                    dataShuffle.addAll(arrayVowelThaiLevel4)
                    dataShuffle.addAll(arrayVowelThaiLevel5)
                } else {
                    dataShuffle.addAll(arrayVowelSymbol)
                }
            } else if(levelLetter == VowelLevel.VOWEL_LEVEL_5.value) {
                if(randomTrueOrFalse()){
                    dataShuffle.addAll(arrayVowelThaiLevel4)
                    dataShuffle.addAll(arrayVowelThaiLevel5)
                } else {
                    dataShuffle.addAll(arrayVowelSymbol)
                }
            } else {
                 if (randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayVowelThaiLevel1)
                } else {
                    dataShuffle.addAll(arrayVowelSymbol)
                }
            }
        }else {
             // Any type other than consonant or vowel is matched against the consonant levels and
             // uses the consonant pools.
             if(levelLetter== ConsonantLevel.CONSONANT_LEVEL_1.value) {
                if(randomTrueOrFalse()) {
                    dataShuffle.addAll(arrayConsonantThaiLevel1)
                } else {
                    dataShuffle.addAll(arrayConsonantSymbol)
                }
            } else if(levelLetter== ConsonantLevel.CONSONANT_LEVEL_2.value) {
                 if(randomTrueOrFalse()) {
                     dataShuffle.addAll(arrayConsonantThaiLevel2)
                 } else {
                     dataShuffle.addAll(arrayConsonantSymbol)
                 }
            } else if(levelLetter== ConsonantLevel.CONSONANT_LEVEL_3.value) {
                 if(randomTrueOrFalse()) {
                     dataShuffle.addAll(arrayConsonantThaiLevel3)
                 } else {
                     dataShuffle.addAll(arrayConsonantSymbol)
                 }
            } else if(levelLetter==ConsonantLevel.CONSONANT_LEVEL_4.value) {
                 if(randomTrueOrFalse()) {
                     dataShuffle.addAll(arrayConsonantThaiLevel4)
                 } else {
                     dataShuffle.addAll(arrayConsonantSymbol)
                 }
            } else if(levelLetter== ConsonantLevel.CONSONANT_LEVEL_5.value) {
                 if(randomTrueOrFalse()) {
                     dataShuffle.addAll(arrayConsonantThaiLevel5)
                 } else {
                     dataShuffle.addAll(arrayConsonantSymbol)
                 }
            } else {
                 if(randomTrueOrFalse()) {
                     dataShuffle.addAll(arrayConsonantThaiLevel1)
                 } else {
                     dataShuffle.addAll(arrayConsonantSymbol)
                 }
            }
        }

        // remove data answer
        // random
        dataShuffle.remove(rowWasRemoved)
        // The remove call above works on a list of Int, so it drops the first element equal to the
        // answer id rather than the element at that index. If the id is absent, nothing is
        // removed. Shuffling afterwards makes the three entries taken from the front a random
        // sample.
        dataShuffle.shuffle()

        // subList returns a view backed by the shuffled LinkedList, not a copy. When init appends
        // symbol to this view, the backing pool grows as well.
        return dataShuffle.subList(0,3)
    }
    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the static CREATOR field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AlphabetQuiz> {
        override fun createFromParcel(parcel: Parcel): AlphabetQuiz {
            return AlphabetQuiz(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<AlphabetQuiz?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Creates a new Random on each call. A true result selects the level-specific array, and false
     * selects the symbol array.
     */
    private fun randomTrueOrFalse() : Boolean {
        // random fake symbol or true answer
        return Random().nextBoolean()
    }

    /**
     * The field order here sets the read order in the Parcel constructor. allAnswers is not
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(symbol)
        parcel.writeInt(sound)
        parcel.writeInt(typeLetter)
        parcel.writeInt(levelLetter)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
