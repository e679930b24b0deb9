/*
 * Builds Spannable text. One function colors found occurrences of given words. The others find a
 * search term while ignoring non-alphanumeric characters in the text, then paint that range with a
 * background color. highlightWithYellow searches an upper-cased copy but spans the original
 * string, which works because uppercaseChar keeps every character at its index.
 */
package com.cyritia.app.ui.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.annotation.ColorInt

import com.cyritia.app.R

/**
 * Colors the occurrences of [words] in this string with [argb].
 * Each search continues from the end of the previous match.
 */
fun String.colorized(words: List<String>, @ColorInt argb: Int): Spannable {
    val spannable: Spannable = SpannableString(this)
    // Shared by all words and never reset, so each later word is only searched after the last
    // match of the earlier ones.
    var indexOfWord = 0
    words.forEach {
        while (true) {
            val index = indexOf(it, indexOfWord)
            if (index < 0) break
            spannable.setSpan(
                ForegroundColorSpan(argb),
                index,
                index + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            indexOfWord = index + it.length
        }
    }
    return spannable
}

/**
 * Finds the first match of [subString] in this string, skipping characters that
 * are neither letters nor digits, and returns the matched range.
 * [subString] is expected to be upper case.
 */
fun String.highlightFromSubstringIncludeNonDigitAndLetters(subString: String): HighlightSubString? {
    if (subString.isEmpty()) return null
    var wordPos = 0
    // The receiver's char is compared without upper-casing, so the text must already be upper
    // case, as highlightWithYellow ensures.
    forEach { char ->
        if (wordPos + subString.length <= length && char == subString.first().uppercaseChar()) {
            val currentWord = substring(wordPos++).map { it.uppercaseChar() }.joinToString("")
            var highlightIndex = 0

            // highlightIndex counts skipped non-alphanumeric characters, so currentCharacterIndex
            // minus it is the position in subString. Example: text "A-BC", term "ABC": at index 3
            // that gives 2, the last term index, so it returns start 0 and end 1 + 3 = 4, covering
            // "A-BC".
            currentWord.forEachIndexed { currentCharacterIndex, wordPosChar ->
                if (!wordPosChar.isLetter() && !wordPosChar.isDigit()) {
                    // char not a alphabetical or a digit
                    highlightIndex++
                } else {
                    when {
                        subString.length - 1 <= currentCharacterIndex - highlightIndex -> {
                            if (subString.length - 1 == currentCharacterIndex - highlightIndex &&
                                subString[currentCharacterIndex - highlightIndex] == wordPosChar) {
                                return HighlightSubString(
                                    start = wordPos - 1,
                                    end = wordPos + currentCharacterIndex
                                )
                            }
                            // Leaves the outer iteration for this start position, which also skips
                            // the wordPos++ below, since wordPos was already advanced above.
                            return@forEach
                        }
                        subString[currentCharacterIndex - highlightIndex] != wordPosChar -> {
                            return@forEach
                        }
                    }
                }
            }
        }
        wordPos++
    }
    return null
}

fun TextView.highlightWithYellow(string: String?, searchTerm: String) {
    var result: CharSequence? = string
    // A term with no letters or digits filters to empty, so the search returns null and the text
    // is shown unhighlighted.
    if (!searchTerm.isBlank() && string != null) {
        result = string.map { it.uppercaseChar() }.joinToString("")?.highlightFromSubstringIncludeNonDigitAndLetters(
            subString = searchTerm.filter { it.isLetterOrDigit() }.map { it.uppercaseChar() }.joinToString("")
        )?.toHighlightString(context, string) ?: string

    }
    setText(result)
}

fun HighlightSubString.toHighlightString(context: Context, string: String): Spannable {
    val spannable: Spannable = SpannableString(string)
    spannable.setSpan(
        BackgroundColorSpan(context.getColor(R.color.secoHighlight)),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}
