package com.cyritia.app.common.utils

import java.util.Locale

/**
 * The languages the app's content comes in; languageTag is the culture id of the translations.
 */
enum class SupportedLanguage(val languageTag: String) {
    /**
     * Matching uses only the part before the hyphen, so each language should appear once; "fr-CA"
     * resolves to FR_FR and unlisted languages to EN_US.
     */
    EN_US("en-US"),
    ES_ES("es-ES"),
    IT_IT("it-IT"),
    FR_FR("fr-FR"),
    DE_DE("de-DE")
}

/**
 * The supported language of this locale's language, English for any other.
 */
fun Locale.getSupportedLanguageTag(): SupportedLanguage =
    SupportedLanguage.values().firstOrNull { it.languageTag.substringBefore('-') == language } ?: SupportedLanguage.EN_US

/**
 * The language part of the supported language tag, e.g. "de" for German locales.
 */
val Locale.supportedLanguageTagOnlyFirst: String
    get() = getSupportedLanguageTag().languageTag.substringBefore('-')
