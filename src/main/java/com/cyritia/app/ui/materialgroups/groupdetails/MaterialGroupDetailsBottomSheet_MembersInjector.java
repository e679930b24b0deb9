/*
 * Sets the marketPreferences field of a MaterialGroupDetailsBottomSheet. injectMembers takes one
 * MarketPreferences from the stored provider at injection time and hands it to
 * injectMarketPreferences.
 */
package com.cyritia.app.ui.materialgroups.groupdetails;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialGroupDetailsBottomSheet_MembersInjector implements MembersInjector<MaterialGroupDetailsBottomSheet> {
  private final Provider<MarketPreferences> marketPreferencesProvider;

  public MaterialGroupDetailsBottomSheet_MembersInjector(
      Provider<MarketPreferences> marketPreferencesProvider) {
    this.marketPreferencesProvider = marketPreferencesProvider;
  }

  public static MembersInjector<MaterialGroupDetailsBottomSheet> create(
      Provider<MarketPreferences> marketPreferencesProvider) {
    return new MaterialGroupDetailsBottomSheet_MembersInjector(marketPreferencesProvider);
  }

  @Override
  public void injectMembers(MaterialGroupDetailsBottomSheet instance) {
    // No base-class injector is called here, so this class gives the bottom sheet only
    // marketPreferences.
    injectMarketPreferences(instance, marketPreferencesProvider.get());
  }

  public static void injectMarketPreferences(MaterialGroupDetailsBottomSheet instance,
      MarketPreferences marketPreferences) {
    // A plain field write; a null value is stored as it is, with no check.
    instance.marketPreferences = marketPreferences;
  }
}
