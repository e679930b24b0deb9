/*
 * Fragment-scoped Dagger subcomponent that uses SignInModule to inject SignInFragment;
 * SignInFragmentComponent exposes its builder.
 */
package com.cyritia.app.auth.signin

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [SignInModule::class]
)
interface SignInComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): SignInComponent
    }

    fun inject(signInFragment: SignInFragment)
}
