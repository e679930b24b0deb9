/*
 * Supplies an OptimizationCsvParser by passing a Context from its provider to
 * SecoModule.provideOptimizationCsvParser. get() resolves the Context on each call and delegates
 * to the static helper.
 */
package com.cyritia.app.dagger;

import android.content.Context;

import com.cyritia.app.ui.optimize.OptimizationCsvParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecoModule_ProvideOptimizationCsvParserFactory implements Factory<OptimizationCsvParser> {
  private final SecoModule module;

  private final Provider<Context> contextProvider;

  public SecoModule_ProvideOptimizationCsvParserFactory(SecoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptimizationCsvParser get() {
    return provideOptimizationCsvParser(module, contextProvider.get());
  }

  public static SecoModule_ProvideOptimizationCsvParserFactory create(SecoModule module,
      Provider<Context> contextProvider) {
    return new SecoModule_ProvideOptimizationCsvParserFactory(module, contextProvider);
  }

  public static OptimizationCsvParser provideOptimizationCsvParser(SecoModule instance,
      Context context) {
    // A null parser is rejected with a NullPointerException carrying this message, so anything
    // that obtains OptimizationCsvParser through this factory never receives null.
    return Preconditions.checkNotNull(instance.provideOptimizationCsvParser(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
