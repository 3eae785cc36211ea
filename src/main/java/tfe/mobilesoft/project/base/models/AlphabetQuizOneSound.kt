/*
 * Builds one sound quiz item from the correct letter value, its sound, and a type and level code,
 * and fills allAnswers with four options in random order. The init block calls
 * random3ButtonRemain, which picks a pool by type and level, drops the correct value, shuffles the
 * pool and keeps three values. Init then appends the correct value and shuffles again. Parcelling
 * writes the four constructor values and the answer flag. Reading goes back through the primary
 * constructor, so init reruns and a restored item gets a newly drawn set of options.
 */
package tfe.mobilesoft.project.base.models

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedList
import java.util.Random
import tfe.mobilesoft.project.base.utils.ConsonantLevel
import tfe.mobilesoft.project.base.utils.LetterType
import tfe.mobilesoft.project.base.utils.VowelLevel
import tfe.mobilesoft.project.base.utils.arrayConsonantSymbol
import tfe.mobilesoft.project.base.utils.arrayConsonantThaiLevel1
import tfe.mobilesoft.project.base.utils.arrayConsonantThaiLevel2
import tfe.mobilesoft.project.base.utils.arrayConsonantThaiLevel3
import tfe.mobilesoft.project.base.utils.arrayConsonantThaiLevel4
import tfe.mobilesoft.project.base.utils.arrayConsonantThaiLevel5
import tfe.mobilesoft.project.base.utils.arrayVowelSymbol
import tfe.mobilesoft.project.base.utils.arrayVowelThaiLevel1
import tfe.mobilesoft.project.base.utils.arrayVowelThaiLevel2
import tfe.mobilesoft.project.base.utils.arrayVowelThaiLevel3
import tfe.mobilesoft.project.base.utils.arrayVowelThaiLevel4
import tfe.mobilesoft.project.base.utils.arrayVowelThaiLevel5

/**
 * Only the four constructor values take part in the data class equals, hashCode and copy;
 * allAnswers and the flag are body properties, so copy runs init again and draws new options.
 */
data class AlphabetQuizOneSound(
    val symbol: Int,
    val sound: Int,
    val typeLetter: Int,
    val levelLetter: Int
) : Parcelable {
    /**
     * After init finishes, holds three distractors plus the correct symbol; it is the sublist view
     * returned by random3ButtonRemain, so its size is four.
     */
    var allAnswers: MutableList<Int> = mutableListOf()
    /**
     * Starts false and is the only state beyond the constructor values that survives a parcel
     * round trip, stored as one byte.
     */
    var isAnswerIsTrueOrFalse = false

    // Picks three wrong answers from a randomly chosen pool (Thai letters or symbols) for the level,
    // excluding the correct one.
    private fun random3ButtonRemain(
        rowWasRemoved: Int,
        typeLetter: Int,
        levelLetter: Int
    ): MutableList<Int> = LinkedList<Int>().apply {
        // The pool is a coin flip between the level's Thai array and the shared symbol array of
        // the same letter kind; a level code that matches none of the listed levels falls back to
        // the level 1 array.
        when {
            typeLetter == LetterType.LETTER_TYPE_CONSONANT.value -> {
                when {
                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_1.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel1) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_2.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel2) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_3.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel3) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_4.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel4) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_5.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel5) else this.addAll(
                            arrayConsonantSymbol
                        )

                    else -> if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel1) else this.addAll(
                        arrayConsonantSymbol
                    )
                }

            }

            typeLetter == LetterType.LETTER_TYPE_VOWEL.value -> {
                when {
                    levelLetter == VowelLevel.VOWEL_LEVEL_1.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayVowelThaiLevel1) else this.addAll(
                            arrayVowelSymbol
                        )

                    levelLetter == VowelLevel.VOWEL_LEVEL_2.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayVowelThaiLevel2) else this.addAll(
                            arrayVowelSymbol
                        )

                    levelLetter == VowelLevel.VOWEL_LEVEL_3.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayVowelThaiLevel3) else this.addAll(
                            arrayVowelSymbol
                        )

                    // Vowel levels 4 and 5 both draw from the level 4 and level 5 Thai arrays
                    // combined, so either level may be offered distractors from the other.
                    levelLetter == VowelLevel.VOWEL_LEVEL_4.value -> {
                        if (randomTrueOrFalse()) {
                            this.addAll(arrayVowelThaiLevel4)
                            this.addAll(arrayVowelThaiLevel5)
                        } else this.addAll(arrayVowelSymbol)

                    }

                    levelLetter == VowelLevel.VOWEL_LEVEL_5.value -> {
                        if (randomTrueOrFalse()) {
                            this.addAll(arrayVowelThaiLevel4)
                            this.addAll(arrayVowelThaiLevel5)
                        } else this.addAll(arrayVowelSymbol)

                    }

                    else -> if (randomTrueOrFalse()) this.addAll(arrayVowelThaiLevel1) else this.addAll(
                        arrayVowelSymbol
                    )
                }
            }

            else -> {
                // Any type code that is neither consonant nor vowel is handled exactly like a
                // consonant.
                when {
                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_1.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel1) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_2.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel2) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_3.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel3) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_4.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel4) else this.addAll(
                            arrayConsonantSymbol
                        )

                    levelLetter == ConsonantLevel.CONSONANT_LEVEL_5.value ->
                        if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel5) else this.addAll(
                            arrayConsonantSymbol
                        )

                    else -> if (randomTrueOrFalse()) this.addAll(arrayConsonantThaiLevel1) else this.addAll(
                        arrayConsonantSymbol
                    )
                }
            }
        }
        // Removes only the first element equal to the correct value; if the chosen pool does not
        // contain it, nothing happens, and a second copy would stay and could be picked as a
        // distractor.
        this.remove(rowWasRemoved)
        // Shuffling before taking the head makes the three picks a uniform random choice from what
        // remains.
        this.shuffle()
        // This return leaves random3ButtonRemain directly from the inline apply block, so the
        // caller gets a three-element view over the shuffled pool, not the whole list; the pool
        // must still hold at least three values after removal or subList throws
        // IndexOutOfBoundsException.
        return this.subList(0, 3)
    }

    /**
     * Creates a new Random on each call and returns true or false with equal chance, which decides
     * between the Thai pool and the symbol pool.
     */
    private fun randomTrueOrFalse(): Boolean = Random().nextBoolean()

    init {
        // Runs on every construction path, including the parcel constructor and copy. Adding to
        // the view inserts into the backing pool right after the third element, so the list
        // becomes four long.
        allAnswers = random3ButtonRemain(symbol, typeLetter, levelLetter)
        allAnswers.add(symbol)
        // Reshuffles so the correct answer is not always last.
        allAnswers.shuffle()
    }

    /**
     * Reads in the exact order writeToParcel writes: symbol, sound, type, level, then the flag
     * byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(symbol)
        parcel.writeInt(sound)
        parcel.writeInt(typeLetter)
        parcel.writeInt(levelLetter)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds it under the name its Parcelable lookup
     * expects; newArray returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<AlphabetQuizOneSound> {
        override fun createFromParcel(parcel: Parcel): AlphabetQuizOneSound {
            return AlphabetQuizOneSound(parcel)
        }

        override fun newArray(size: Int): Array<AlphabetQuizOneSound?> {
            return arrayOfNulls(size)
        }
    }

}
