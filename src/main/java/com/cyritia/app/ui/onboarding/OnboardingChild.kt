/*
 * Empty marker interface that gives onboarding children a shared type.
 */
package com.cyritia.app.ui.onboarding

interface OnboardingChild
