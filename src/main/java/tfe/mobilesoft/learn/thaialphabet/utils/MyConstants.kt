/*
 * Shared constants for the app: limits and delays as Ints, a Bundle key string, two mutable
 * top-level counters used for interstitial ads, and arrays of string resource IDs for Thai
 * consonants and vowel symbols. The per-level arrays split the full arrays in order, consonants
 * 1–6, 7–15, 16–24, 25–34, 35–44 and vowels 1–8, 9–16, 17–24, 25–28, 29–32, so each full-list
 * entry appears in exactly one level. The two vars are process-wide mutable state with no
 * synchronization.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import tfe.mobilesoft.learn.thaialphabet.R

const val LIMIT_SHOW_RATE_DIALOG = 14
const val LIMIT_CLICK_SHOW_INTERSTITIAL = 10
/**
 * Evaluates to 180_000 (3 × 60 × 1000), which is three minutes if callers treat it as
 * milliseconds.
 */
const val INTERSTITIAL_INTERVAL = 3 * 60 * 1000
const val DELAY_CLICK_CHART = 400
const val DELAY_CLICK_QUIZ = 700
const val DELAY_CLICK_BUTTON_PURCHASE = 700
const val DELAY_CLICK_NAVIGATE_NAVIGATION = 200
const val DELAY_WHEN_WRONG_ANSWER = 350
/**
 * Any put or get of the difficulty in a Bundle must use this same constant as the key.
 */
const val bundleDifficulty = "tfe.mobilesoft.learn.thaialphabet.difficulty"

/**
 * A top-level var, so it starts at 0L in every new process; nothing here saves it.
 */
var lastTimeShowInterstitial = 0L
/**
 * Starts at 0 in every process; the check against LIMIT_CLICK_SHOW_INTERSTITIAL (10) is left to
 * callers.
 */
var countClickToShowInterstitialAds = 0

/**
 * Holds 44 IDs as an Array<Int>, where index i holds consonant_(i+1), so index 0 is consonant_1.
 */
val arrayConsonantSymbol = arrayOf(
    R.string.consonant_1,
    R.string.consonant_2,
    R.string.consonant_3,
    R.string.consonant_4,
    R.string.consonant_5,
    R.string.consonant_6,
    R.string.consonant_7,
    R.string.consonant_8,
    R.string.consonant_9,
    R.string.consonant_10,
    R.string.consonant_11,
    R.string.consonant_12,
    R.string.consonant_13,
    R.string.consonant_14,
    R.string.consonant_15,
    R.string.consonant_16,
    R.string.consonant_17,
    R.string.consonant_18,
    R.string.consonant_19,
    R.string.consonant_20,
    R.string.consonant_21,
    R.string.consonant_22,
    R.string.consonant_23,
    R.string.consonant_24,
    R.string.consonant_25,
    R.string.consonant_26,
    R.string.consonant_27,
    R.string.consonant_28,
    R.string.consonant_29,
    R.string.consonant_30,
    R.string.consonant_31,
    R.string.consonant_32,
    R.string.consonant_33,
    R.string.consonant_34,
    R.string.consonant_35,
    R.string.consonant_36,
    R.string.consonant_37,
    R.string.consonant_38,
    R.string.consonant_39,
    R.string.consonant_40,
    R.string.consonant_41,
    R.string.consonant_42,
    R.string.consonant_43,
    R.string.consonant_44
)


/**
 * Holds 32 IDs, where index i holds vowel_symbol_(i+1).
 */
val arrayVowelSymbol = arrayOf(
    R.string.vowel_symbol_1,
    R.string.vowel_symbol_2,
    R.string.vowel_symbol_3,
    R.string.vowel_symbol_4,
    R.string.vowel_symbol_5,
    R.string.vowel_symbol_6,
    R.string.vowel_symbol_7,
    R.string.vowel_symbol_8,
    R.string.vowel_symbol_9,
    R.string.vowel_symbol_10,
    R.string.vowel_symbol_11,
    R.string.vowel_symbol_12,
    R.string.vowel_symbol_13,
    R.string.vowel_symbol_14,
    R.string.vowel_symbol_15,
    R.string.vowel_symbol_16,
    R.string.vowel_symbol_17,
    R.string.vowel_symbol_18,
    R.string.vowel_symbol_19,
    R.string.vowel_symbol_20,
    R.string.vowel_symbol_21,
    R.string.vowel_symbol_22,
    R.string.vowel_symbol_23,
    R.string.vowel_symbol_24,
    R.string.vowel_symbol_25,
    R.string.vowel_symbol_26,
    R.string.vowel_symbol_27,
    R.string.vowel_symbol_28,
    R.string.vowel_symbol_29,
    R.string.vowel_symbol_30,
    R.string.vowel_symbol_31,
    R.string.vowel_symbol_32
)


