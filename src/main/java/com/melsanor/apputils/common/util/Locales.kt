package com.melsanor.apputils.common.util

import java.util.Locale

/**
 * Contains methods that help when working with [Locale]s.
 */
object Locales {
    @JvmField
    val LOCALE_SWEDEN = Locale("sv", "SE")
    @JvmField
    val LOCALE_DENMARK = Locale("da", "DK")
    @JvmField
    val LOCALE_NORWAY = Locale("nb", "NO")
    @JvmField
    val LOCALE_FINLAND = Locale("fi", "FI")

    /**
     * A [Locale] is most often represented [language][Locale.getLanguage] and a
     * [country][Locale.getCountry]. This method returns such a locale as a string.
     *
     * @return The locale as a string, or `null` if the given locale is `null`. If
     * it only have a `language`, it is represented by the language alone (e.g. `sv`).
     * If it has a `country`, the representation will also contain the country,
     * separated by a underscore (e.g. `sv_SE`).
     *
     * @see parseLocale
     */
    @JvmStatic
    fun localeToString(locale: Locale?): String? {
        if (locale == null) return null
        return when {
            // "%s_%s".format uses the default locale, but %s with plain language and country codes
            // gives the same output in any locale.
            locale.country?.isNotEmpty() == true -> "%s_%s".format(locale.language, locale.country)
            else -> locale.language
        }
    }

    /**
     * A [Locale] is most often represented [language][Locale.getLanguage] and a
     * [country][Locale.getCountry]. This method parses any such locale tag into a correct [Locale]
     * instance.
     *
     * @return A `Locale` instance based on the given locale string, or `null` if the
     * argument is `null`. Always returns a correct instance, but might throw an exception if a illegal
     * parameter is passed.
     *
     * @throws IllegalArgumentException If wrong argument is used.
     *
     * @see localeToString
     */
    @JvmStatic
    fun parseLocale(localeString: String?): Locale? {
        localeString ?: return null
        var language: String
        var country: String? = null

        // Build up a (language) tag, until we find the first non-letter character
        val builder = StringBuilder(2)
        // Only ASCII letters count, so a tag such as "sv_SE" stops at the underscore, giving pos
        // 2.
        var pos = appendLetters(localeString, builder, 0)

        // An empty string, or a string that starts with a non-letter, has no language and is
        // rejected.
        if (builder.isEmpty()) throw IllegalArgumentException("$localeString is not a valid locale")
        language = builder.toString()
        // If we reached the end of string, then we only have a language defined (and no country)
        if (pos != localeString.length) {
            // Otherwise, we continue to fetch the country string
            builder.clear()
            // pos + 1 skips exactly one separator of any kind, so "sv-SE" and "sv_SE" both parse
            // to sv_SE.
            pos = appendLetters(localeString, builder, pos + 1)

            // If the country was left out, or more characters follow it, throw exception
            if (builder.isEmpty() || pos != localeString.length) throw IllegalArgumentException("$localeString is not a valid locale")
            country = builder.toString()
        }
        return when {
            country != null -> Locale(language, country)
            else -> Locale(language)
        }
    }

    /**
     * Collects all letters that follow each other in the given content, starting from the
     * given index.
     *
     * @param content String where to search.
     * @param builder Builder that will get the letters appended.
     * @param pos Start counting from this position.
     * @return The position after the last letter.
     */
    private fun appendLetters(content: String, builder: StringBuilder, pos: Int): Int {
        for (i in pos until content.length) {
            val c = content[i]
            if (c in 'a'..'z' || c in 'A'..'Z') {
                builder.append(c)
            } else {
                return i
            }
        }
        // If the string ends inside the letters, the position returned equals the length, and the
        // caller treats that as the end of input.
        return content.length // The position after the last letter
    }
}
