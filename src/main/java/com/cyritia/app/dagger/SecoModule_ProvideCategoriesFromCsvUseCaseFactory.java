/*
 * Supplies a GetCategoriesUseCase by calling SecoModule.provideCategoriesFromCsvUseCase with an
 * OptimizationCsvParser taken from its provider. get() fetches the parser afresh on each call and
 * delegates to the static helper. That helper can also be called on its own when a module and a
 * parser are already in hand.
 */
package com.cyritia.app.dagger;

import com.cyritia.app.ui.optimize.OptimizationCsvParser;
import com.cyritia.app.ui.optimize.failure.GetCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecoModule_ProvideCategoriesFromCsvUseCaseFactory implements Factory<GetCategoriesUseCase> {
  private final SecoModule module;

  private final Provider<OptimizationCsvParser> optimizationCsvParserProvider;

  public SecoModule_ProvideCategoriesFromCsvUseCaseFactory(SecoModule module,
      Provider<OptimizationCsvParser> optimizationCsvParserProvider) {
    this.module = module;
    this.optimizationCsvParserProvider = optimizationCsvParserProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    return provideCategoriesFromCsvUseCase(module, optimizationCsvParserProvider.get());
  }

  public static SecoModule_ProvideCategoriesFromCsvUseCaseFactory create(SecoModule module,
      Provider<OptimizationCsvParser> optimizationCsvParserProvider) {
    return new SecoModule_ProvideCategoriesFromCsvUseCaseFactory(module, optimizationCsvParserProvider);
  }

  public static GetCategoriesUseCase provideCategoriesFromCsvUseCase(SecoModule instance,
      OptimizationCsvParser optimizationCsvParser) {
    // A null return from the module method becomes a NullPointerException with this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideCategoriesFromCsvUseCase(optimizationCsvParser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
