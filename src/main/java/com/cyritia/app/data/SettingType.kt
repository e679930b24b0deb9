/*
 * Kinds of settings entry; each SettingView carries one of them.
 */
package com.cyritia.app.data

enum class SettingType { OFFLINE, MARKET, TERMS, CONTACT, DOWNLOAD }
