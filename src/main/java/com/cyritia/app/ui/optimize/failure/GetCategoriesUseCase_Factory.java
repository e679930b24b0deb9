/*
 * Builds GetCategoriesUseCase objects for Dagger, handing each one an OptimizationCsvParser
 * obtained from the stored provider.
 */
package com.cyritia.app.ui.optimize.failure;

import com.cyritia.app.ui.optimize.OptimizationCsvParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<OptimizationCsvParser> csvParserProvider;

  public GetCategoriesUseCase_Factory(Provider<OptimizationCsvParser> csvParserProvider) {
    this.csvParserProvider = csvParserProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    return newInstance(csvParserProvider.get());
  }

  public static GetCategoriesUseCase_Factory create(
      Provider<OptimizationCsvParser> csvParserProvider) {
    return new GetCategoriesUseCase_Factory(csvParserProvider);
  }

  /**
   * Static path for callers that already hold a parser and need no provider.
   */
  public static GetCategoriesUseCase newInstance(OptimizationCsvParser csvParser) {
    return new GetCategoriesUseCase(csvParser);
  }
}
