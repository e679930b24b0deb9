/*
 * Dagger factory that builds a SecoAnalyticsImpl from the Context its provider supplies; get
 * builds a new instance on each call, and newInstance lets callers pass a Context directly.
 */
package com.cyritia.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecoAnalyticsImpl_Factory implements Factory<SecoAnalyticsImpl> {
  private final Provider<Context> contextProvider;

  public SecoAnalyticsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecoAnalyticsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SecoAnalyticsImpl_Factory create(Provider<Context> contextProvider) {
    return new SecoAnalyticsImpl_Factory(contextProvider);
  }

  public static SecoAnalyticsImpl newInstance(Context context) {
    return new SecoAnalyticsImpl(context);
  }
}
