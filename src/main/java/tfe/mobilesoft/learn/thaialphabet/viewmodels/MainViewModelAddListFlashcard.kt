/*
 * Rebuilds a view model's flashcard list from eight on/off choices: four consonant groups and four
 * vowel groups. The constructor takes a MainViewModel and the eight choices, and addFlashcards
 * writes AlphabetFlashcard entries into the list read from viewModel.mListFlashCard. Nothing is
 * returned, so callers see the result by reading that list after the call. Each card is made only
 * from compile-time resource ids, with one sound in res/raw per card. Consonant cards use six
 * matching ids, while vowel cards leave the last two slots as -1.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFlashcard

/**
 * The selection flags are read-only and fixed at construction, so a different selection needs a
 * new instance. The only state this class changes is the list it reads from the view model.
 * Calling addFlashcards again on the same instance rebuilds the same set of cards.
 */
internal class MainViewModelAddListFlashcard(private val viewModel: MainViewModel,
                                            private val checkBoxConsonant1: Boolean,
                                            private val checkBoxConsonant2: Boolean,
                                            private val checkBoxConsonant3:Boolean,
                                            private val checkBoxConsonant4: Boolean,
                                            private val checkBoxVowel1: Boolean,
                                            private val checkBoxVowel2: Boolean,
                                            private val checkBoxVowel3:Boolean,
                                            private val checkBoxVowel4: Boolean
) {

    /**
     * Empties the list, then appends the cards of each selected group, always in the same order:
     * consonant groups 1 to 4, then vowel groups 1 to 4. Each consonant group adds 11 cards and
     * each vowel group adds 8, so the list holds between 0 and 76 cards. For example, if only
     * checkBoxConsonant2 and checkBoxVowel1 are true, the list ends with 19 cards. Index 0 holds
     * consonant 12, index 10 holds consonant 22, and index 11 holds vowel symbol 1. If every flag
     * is false, the list is left empty.
     */
    fun addFlashcards() {
        // The list is changed in place through this reference instead of being replaced, so
        // everything written below goes into the object the view model handed out.
        val mListFlashCard: MutableList<AlphabetFlashcard> = viewModel.mListFlashCard
        // Clearing first is what makes the method rebuild the list rather than add to it. Without
        // this step, a second call with the same selection would double every card.
        mListFlashCard.clear()
        // The first consonant group covers indices 1 to 11. Its cards come first in the list
        // whenever this flag is set.
        if (checkBoxConsonant1) {
            // Arguments are passed by position, in this resource-type order: string, string, raw,
            // string, drawable, string. Within a consonant card all six ids use the same index
            // number, so when adding a card, each id must be matched to that index in every slot.
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription1, R.string.consonant_1, R.raw.c_1, R.string.consonant_thai_1, R.drawable.consonant_1, R.string.consonant_eng1))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription2, R.string.consonant_2, R.raw.c_2, R.string.consonant_thai_2, R.drawable.consonant_2, R.string.consonant_eng2))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription3, R.string.consonant_3, R.raw.c_3, R.string.consonant_thai_3, R.drawable.consonant_3, R.string.consonant_eng3))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription4, R.string.consonant_4, R.raw.c_4, R.string.consonant_thai_4, R.drawable.consonant_4, R.string.consonant_eng4))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription5, R.string.consonant_5, R.raw.c_5, R.string.consonant_thai_5, R.drawable.consonant_5, R.string.consonant_eng5))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription6, R.string.consonant_6, R.raw.c_6, R.string.consonant_thai_6, R.drawable.consonant_6, R.string.consonant_eng6))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription7, R.string.consonant_7, R.raw.c_7, R.string.consonant_thai_7, R.drawable.consonant_7, R.string.consonant_eng7))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription8, R.string.consonant_8, R.raw.c_8, R.string.consonant_thai_8, R.drawable.consonant_8, R.string.consonant_eng8))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription9, R.string.consonant_9, R.raw.c_9, R.string.consonant_thai_9, R.drawable.consonant_9, R.string.consonant_eng9))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription10, R.string.consonant_10, R.raw.c_10, R.string.consonant_thai_10, R.drawable.consonant_10, R.string.consonant_eng10))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription11, R.string.consonant_11, R.raw.c_11, R.string.consonant_thai_11, R.drawable.consonant_11, R.string.consonant_eng11))
        }
        // The second consonant group covers indices 12 to 22. When the first group is not
        // selected, these cards start at index 0.
        if (checkBoxConsonant2) {
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription12, R.string.consonant_12, R.raw.c_12, R.string.consonant_thai_12, R.drawable.consonant_12, R.string.consonant_eng12))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription13, R.string.consonant_13, R.raw.c_13, R.string.consonant_thai_13, R.drawable.consonant_13, R.string.consonant_eng13))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription14, R.string.consonant_14, R.raw.c_14, R.string.consonant_thai_14, R.drawable.consonant_14, R.string.consonant_eng14))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription15, R.string.consonant_15, R.raw.c_15, R.string.consonant_thai_15, R.drawable.consonant_15, R.string.consonant_eng15))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription16, R.string.consonant_16, R.raw.c_16, R.string.consonant_thai_16, R.drawable.consonant_16, R.string.consonant_eng16))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription17, R.string.consonant_17, R.raw.c_17, R.string.consonant_thai_17, R.drawable.consonant_17, R.string.consonant_eng17))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription18, R.string.consonant_18, R.raw.c_18, R.string.consonant_thai_18, R.drawable.consonant_18, R.string.consonant_eng18))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription19, R.string.consonant_19, R.raw.c_19, R.string.consonant_thai_19, R.drawable.consonant_19, R.string.consonant_eng19))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription20, R.string.consonant_20, R.raw.c_20, R.string.consonant_thai_20, R.drawable.consonant_20, R.string.consonant_eng20))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription21, R.string.consonant_21, R.raw.c_21, R.string.consonant_thai_21, R.drawable.consonant_21, R.string.consonant_eng21))
            // Consonant 22 is the last card of this group. The next group starts again at a
            // multiple of 11 plus one.
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription22, R.string.consonant_22, R.raw.c_22, R.string.consonant_thai_22, R.drawable.consonant_22, R.string.consonant_eng22))
        }
        // The third consonant group covers indices 23 to 33. It follows the first two groups only
        // when they are selected.
        if (checkBoxConsonant3) {
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription23, R.string.consonant_23, R.raw.c_23, R.string.consonant_thai_23, R.drawable.consonant_23, R.string.consonant_eng23))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription24, R.string.consonant_24, R.raw.c_24, R.string.consonant_thai_24, R.drawable.consonant_24, R.string.consonant_eng24))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription25, R.string.consonant_25, R.raw.c_25, R.string.consonant_thai_25, R.drawable.consonant_25, R.string.consonant_eng25))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription26, R.string.consonant_26, R.raw.c_26, R.string.consonant_thai_26, R.drawable.consonant_26, R.string.consonant_eng26))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription27, R.string.consonant_27, R.raw.c_27, R.string.consonant_thai_27, R.drawable.consonant_27, R.string.consonant_eng27))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription28, R.string.consonant_28, R.raw.c_28, R.string.consonant_thai_28, R.drawable.consonant_28, R.string.consonant_eng28))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription29, R.string.consonant_29, R.raw.c_29, R.string.consonant_thai_29, R.drawable.consonant_29, R.string.consonant_eng29))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription30, R.string.consonant_30, R.raw.c_30, R.string.consonant_thai_30, R.drawable.consonant_30, R.string.consonant_eng30))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription31, R.string.consonant_31, R.raw.c_31, R.string.consonant_thai_31, R.drawable.consonant_31, R.string.consonant_eng31))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription32, R.string.consonant_32, R.raw.c_32, R.string.consonant_thai_32, R.drawable.consonant_32, R.string.consonant_eng32))
            // Consonant 33 ends this group, so the three groups together add 33 cards when all are
            // selected.
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription33, R.string.consonant_33, R.raw.c_33, R.string.consonant_thai_33, R.drawable.consonant_33, R.string.consonant_eng33))
        }
        // The fourth consonant group covers indices 34 to 44. After this block, the consonant
        // cards sit in ascending index order, limited to the selected groups.
        if (checkBoxConsonant4) {
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription34, R.string.consonant_34, R.raw.c_34, R.string.consonant_thai_34, R.drawable.consonant_34, R.string.consonant_eng34))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription35, R.string.consonant_35, R.raw.c_35, R.string.consonant_thai_35, R.drawable.consonant_35, R.string.consonant_eng35))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription36, R.string.consonant_36, R.raw.c_36, R.string.consonant_thai_36, R.drawable.consonant_36, R.string.consonant_eng36))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription37, R.string.consonant_37, R.raw.c_37, R.string.consonant_thai_37, R.drawable.consonant_37, R.string.consonant_eng37))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription38, R.string.consonant_38, R.raw.c_38, R.string.consonant_thai_38, R.drawable.consonant_38, R.string.consonant_eng38))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription39, R.string.consonant_39, R.raw.c_39, R.string.consonant_thai_39, R.drawable.consonant_39, R.string.consonant_eng39))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription40, R.string.consonant_40, R.raw.c_40, R.string.consonant_thai_40, R.drawable.consonant_40, R.string.consonant_eng40))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription41, R.string.consonant_41, R.raw.c_41, R.string.consonant_thai_41, R.drawable.consonant_41, R.string.consonant_eng41))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription42, R.string.consonant_42, R.raw.c_42, R.string.consonant_thai_42, R.drawable.consonant_42, R.string.consonant_eng42))
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription43, R.string.consonant_43, R.raw.c_43, R.string.consonant_thai_43, R.drawable.consonant_43, R.string.consonant_eng43))
            // Consonant 44 is the last consonant card. When all four consonant flags are set, the
            // vowel cards start at list index 44.
            mListFlashCard.add(AlphabetFlashcard(R.string.consonant_transcription44, R.string.consonant_44, R.raw.c_44, R.string.consonant_thai_44, R.drawable.consonant_44, R.string.consonant_eng44))
        }
        // Vowel cards have no drawable and no English name (-1)
        if (checkBoxVowel1) {
            // Unlike the consonant cards, a vowel card's first argument does not carry its own
            // index. One transcription id is shared by several neighbouring symbols: here symbols
            // 1 and 2 both use the sara_a transcription. The transcription alone therefore does
            // not identify a card, but the symbol, raw sound and Thai name ids do carry the index.
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_a_transcription, R.string.vowel_symbol_1, R.raw.v_1, R.string.vowel_thai_1, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_a_transcription, R.string.vowel_symbol_2, R.raw.v_2, R.string.vowel_thai_2, -1, -1))
            // Symbols 3 and 4 share one transcription id, and so do 5 and 6 and also 7 and 8. This
            // first vowel group is four pairs of two.
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_i_transcription, R.string.vowel_symbol_3, R.raw.v_3, R.string.vowel_thai_3, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_i_transcription, R.string.vowel_symbol_4, R.raw.v_4, R.string.vowel_thai_4, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ue_transcription, R.string.vowel_symbol_5, R.raw.v_5, R.string.vowel_thai_5, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ue_transcription, R.string.vowel_symbol_6, R.raw.v_6, R.string.vowel_thai_6, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_u_transcription, R.string.vowel_symbol_7, R.raw.v_7, R.string.vowel_thai_7, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_u_transcription, R.string.vowel_symbol_8, R.raw.v_8, R.string.vowel_thai_8, -1, -1))
        }
        // The second vowel group covers symbols 9 to 16. When no consonant group is selected,
        // these cards may be the first in the list.
        if (checkBoxVowel2) {
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_e_transcription, R.string.vowel_symbol_9, R.raw.v_9, R.string.vowel_thai_9, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_e_transcription, R.string.vowel_symbol_10, R.raw.v_10, R.string.vowel_thai_10, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ae_transcription, R.string.vowel_symbol_11, R.raw.v_11, R.string.vowel_thai_11, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ae_transcription, R.string.vowel_symbol_12, R.raw.v_12, R.string.vowel_thai_12, -1, -1))
            // Four cards, symbols 13 to 16, share the sara_o transcription id. They differ only in
            // their symbol, sound and Thai name ids.
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_o_transcription, R.string.vowel_symbol_13, R.raw.v_13, R.string.vowel_thai_13, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_o_transcription, R.string.vowel_symbol_14, R.raw.v_14, R.string.vowel_thai_14, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_o_transcription, R.string.vowel_symbol_15, R.raw.v_15, R.string.vowel_thai_15, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_o_transcription, R.string.vowel_symbol_16, R.raw.v_16, R.string.vowel_thai_16, -1, -1))
        }
        // The third vowel group covers symbols 17 to 24, again as four pairs that each share a
        // transcription id.
        if (checkBoxVowel3) {
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_oe_transcription, R.string.vowel_symbol_17, R.raw.v_17, R.string.vowel_thai_17, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_oe_transcription, R.string.vowel_symbol_18, R.raw.v_18, R.string.vowel_thai_18, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ia_transcription, R.string.vowel_symbol_19, R.raw.v_19, R.string.vowel_thai_19, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ia_transcription, R.string.vowel_symbol_20, R.raw.v_20, R.string.vowel_thai_20, -1, -1))
            // Symbols 21 and 22 share the sara_uea transcription, and symbols 23 and 24 share the
            // sara_ua transcription. The two ids are different, so these pairs stay separate.
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_uea_transcription, R.string.vowel_symbol_21, R.raw.v_21, R.string.vowel_thai_21, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_uea_transcription, R.string.vowel_symbol_22, R.raw.v_22, R.string.vowel_thai_22, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ua_transcription, R.string.vowel_symbol_23, R.raw.v_23, R.string.vowel_thai_23, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ua_transcription, R.string.vowel_symbol_24, R.raw.v_24, R.string.vowel_thai_24, -1, -1))
        }
        // The fourth vowel group covers symbols 25 to 32. Its grouping is uneven: symbol 25 has a
        // transcription id of its own, 26 and 27 share one, 28 stands alone, and then come two
        // pairs.
        if (checkBoxVowel4) {
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_am_transcription, R.string.vowel_symbol_25, R.raw.v_25, R.string.vowel_thai_25, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ai_transcription, R.string.vowel_symbol_26, R.raw.v_26, R.string.vowel_thai_26, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ai_transcription, R.string.vowel_symbol_27, R.raw.v_27, R.string.vowel_thai_27, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_sara_ao_transcription, R.string.vowel_symbol_28, R.raw.v_28, R.string.vowel_thai_28, -1, -1))
            // Symbols 29 to 32 use the rue and lue transcription ids, two cards each. Every other
            // vowel card uses a sara_ transcription id.
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_rue_transcription, R.string.vowel_symbol_29, R.raw.v_29, R.string.vowel_thai_29, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_rue_transcription, R.string.vowel_symbol_30, R.raw.v_30, R.string.vowel_thai_30, -1, -1))
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_lue_transcription, R.string.vowel_symbol_31, R.raw.v_31, R.string.vowel_thai_31, -1, -1))
            // Symbol 32 is the last card the method can add. When all eight flags are set, it sits
            // at list index 75.
            mListFlashCard.add(AlphabetFlashcard(R.string.vowel_lue_transcription, R.string.vowel_symbol_32, R.raw.v_32, R.string.vowel_thai_32, -1, -1))
        }
    }
}
