/*
 * Sets up the app-wide Dagger graph as one singleton-scoped component built from four modules. The
 * same component extends each listed activity and fragment injection interface, so a single object
 * injects all of those screens. A caller passes the Android Context to the builder before build(),
 * and providers such as the CSV parser can then depend on Context. The exposed properties let code
 * outside injection read shared objects straight from the graph.
 */
package com.cyritia.app.dagger

import android.content.Context

import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.SecoApplication
import com.cyritia.app.auth.signin.AuthModule
import com.cyritia.app.auth.signin.SignInFragmentComponent
import com.cyritia.app.network.dagger.NetworkModule
import com.cyritia.app.ui.MainActivityComponent
import com.cyritia.app.ui.calculators.CalculatorsSelectFragmentComponent
import com.cyritia.app.ui.calculators.drilling.DrillingFragmentComponent
import com.cyritia.app.ui.calculators.milling.MillingFragmentComponent
import com.cyritia.app.ui.calculators.threading.ThreadingFragmentComponent
import com.cyritia.app.ui.calculators.turning.CalculatorFragmentComponent
import com.cyritia.app.ui.compare.CompareFragmentComponent
import com.cyritia.app.ui.favorites.FavoritesFragmentComponent
import com.cyritia.app.ui.find.FindFragmentComponent
import com.cyritia.app.ui.main.MainNavigationFragmentComponent
import com.cyritia.app.ui.materialgroups.categories.SelectMaterialGroupFragmentComponent
import com.cyritia.app.ui.materialgroups.search.MaterialSearchFragmentComponent
import com.cyritia.app.ui.onboarding.OnboardingFragmentComponent
import com.cyritia.app.ui.optimize.failure.SelectFailureFragmentComponent
import com.cyritia.app.ui.optimize.resolutions.ResolutionsFragmentComponent
import com.cyritia.app.ui.product.details.ProductDetailsFragmentComponent
import com.cyritia.app.ui.product.scanner.ProductScannerFragmentComponent
import com.cyritia.app.ui.product.search.SearchFragmentComponent
import com.cyritia.app.ui.producttree.ProductTreeFragmentComponent
import com.cyritia.app.ui.producttree.filter.ProductTreeFilterFragmentComponent
import com.cyritia.app.ui.settings.SettingsFragmentComponent
import com.cyritia.app.ui.settings.development.DevelopmentFragmentComponent
import com.cyritia.app.ui.suggest.SuggestFragmentComponent
import com.cyritia.app.ui.utilities.UtilitiesFragmentComponent
import com.cyritia.persistence.PersistenceModule
import com.cyritia.repository.FavoritesRepository
import com.cyritia.repository.SecoRepository

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Component(
    modules = [SecoModule::class, NetworkModule::class, PersistenceModule::class, AuthModule::class]
)
@Singleton
interface SecoComponent : MainActivityComponent,
    SettingsFragmentComponent,
    DevelopmentFragmentComponent,
    ProductDetailsFragmentComponent,
    SearchFragmentComponent,
    MaterialSearchFragmentComponent,
    ProductTreeFragmentComponent,
    ProductTreeFilterFragmentComponent,
    OnboardingFragmentComponent,
    SignInFragmentComponent,
    CalculatorFragmentComponent,
    CalculatorsSelectFragmentComponent,
    ProductScannerFragmentComponent,
    MillingFragmentComponent,
    DrillingFragmentComponent,
    ThreadingFragmentComponent,
    FavoritesFragmentComponent,
    CompareFragmentComponent,
    MainNavigationFragmentComponent,
    SuggestFragmentComponent,
    FindFragmentComponent,
    SelectFailureFragmentComponent,
    ResolutionsFragmentComponent,
    UtilitiesFragmentComponent,
    SelectMaterialGroupFragmentComponent {

    fun inject(application: SecoApplication)

    /**
     * Dagger generates a getter that resolves this from the graph on each access, and scoped
     * bindings return the same instance every time.
     */
    val secoRepository: SecoRepository

    val favoritesRepository: FavoritesRepository

    val analytics: SecoAnalytics

    /**
     * Returns the exact Context handed to Builder.appContext rather than anything built by a
     * module.
     */
    val appContext: Context

    /**
     * This custom builder replaces Dagger's default one, which makes the Context the only runtime
     * input to the graph.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun appContext(context: Context): Builder

        fun build(): SecoComponent

    }

}
