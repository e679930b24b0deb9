/*
 * Fills the dependency fields of a MaterialSearchFragment after it has been constructed. Dagger
 * calls injectMembers, which pulls one analytics object and one MaterialSearchModel from the
 * stored providers. Analytics is written through the shared base-fragment injector before the
 * screen's own viewModel field is set.
 */
package com.cyritia.app.ui.materialgroups.search;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialSearchFragment_MembersInjector implements MembersInjector<MaterialSearchFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<MaterialSearchModel> viewModelProvider;

  public MaterialSearchFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<MaterialSearchModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MaterialSearchFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<MaterialSearchModel> viewModelProvider) {
    return new MaterialSearchFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  /**
   * Both providers are asked again on every call, so whether two fragments share these objects
   * depends on how the providers are bound.
   */
  @Override
  public void injectMembers(MaterialSearchFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Being static, it can set the field without an injector instance; the value is stored exactly
   * as given, null included.
   */
  public static void injectViewModel(MaterialSearchFragment instance,
      MaterialSearchModel viewModel) {
    instance.viewModel = viewModel;
  }
}
