/*
 * Creates ResolutionsViewModel objects, which take no constructor arguments, so the factory keeps
 * no state and a single shared factory instance serves every caller.
 */
package com.cyritia.app.ui.optimize.resolutions;

import dagger.internal.Factory;

public final class ResolutionsViewModel_Factory implements Factory<ResolutionsViewModel> {
  @Override
  public ResolutionsViewModel get() {
    return newInstance();
  }

  public static ResolutionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResolutionsViewModel newInstance() {
    return new ResolutionsViewModel();
  }

  /**
   * The holder class is initialised on the first create call, so the shared factory is built
   * lazily and only once by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final ResolutionsViewModel_Factory INSTANCE = new ResolutionsViewModel_Factory();
  }
}