//consonants grouped by level
val arrayConsonantThaiLevel1 = arrayOf(
    R.string.consonant_1,
    R.string.consonant_2,
    R.string.consonant_3,
    R.string.consonant_4,
    R.string.consonant_5,
    R.string.consonant_6,
)

/**
 * Level 2 has 9 IDs, consonant_7 to consonant_15. Each level array repeats its IDs instead of
 * slicing arrayConsonantSymbol, so adding or reordering consonants means editing both places.
 */
val arrayConsonantThaiLevel2 = arrayOf(
    R.string.consonant_7,
    R.string.consonant_8,
    R.string.consonant_9,
    R.string.consonant_10,
    R.string.consonant_11,
    R.string.consonant_12,
    R.string.consonant_13,
    R.string.consonant_14,
    R.string.consonant_15
)

/**
 * This level has 9 entries, consonant_16 to consonant_24.
 */
val arrayConsonantThaiLevel3 = arrayOf(
    R.string.consonant_16,
    R.string.consonant_17,
    R.string.consonant_18,
    R.string.consonant_19,
    R.string.consonant_20,
    R.string.consonant_21,
    R.string.consonant_22,
    R.string.consonant_23,
    R.string.consonant_24
)

/**
 * Level 4 has 10 IDs, consonant_25 to consonant_34.
 */
val arrayConsonantThaiLevel4 = arrayOf(
    R.string.consonant_25,
    R.string.consonant_26,
    R.string.consonant_27,
    R.string.consonant_28,
    R.string.consonant_29,
    R.string.consonant_30,
    R.string.consonant_31,
    R.string.consonant_32,
    R.string.consonant_33,
    R.string.consonant_34
)

/**
 * The last consonant level has 10 IDs, consonant_35 to consonant_44, and ends on the same ID as
 * arrayConsonantSymbol.
 */
val arrayConsonantThaiLevel5 = arrayOf(
    R.string.consonant_35,
    R.string.consonant_36,
    R.string.consonant_37,
    R.string.consonant_38,
    R.string.consonant_39,
    R.string.consonant_40,
    R.string.consonant_41,
    R.string.consonant_42,
    R.string.consonant_43,
    R.string.consonant_44
)

//vowels grouped by level
val arrayVowelThaiLevel1 = arrayOf(
    R.string.vowel_symbol_1,
    R.string.vowel_symbol_2,
    R.string.vowel_symbol_3,
    R.string.vowel_symbol_4,
    R.string.vowel_symbol_5,
    R.string.vowel_symbol_6,
    R.string.vowel_symbol_7,
    R.string.vowel_symbol_8,
)

/**
 * Level 2 has 8 IDs, vowel_symbol_9 to vowel_symbol_16, continuing where level 1 ends.
 */
val arrayVowelThaiLevel2 = arrayOf(
    R.string.vowel_symbol_9,
    R.string.vowel_symbol_10,
    R.string.vowel_symbol_11,
    R.string.vowel_symbol_12,
    R.string.vowel_symbol_13,
    R.string.vowel_symbol_14,
    R.string.vowel_symbol_15,
    R.string.vowel_symbol_16,
)

/**
 * Level 3 has 8 IDs, vowel_symbol_17 to vowel_symbol_24.
 */
val arrayVowelThaiLevel3 = arrayOf(
    R.string.vowel_symbol_17,
    R.string.vowel_symbol_18,
    R.string.vowel_symbol_19,
    R.string.vowel_symbol_20,
    R.string.vowel_symbol_21,
    R.string.vowel_symbol_22,
    R.string.vowel_symbol_23,
    R.string.vowel_symbol_24,
)

/**
 * Level 4 has only 4 IDs, vowel_symbol_25 to vowel_symbol_28.
 */
val arrayVowelThaiLevel4 = arrayOf(
    R.string.vowel_symbol_25,
    R.string.vowel_symbol_26,
    R.string.vowel_symbol_27,
    R.string.vowel_symbol_28,
)

/**
 * The last vowel level has 4 IDs, vowel_symbol_29 to vowel_symbol_32, and ends on the same ID as
 * arrayVowelSymbol.
 */
val arrayVowelThaiLevel5 = arrayOf(
    R.string.vowel_symbol_29,
    R.string.vowel_symbol_30,
    R.string.vowel_symbol_31,
    R.string.vowel_symbol_32,
)
