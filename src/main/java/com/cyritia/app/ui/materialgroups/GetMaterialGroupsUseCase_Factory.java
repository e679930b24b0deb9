/*
 * Builds GetMaterialGroupsUseCase objects around a MaterialGroupsParser: get() fetches one parser
 * from the stored provider and passes it to newInstance, so each call creates a new use case.
 */
package com.cyritia.app.ui.materialgroups;

import com.cyritia.app.ui.materialgroups.groupdetails.MaterialGroupsParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMaterialGroupsUseCase_Factory implements Factory<GetMaterialGroupsUseCase> {
  private final Provider<MaterialGroupsParser> materialGroupsParserProvider;

  public GetMaterialGroupsUseCase_Factory(
      Provider<MaterialGroupsParser> materialGroupsParserProvider) {
    this.materialGroupsParserProvider = materialGroupsParserProvider;
  }

  @Override
  public GetMaterialGroupsUseCase get() {
    return newInstance(materialGroupsParserProvider.get());
  }

  public static GetMaterialGroupsUseCase_Factory create(
      Provider<MaterialGroupsParser> materialGroupsParserProvider) {
    return new GetMaterialGroupsUseCase_Factory(materialGroupsParserProvider);
  }

  /**
   * Static, so a use case can be built from an existing parser without any provider.
   */
  public static GetMaterialGroupsUseCase newInstance(MaterialGroupsParser parser) {
    return new GetMaterialGroupsUseCase(parser);
  }
}
