/*
 * Builds four in-memory reference tables (tones, vowels, consonants and numbers) out of fixed
 * Android resource IDs, and signals once they are ready. Creating the ViewModel starts a coroutine
 * in viewModelScope. That coroutine switches to the IO dispatcher, refills each public list in
 * turn and logs how long this took. Then, back on the launching dispatcher, it sets mInitDataDone
 * to true. The four lists are the state shared with whoever holds this ViewModel; since they are
 * filled off the main thread, read them only after mInitDataDone reports true. Nothing here reads
 * a string, image or sound: each entry stores only the IDs that a consumer resolves later.
 */
package tfe.mobilesoft.project.base.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.models.ConsonantChart
import tfe.mobilesoft.project.base.models.NumberChart
import tfe.mobilesoft.project.base.models.ToneChart
import tfe.mobilesoft.project.base.models.VowelChart
import tfe.mobilesoft.project.base.utils.Logger

/**
 * ViewModel for Reference Chart
 */
class ReferenceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Log tag used only in the timing message, where it is prefixed with "HR:", so that message is
     * logged under the tag "HR:ReferenceVM".
     */
    private val TAG = "ReferenceVM"

    /**
     * Tone rows in the order they are added below; after loading the list holds exactly 4 entries.
     * It starts empty, so a reader that runs before mInitDataDone turns true sees either no rows
     * or a list still being filled on an IO thread.
     */
    var mListsTone: ArrayList<ToneChart> = arrayListOf()
    /**
     * Consonant rows, 44 after loading, kept in insertion order; empty until the load coroutine
     * reaches the consonant block.
     */
    var mListsConsonant: ArrayList<ConsonantChart> = arrayListOf()
    /**
     * Vowel rows, 32 after loading. Each row keeps a symbol ID, a vowel_thai ID, a transcription
     * ID, an Int that is 0 or 1, and a raw audio ID.
     */
    var mListsVowel: ArrayList<VowelChart> = arrayListOf()
    /**
     * Number rows for 0 through 41, so 42 entries after loading, where each list index equals the
     * number carried in that entry's resource names.
     */
    var mListsNumber: ArrayList<NumberChart> = arrayListOf()

    /**
     * Completion signal for the initial load. In this class it is assigned in one place, to true,
     * after all four lists are built. If the ViewModel is cleared first, the coroutine is
     * cancelled and the value is never set.
     */
    var mInitDataDone = SingleLiveEvent<Boolean>()

    /**
     * Loading starts at construction, so a screen makes no separate call to start it. Because the
     * loader is private and called only here, rebuilding the tables needs a new ViewModel
     * instance.
     */
    init {
        // viewModelScope runs on Dispatchers.Main.immediate and is cancelled when the ViewModel is
        // cleared, which ties the load's lifetime to this ViewModel.
        viewModelScope.launch {
            // Suspends until the IO block returns, which fixes the order: all four lists are
            // complete before the next line runs.
            loadDataReferenceChart()
            // Runs back on the main dispatcher once withContext returns, so the flag is set from
            // the main thread rather than from the IO thread that built the lists. If
            // loadDataReferenceChart throws or is cancelled, this line is skipped and the flag
            // stays unset.
            mInitDataDone.value = true
        }
    }

    /**
     * load data and create data object for chart
     */
    private suspend fun loadDataReferenceChart(): Unit = withContext(Dispatchers.IO){
        // Start timestamp for the duration logged at the end. It is taken inside the IO block, so
        // the figure covers list building only, not the dispatcher switch before it.
        val now = System.currentTimeMillis()
        // Construct the data source add tone for chart
        mListsTone.apply {
            // Clearing first keeps the list equal to exactly the entries below even if it already
            // held rows, so a repeated run would not duplicate them. The same clear-then-add
            // pattern opens each of the four blocks.
            clear()
            // Each tone row takes four IDs whose names share one number: tone_symbolN, tone_thaiN,
            // tone_transcriptionN and the raw audio tone_N. So list position p holds the set
            // numbered p+1; position 0 holds the _1 set.
            add(ToneChart(R.string.tone_symbol1, R.string.tone_thai1, R.string.tone_transcription1, R.raw.tone_1))
            add(ToneChart(R.string.tone_symbol2, R.string.tone_thai2, R.string.tone_transcription2, R.raw.tone_2))
            add(ToneChart(R.string.tone_symbol3, R.string.tone_thai3, R.string.tone_transcription3, R.raw.tone_3))
            add(ToneChart(R.string.tone_symbol4, R.string.tone_thai4, R.string.tone_transcription4, R.raw.tone_4))
        }

        // Construct the data source add vowel for chart
        mListsVowel.apply {
            clear()
            // Vowel rows come mostly in pairs that share one transcription ID, the first with 0
            // and the second with 1. Here rows 1 and 2 both use vowel_sara_a_transcription, with 0
            // and then 1, and play v_1 and v_2.
            add(VowelChart(R.string.vowel_symbol_1, R.string.vowel_thai_1, R.string.vowel_sara_a_transcription, 0, R.raw.v_1))
            add(VowelChart(R.string.vowel_symbol_2, R.string.vowel_thai_2, R.string.vowel_sara_a_transcription, 1, R.raw.v_2))
            add(VowelChart(R.string.vowel_symbol_3, R.string.vowel_thai_3, R.string.vowel_sara_i_transcription, 0, R.raw.v_3))
            add(VowelChart(R.string.vowel_symbol_4, R.string.vowel_thai_4, R.string.vowel_sara_i_transcription, 1, R.raw.v_4))
            add(VowelChart(R.string.vowel_symbol_5, R.string.vowel_thai_5, R.string.vowel_sara_ue_transcription, 0, R.raw.v_5))
            add(VowelChart(R.string.vowel_symbol_6, R.string.vowel_thai_6, R.string.vowel_sara_ue_transcription, 1, R.raw.v_6))
            add(VowelChart(R.string.vowel_symbol_7, R.string.vowel_thai_7, R.string.vowel_sara_u_transcription, 0, R.raw.v_7))
            add(VowelChart(R.string.vowel_symbol_8, R.string.vowel_thai_8, R.string.vowel_sara_u_transcription, 1, R.raw.v_8))
            add(VowelChart(R.string.vowel_symbol_9, R.string.vowel_thai_9, R.string.vowel_sara_e_transcription, 0, R.raw.v_9))
            add(VowelChart(R.string.vowel_symbol_10, R.string.vowel_thai_10, R.string.vowel_sara_e_transcription, 1, R.raw.v_10))
            add(VowelChart(R.string.vowel_symbol_11, R.string.vowel_thai_11, R.string.vowel_sara_ae_transcription, 0, R.raw.v_11))
            add(VowelChart(R.string.vowel_symbol_12, R.string.vowel_thai_12, R.string.vowel_sara_ae_transcription, 1, R.raw.v_12))
            // vowel_sara_o_transcription is shared by four rows, 13 to 16, whose Int values run 0,
            // 1, 0, 1, so one transcription ID can appear more than twice.
            add(VowelChart(R.string.vowel_symbol_13, R.string.vowel_thai_13, R.string.vowel_sara_o_transcription, 0, R.raw.v_13))
            add(VowelChart(R.string.vowel_symbol_14, R.string.vowel_thai_14, R.string.vowel_sara_o_transcription, 1, R.raw.v_14))
            add(VowelChart(R.string.vowel_symbol_15, R.string.vowel_thai_15, R.string.vowel_sara_o_transcription, 0, R.raw.v_15))
            add(VowelChart(R.string.vowel_symbol_16, R.string.vowel_thai_16, R.string.vowel_sara_o_transcription, 1, R.raw.v_16))
            add(VowelChart(R.string.vowel_symbol_17, R.string.vowel_thai_17, R.string.vowel_sara_oe_transcription, 0, R.raw.v_17))
            add(VowelChart(R.string.vowel_symbol_18, R.string.vowel_thai_18, R.string.vowel_sara_oe_transcription, 1, R.raw.v_18))
            add(VowelChart(R.string.vowel_symbol_19, R.string.vowel_thai_19, R.string.vowel_sara_ia_transcription, 0, R.raw.v_19))
            add(VowelChart(R.string.vowel_symbol_20, R.string.vowel_thai_20, R.string.vowel_sara_ia_transcription, 1, R.raw.v_20))
            add(VowelChart(R.string.vowel_symbol_21, R.string.vowel_thai_21, R.string.vowel_sara_uea_transcription, 0, R.raw.v_21))
            add(VowelChart(R.string.vowel_symbol_22, R.string.vowel_thai_22, R.string.vowel_sara_uea_transcription, 1, R.raw.v_22))
            add(VowelChart(R.string.vowel_symbol_23, R.string.vowel_thai_23, R.string.vowel_sara_ua_transcription, 0, R.raw.v_23))
            add(VowelChart(R.string.vowel_symbol_24, R.string.vowel_thai_24, R.string.vowel_sara_ua_transcription, 1, R.raw.v_24))
            // Rows 25 to 28 break the pairing: every one holds 0. Rows 26 and 27 share
            // vowel_sara_ai_transcription with 0 on both, so the Int alone does not tell the rows
            // of a shared transcription apart.
            add(VowelChart(R.string.vowel_symbol_25, R.string.vowel_thai_25, R.string.vowel_sara_am_transcription, 0, R.raw.v_25))
            add(VowelChart(R.string.vowel_symbol_26, R.string.vowel_thai_26, R.string.vowel_sara_ai_transcription, 0, R.raw.v_26))
            add(VowelChart(R.string.vowel_symbol_27, R.string.vowel_thai_27, R.string.vowel_sara_ai_transcription, 0, R.raw.v_27))
            add(VowelChart(R.string.vowel_symbol_28, R.string.vowel_thai_28, R.string.vowel_sara_ao_transcription, 0, R.raw.v_28))
            // The last four rows return to 0-then-1 pairs, for the rue and lue transcriptions,
            // ending the list at 32 entries with audio v_29 to v_32.
            add(VowelChart(R.string.vowel_symbol_29, R.string.vowel_thai_29, R.string.vowel_rue_transcription, 0, R.raw.v_29))
            add(VowelChart(R.string.vowel_symbol_30, R.string.vowel_thai_30, R.string.vowel_rue_transcription, 1, R.raw.v_30))
            add(VowelChart(R.string.vowel_symbol_31, R.string.vowel_thai_31, R.string.vowel_lue_transcription, 0, R.raw.v_31))
            add(VowelChart(R.string.vowel_symbol_32, R.string.vowel_thai_32, R.string.vowel_lue_transcription, 1, R.raw.v_32))
        }

        // Construct the data source add consonant for chart
        mListsConsonant.apply {
            // The four blocks do not read one another's lists, so their order changes only the
            // order of work, not the contents of any list.
            clear()
            // Consonant rows take four string IDs (consonant_N, consonant_thai_N, consonant_engN
            // and consonant_transcriptionN), an Int, the raw audio c_N and the drawable
            // consonant_N, all with the same N as the row number. The Int is 0, 1 or 2 on every
            // row: 24 rows hold 0, 9 hold 1 and 11 hold 2. For example, row 1 holds 1, and rows 2
            // and 3 hold 2.
            add(ConsonantChart(R.string.consonant_1, R.string.consonant_thai_1, R.string.consonant_eng1, R.string.consonant_transcription1, 1, R.raw.c_1, R.drawable.consonant_1))
            add(ConsonantChart(R.string.consonant_2, R.string.consonant_thai_2, R.string.consonant_eng2, R.string.consonant_transcription2, 2, R.raw.c_2, R.drawable.consonant_2))
            add(ConsonantChart(R.string.consonant_3, R.string.consonant_thai_3, R.string.consonant_eng3, R.string.consonant_transcription3, 2, R.raw.c_3, R.drawable.consonant_3))
            add(ConsonantChart(R.string.consonant_4, R.string.consonant_thai_4, R.string.consonant_eng4, R.string.consonant_transcription4, 0, R.raw.c_4, R.drawable.consonant_4))
            add(ConsonantChart(R.string.consonant_5, R.string.consonant_thai_5, R.string.consonant_eng5, R.string.consonant_transcription5, 0, R.raw.c_5, R.drawable.consonant_5))
            add(ConsonantChart(R.string.consonant_6, R.string.consonant_thai_6, R.string.consonant_eng6, R.string.consonant_transcription6, 0, R.raw.c_6, R.drawable.consonant_6))
            add(ConsonantChart(R.string.consonant_7, R.string.consonant_thai_7, R.string.consonant_eng7, R.string.consonant_transcription7, 0, R.raw.c_7, R.drawable.consonant_7))
            add(ConsonantChart(R.string.consonant_8, R.string.consonant_thai_8, R.string.consonant_eng8, R.string.consonant_transcription8, 1, R.raw.c_8, R.drawable.consonant_8))
            add(ConsonantChart(R.string.consonant_9, R.string.consonant_thai_9, R.string.consonant_eng9, R.string.consonant_transcription9, 2, R.raw.c_9, R.drawable.consonant_9))
            add(ConsonantChart(R.string.consonant_10, R.string.consonant_thai_10, R.string.consonant_eng10, R.string.consonant_transcription10, 0, R.raw.c_10, R.drawable.consonant_10))
            add(ConsonantChart(R.string.consonant_11, R.string.consonant_thai_11, R.string.consonant_eng11, R.string.consonant_transcription11, 0, R.raw.c_11, R.drawable.consonant_11))
            add(ConsonantChart(R.string.consonant_12, R.string.consonant_thai_12, R.string.consonant_eng12, R.string.consonant_transcription12, 0, R.raw.c_12, R.drawable.consonant_12))
            add(ConsonantChart(R.string.consonant_13, R.string.consonant_thai_13, R.string.consonant_eng13, R.string.consonant_transcription13, 0, R.raw.c_13, R.drawable.consonant_13))
            add(ConsonantChart(R.string.consonant_14, R.string.consonant_thai_14, R.string.consonant_eng14, R.string.consonant_transcription14, 1, R.raw.c_14, R.drawable.consonant_14))
            add(ConsonantChart(R.string.consonant_15, R.string.consonant_thai_15, R.string.consonant_eng15, R.string.consonant_transcription15, 1, R.raw.c_15, R.drawable.consonant_15))
            add(ConsonantChart(R.string.consonant_16, R.string.consonant_thai_16, R.string.consonant_eng16, R.string.consonant_transcription16, 2, R.raw.c_16, R.drawable.consonant_16))
            add(ConsonantChart(R.string.consonant_17, R.string.consonant_thai_17, R.string.consonant_eng17, R.string.consonant_transcription17, 0, R.raw.c_17, R.drawable.consonant_17))
            add(ConsonantChart(R.string.consonant_18, R.string.consonant_thai_18, R.string.consonant_eng18, R.string.consonant_transcription18, 0, R.raw.c_18, R.drawable.consonant_18))
            add(ConsonantChart(R.string.consonant_19, R.string.consonant_thai_19, R.string.consonant_eng19, R.string.consonant_transcription19, 0, R.raw.c_19, R.drawable.consonant_19))
            add(ConsonantChart(R.string.consonant_20, R.string.consonant_thai_20, R.string.consonant_eng20, R.string.consonant_transcription20, 1, R.raw.c_20, R.drawable.consonant_20))
            add(ConsonantChart(R.string.consonant_21, R.string.consonant_thai_21, R.string.consonant_eng21, R.string.consonant_transcription21, 1, R.raw.c_21, R.drawable.consonant_21))
            add(ConsonantChart(R.string.consonant_22, R.string.consonant_thai_22, R.string.consonant_eng22, R.string.consonant_transcription22, 2, R.raw.c_22, R.drawable.consonant_22))
            add(ConsonantChart(R.string.consonant_23, R.string.consonant_thai_23, R.string.consonant_eng23, R.string.consonant_transcription23, 0, R.raw.c_23, R.drawable.consonant_23))
            add(ConsonantChart(R.string.consonant_24, R.string.consonant_thai_24, R.string.consonant_eng24, R.string.consonant_transcription24, 0, R.raw.c_24, R.drawable.consonant_24))
            add(ConsonantChart(R.string.consonant_25, R.string.consonant_thai_25, R.string.consonant_eng25, R.string.consonant_transcription25, 0, R.raw.c_25, R.drawable.consonant_25))
            add(ConsonantChart(R.string.consonant_26, R.string.consonant_thai_26, R.string.consonant_eng26, R.string.consonant_transcription26, 1, R.raw.c_26, R.drawable.consonant_26))
            add(ConsonantChart(R.string.consonant_27, R.string.consonant_thai_27, R.string.consonant_eng27, R.string.consonant_transcription27, 1, R.raw.c_27, R.drawable.consonant_27))
            add(ConsonantChart(R.string.consonant_28, R.string.consonant_thai_28, R.string.consonant_eng28, R.string.consonant_transcription28, 2, R.raw.c_28, R.drawable.consonant_28))
            add(ConsonantChart(R.string.consonant_29, R.string.consonant_thai_29, R.string.consonant_eng29, R.string.consonant_transcription29, 2, R.raw.c_29, R.drawable.consonant_29))
            // Rows 30 to 37 form the longest run of 0s, eight in a row, and rows 38 to 41 follow
            // with four 2s.
            add(ConsonantChart(R.string.consonant_30, R.string.consonant_thai_30, R.string.consonant_eng30, R.string.consonant_transcription30, 0, R.raw.c_30, R.drawable.consonant_30))
            add(ConsonantChart(R.string.consonant_31, R.string.consonant_thai_31, R.string.consonant_eng31, R.string.consonant_transcription31, 0, R.raw.c_31, R.drawable.consonant_31))
            add(ConsonantChart(R.string.consonant_32, R.string.consonant_thai_32, R.string.consonant_eng32, R.string.consonant_transcription32, 0, R.raw.c_32, R.drawable.consonant_32))
            add(ConsonantChart(R.string.consonant_33, R.string.consonant_thai_33, R.string.consonant_eng33, R.string.consonant_transcription33, 0, R.raw.c_33, R.drawable.consonant_33))
            add(ConsonantChart(R.string.consonant_34, R.string.consonant_thai_34, R.string.consonant_eng34, R.string.consonant_transcription34, 0, R.raw.c_34, R.drawable.consonant_34))
            add(ConsonantChart(R.string.consonant_35, R.string.consonant_thai_35, R.string.consonant_eng35, R.string.consonant_transcription35, 0, R.raw.c_35, R.drawable.consonant_35))
            add(ConsonantChart(R.string.consonant_36, R.string.consonant_thai_36, R.string.consonant_eng36, R.string.consonant_transcription36, 0, R.raw.c_36, R.drawable.consonant_36))
            add(ConsonantChart(R.string.consonant_37, R.string.consonant_thai_37, R.string.consonant_eng37, R.string.consonant_transcription37, 0, R.raw.c_37, R.drawable.consonant_37))
            add(ConsonantChart(R.string.consonant_38, R.string.consonant_thai_38, R.string.consonant_eng38, R.string.consonant_transcription38, 2, R.raw.c_38, R.drawable.consonant_38))
            add(ConsonantChart(R.string.consonant_39, R.string.consonant_thai_39, R.string.consonant_eng39, R.string.consonant_transcription39, 2, R.raw.c_39, R.drawable.consonant_39))
            add(ConsonantChart(R.string.consonant_40, R.string.consonant_thai_40, R.string.consonant_eng40, R.string.consonant_transcription40, 2, R.raw.c_40, R.drawable.consonant_40))
            add(ConsonantChart(R.string.consonant_41, R.string.consonant_thai_41, R.string.consonant_eng41, R.string.consonant_transcription41, 2, R.raw.c_41, R.drawable.consonant_41))
            add(ConsonantChart(R.string.consonant_42, R.string.consonant_thai_42, R.string.consonant_eng42, R.string.consonant_transcription42, 0, R.raw.c_42, R.drawable.consonant_42))
            add(ConsonantChart(R.string.consonant_43, R.string.consonant_thai_43, R.string.consonant_eng43, R.string.consonant_transcription43, 1, R.raw.c_43, R.drawable.consonant_43))
            // Row 44 closes the list, so list index 43 maps to the resources numbered 44.
            // Throughout this list the index is one less than N.
            add(ConsonantChart(R.string.consonant_44, R.string.consonant_thai_44, R.string.consonant_eng44, R.string.consonant_transcription44, 0, R.raw.c_44, R.drawable.consonant_44))
        }

        // Construct the data source add number for chart
        mListsNumber.apply {
            clear()
            // Number rows take five string IDs (numeral_th_N, numeral_en_N, number_written_th_N,
            // number_written_en_N and number_th_IPA_N) plus the raw audio number_male_N. Unlike
            // the other lists, N starts at 0, so index and N match: index 0 holds the _0 set and
            // index 41 holds the _41 set.
            add(NumberChart(R.string.numeral_th_0, R.string.numeral_en_0, R.string.number_written_th_0, R.string.number_written_en_0, R.string.number_th_IPA_0, R.raw.number_male_0))
            add(NumberChart(R.string.numeral_th_1, R.string.numeral_en_1, R.string.number_written_th_1, R.string.number_written_en_1, R.string.number_th_IPA_1, R.raw.number_male_1))
            add(NumberChart(R.string.numeral_th_2, R.string.numeral_en_2, R.string.number_written_th_2, R.string.number_written_en_2, R.string.number_th_IPA_2, R.raw.number_male_2))
            add(NumberChart(R.string.numeral_th_3, R.string.numeral_en_3, R.string.number_written_th_3, R.string.number_written_en_3, R.string.number_th_IPA_3, R.raw.number_male_3))
            add(NumberChart(R.string.numeral_th_4, R.string.numeral_en_4, R.string.number_written_th_4, R.string.number_written_en_4, R.string.number_th_IPA_4, R.raw.number_male_4))
            add(NumberChart(R.string.numeral_th_5, R.string.numeral_en_5, R.string.number_written_th_5, R.string.number_written_en_5, R.string.number_th_IPA_5, R.raw.number_male_5))
            add(NumberChart(R.string.numeral_th_6, R.string.numeral_en_6, R.string.number_written_th_6, R.string.number_written_en_6, R.string.number_th_IPA_6, R.raw.number_male_6))
            add(NumberChart(R.string.numeral_th_7, R.string.numeral_en_7, R.string.number_written_th_7, R.string.number_written_en_7, R.string.number_th_IPA_7, R.raw.number_male_7))
            add(NumberChart(R.string.numeral_th_8, R.string.numeral_en_8, R.string.number_written_th_8, R.string.number_written_en_8, R.string.number_th_IPA_8, R.raw.number_male_8))
            add(NumberChart(R.string.numeral_th_9, R.string.numeral_en_9, R.string.number_written_th_9, R.string.number_written_en_9, R.string.number_th_IPA_9, R.raw.number_male_9))
            add(NumberChart(R.string.numeral_th_10, R.string.numeral_en_10, R.string.number_written_th_10, R.string.number_written_en_10, R.string.number_th_IPA_10, R.raw.number_male_10))
            add(NumberChart(R.string.numeral_th_11, R.string.numeral_en_11, R.string.number_written_th_11, R.string.number_written_en_11, R.string.number_th_IPA_11, R.raw.number_male_11))
            add(NumberChart(R.string.numeral_th_12, R.string.numeral_en_12, R.string.number_written_th_12, R.string.number_written_en_12, R.string.number_th_IPA_12, R.raw.number_male_12))
            add(NumberChart(R.string.numeral_th_13, R.string.numeral_en_13, R.string.number_written_th_13, R.string.number_written_en_13, R.string.number_th_IPA_13, R.raw.number_male_13))
            add(NumberChart(R.string.numeral_th_14, R.string.numeral_en_14, R.string.number_written_th_14, R.string.number_written_en_14, R.string.number_th_IPA_14, R.raw.number_male_14))
            add(NumberChart(R.string.numeral_th_15, R.string.numeral_en_15, R.string.number_written_th_15, R.string.number_written_en_15, R.string.number_th_IPA_15, R.raw.number_male_15))
            add(NumberChart(R.string.numeral_th_16, R.string.numeral_en_16, R.string.number_written_th_16, R.string.number_written_en_16, R.string.number_th_IPA_16, R.raw.number_male_16))
            add(NumberChart(R.string.numeral_th_17, R.string.numeral_en_17, R.string.number_written_th_17, R.string.number_written_en_17, R.string.number_th_IPA_17, R.raw.number_male_17))
            add(NumberChart(R.string.numeral_th_18, R.string.numeral_en_18, R.string.number_written_th_18, R.string.number_written_en_18, R.string.number_th_IPA_18, R.raw.number_male_18))
            add(NumberChart(R.string.numeral_th_19, R.string.numeral_en_19, R.string.number_written_th_19, R.string.number_written_en_19, R.string.number_th_IPA_19, R.raw.number_male_19))
            add(NumberChart(R.string.numeral_th_20, R.string.numeral_en_20, R.string.number_written_th_20, R.string.number_written_en_20, R.string.number_th_IPA_20, R.raw.number_male_20))
            add(NumberChart(R.string.numeral_th_21, R.string.numeral_en_21, R.string.number_written_th_21, R.string.number_written_en_21, R.string.number_th_IPA_21, R.raw.number_male_21))
            add(NumberChart(R.string.numeral_th_22, R.string.numeral_en_22, R.string.number_written_th_22, R.string.number_written_en_22, R.string.number_th_IPA_22, R.raw.number_male_22))
            add(NumberChart(R.string.numeral_th_23, R.string.numeral_en_23, R.string.number_written_th_23, R.string.number_written_en_23, R.string.number_th_IPA_23, R.raw.number_male_23))
            add(NumberChart(R.string.numeral_th_24, R.string.numeral_en_24, R.string.number_written_th_24, R.string.number_written_en_24, R.string.number_th_IPA_24, R.raw.number_male_24))
            add(NumberChart(R.string.numeral_th_25, R.string.numeral_en_25, R.string.number_written_th_25, R.string.number_written_en_25, R.string.number_th_IPA_25, R.raw.number_male_25))
            add(NumberChart(R.string.numeral_th_26, R.string.numeral_en_26, R.string.number_written_th_26, R.string.number_written_en_26, R.string.number_th_IPA_26, R.raw.number_male_26))
            add(NumberChart(R.string.numeral_th_27, R.string.numeral_en_27, R.string.number_written_th_27, R.string.number_written_en_27, R.string.number_th_IPA_27, R.raw.number_male_27))
            add(NumberChart(R.string.numeral_th_28, R.string.numeral_en_28, R.string.number_written_th_28, R.string.number_written_en_28, R.string.number_th_IPA_28, R.raw.number_male_28))
            add(NumberChart(R.string.numeral_th_29, R.string.numeral_en_29, R.string.number_written_th_29, R.string.number_written_en_29, R.string.number_th_IPA_29, R.raw.number_male_29))
            add(NumberChart(R.string.numeral_th_30, R.string.numeral_en_30, R.string.number_written_th_30, R.string.number_written_en_30, R.string.number_th_IPA_30, R.raw.number_male_30))
            add(NumberChart(R.string.numeral_th_31, R.string.numeral_en_31, R.string.number_written_th_31, R.string.number_written_en_31, R.string.number_th_IPA_31, R.raw.number_male_31))
            add(NumberChart(R.string.numeral_th_32, R.string.numeral_en_32, R.string.number_written_th_32, R.string.number_written_en_32, R.string.number_th_IPA_32, R.raw.number_male_32))
            add(NumberChart(R.string.numeral_th_33, R.string.numeral_en_33, R.string.number_written_th_33, R.string.number_written_en_33, R.string.number_th_IPA_33, R.raw.number_male_33))
            add(NumberChart(R.string.numeral_th_34, R.string.numeral_en_34, R.string.number_written_th_34, R.string.number_written_en_34, R.string.number_th_IPA_34, R.raw.number_male_34))
            add(NumberChart(R.string.numeral_th_35, R.string.numeral_en_35, R.string.number_written_th_35, R.string.number_written_en_35, R.string.number_th_IPA_35, R.raw.number_male_35))
            add(NumberChart(R.string.numeral_th_36, R.string.numeral_en_36, R.string.number_written_th_36, R.string.number_written_en_36, R.string.number_th_IPA_36, R.raw.number_male_36))
            add(NumberChart(R.string.numeral_th_37, R.string.numeral_en_37, R.string.number_written_th_37, R.string.number_written_en_37, R.string.number_th_IPA_37, R.raw.number_male_37))
            add(NumberChart(R.string.numeral_th_38, R.string.numeral_en_38, R.string.number_written_th_38, R.string.number_written_en_38, R.string.number_th_IPA_38, R.raw.number_male_38))
            add(NumberChart(R.string.numeral_th_39, R.string.numeral_en_39, R.string.number_written_th_39, R.string.number_written_en_39, R.string.number_th_IPA_39, R.raw.number_male_39))
            add(NumberChart(R.string.numeral_th_40, R.string.numeral_en_40, R.string.number_written_th_40, R.string.number_written_en_40, R.string.number_th_IPA_40, R.raw.number_male_40))
            // Last row, N = 41, which makes 42 number entries. Rows added later must continue this
            // sequence to keep index and N equal.
            add(NumberChart(R.string.numeral_th_41, R.string.numeral_en_41, R.string.number_written_th_41, R.string.number_written_en_41, R.string.number_th_IPA_41, R.raw.number_male_41))
        }
        // End timestamp taken after the last list is filled, so the difference spans all four
        // blocks.
        val now2 = System.currentTimeMillis()

        // Logs the elapsed whole milliseconds. With now = 5000 and now2 = 5003, the message reads
        // "loadDataReferenceChart -> Measurement : 3 miliseconds" under tag "HR:ReferenceVM".
        // Because this runs inside withContext, the log comes from an IO thread before
        // mInitDataDone is set.
        Logger.d("HR:$TAG", "loadDataReferenceChart -> Measurement : ${(now2-now)} miliseconds")
    }
}
