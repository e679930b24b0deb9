/*
 * Dagger module that supplies SettingsViewModel wherever a SettingsModel is injected.
 */
package com.cyritia.app.ui.settings

import dagger.Binds
import dagger.Module

@Module
abstract class SettingsModule {

    @Binds
    abstract fun bindSettingsModel(model: SettingsViewModel): SettingsModel
}
