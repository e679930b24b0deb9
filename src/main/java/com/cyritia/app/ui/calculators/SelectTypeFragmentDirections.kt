/*
 * Gives the calculator-selection screen one factory per outgoing navigation action, ten in all,
 * each wrapping a generated action id from R in an ActionOnlyNavDirections. None of these actions
 * carries arguments, so the returned NavDirections holds only the id. A caller passes it to the
 * Navigation component's NavController.navigate to open the chosen milling, drilling, turning,
 * tolerance or thread screen.
 */
package com.cyritia.app.ui.calculators

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cyritia.app.R

/**
 * The private constructor leaves the companion object as the only entry point; nothing here holds
 * state, so the factories can be called in any order and each call builds a new object.
 */
class SelectTypeFragmentDirections private constructor() {
    companion object {
        fun actionSelectTypeFragmentToMillingFaceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_millingFaceFragment)

        fun actionSelectTypeFragmentToMillingShoulderFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_millingShoulderFragment)

        fun actionSelectTypeFragmentToMillingDiscFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_millingDiscFragment)

        fun actionSelectTypeFragmentToDrillingSolidFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_drillingSolidFragment)

        fun actionSelectTypeFragmentToDrillingIndexFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_drillingIndexFragment)

        fun actionSelectTypeFragmentToLongitudinalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_longitudinalFragment)

        fun actionSelectTypeFragmentToTurningCalculatorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_turningCalculatorFragment)

        fun actionSelectTypeFragmentToTurningToleranceCalculatorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_turningToleranceCalculatorFragment)

        fun actionSelectTypeFragmentToThreadMillingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_threadMillingFragment)

        fun actionSelectTypeFragmentToThreadTurningFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectTypeFragment_to_threadTurningFragment)
    }
}
