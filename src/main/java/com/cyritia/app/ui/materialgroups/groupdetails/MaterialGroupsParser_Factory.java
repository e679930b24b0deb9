/*
 * Builds MaterialGroupsParser objects for Dagger from two providers, one for the
 * MaterialGroupListJson and one for the MaterialGroupTranslationsJson. get() fetches one value
 * from each and passes them, list first and translations second, to newInstance, which constructs
 * a new parser on every call.
 */
package com.cyritia.app.ui.materialgroups.groupdetails;

import com.cyritia.app.network.dagger.MaterialGroupListJson;
import com.cyritia.app.network.dagger.MaterialGroupTranslationsJson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialGroupsParser_Factory implements Factory<MaterialGroupsParser> {
  /**
   * Supplies the list value passed first to the parser constructor; translationsProvider supplies
   * the second.
   */
  private final Provider<MaterialGroupListJson> parsedJsonSmgsProvider;

  private final Provider<MaterialGroupTranslationsJson> translationsProvider;

  public MaterialGroupsParser_Factory(
      Provider<MaterialGroupListJson> parsedJsonSmgsProvider,
      Provider<MaterialGroupTranslationsJson> translationsProvider) {
    this.parsedJsonSmgsProvider = parsedJsonSmgsProvider;
    this.translationsProvider = translationsProvider;
  }

  @Override
  public MaterialGroupsParser get() {
    return newInstance(parsedJsonSmgsProvider.get(), translationsProvider.get());
  }

  public static MaterialGroupsParser_Factory create(
      Provider<MaterialGroupListJson> parsedJsonSmgsProvider,
      Provider<MaterialGroupTranslationsJson> translationsProvider) {
    return new MaterialGroupsParser_Factory(parsedJsonSmgsProvider, translationsProvider);
  }

  public static MaterialGroupsParser newInstance(MaterialGroupListJson parsedJsonSmgs,
      MaterialGroupTranslationsJson translations) {
    return new MaterialGroupsParser(parsedJsonSmgs, translations);
  }
}
