/*
 * On view creation it looks for a view with id toolbar in the fragment's layout and, if there is
 * one, makes it the activity's support action bar, binds it to the fragment's NavController and
 * clears its title. On each resume it logs the subclass's screenEvent with screenParameters
 * through the application component's analytics. Subclasses pass their layout to the constructor
 * and supply screenEvent.
 */
package com.cyritia.app.ui.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cyritia.analytics.ScreenEvent
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.R
import com.cyritia.app.SecoApplication
import javax.inject.Inject

/**
 * Base Fragment class for all Fragment attached to an Activity with a [Toolbar] and
 * [NavController] so the Toolbar behaves as a proper title bar.
 *
 */
abstract class BaseFragment : Fragment {
    /**
     * A null value turns off screen logging in onResume.
     */
    abstract val screenEvent: ScreenEvent?

    @Inject
    internal lateinit var analytics: SecoAnalytics

    /**
     * Key/value pairs sent with the screen event; empty unless a subclass overrides it.
     */
    open val screenParameters = emptyMap<String, String>()

    constructor(layoutResId: Int) : super(layoutResId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        screenEvent?.let {
            // Log the event when fragment resumes
            (activity?.application as SecoApplication).component.analytics.logScreenName(it, screenParameters)
        }
    }

    private fun initActionBar() {
        // Layouts without a view of this id skip the action bar setup entirely.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            val nc = findNavController()
            // Top-level destinations come from the graph, there is no drawer, and up navigation
            // that the NavController cannot handle reports false.
            val builder = AppBarConfiguration.Builder(nc.graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
            val appBarConfiguration = builder.build()
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            toolbar.setupWithNavController(nc, appBarConfiguration)
            // Cleared after the binding step, which can fill the title from the destination label.
            toolbar.title = null
        }
    }

}
