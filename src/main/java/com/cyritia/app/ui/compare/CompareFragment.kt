/*
 * Runs a comparison picker: the user chooses a supplier and then either a grade or a chain of
 * geometry, material, geometry type and application, and is then sent to a result screen. Each
 * choose button opens an ItemListBottomSheetDialogFragment built from a CompareModel list, with
 * every item tagged by a CODE_ constant. The single item-click callback uses that code and the
 * clicked position to call the matching CompareModel setter. The model's state LiveData then
 * re-renders every button and the search button. The bottomSheet field holds whichever sheet is
 * open, so the Up action can close it before leaving the screen.
 */
package com.cyritia.app.ui.compare

import android.content.Context
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.transition.MaterialContainerTransform
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentCompareBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.InfoBottomSheetDialogFragment
import com.cyritia.app.ui.common.InfoBottomSheetDialogFragmentClickListener
import com.cyritia.app.ui.common.ItemListBottomSheetDialogFragment
import com.cyritia.app.ui.common.ItemListBottomSheetDialogFragmentClickListener
import com.cyritia.app.ui.common.ItemListDialogItem
import com.cyritia.app.ui.common.setElevationListener
import javax.inject.Inject

class CompareFragment : BaseFragment(R.layout.fragment_compare),
    ItemListBottomSheetDialogFragmentClickListener,
    InfoBottomSheetDialogFragmentClickListener {

    /**
     * Each code tags the items of one sheet, so the shared click callback knows which CompareModel
     * list the clicked position indexes into. Each value is used by exactly one sheet.
     */
    companion object {
        const val CODE_SUPPLIER = 0
        const val CODE_GRADE = 1
        const val CODE_GEOMETRY = 2
        const val CODE_MATERIAL = 3
        const val CODE_GEOMETRY_TYPE = 4
        const val CODE_GEOMETRY_APPLICATON = 5
    }

    /**
     * Filled by the injection in onAttach, which runs before onCreate and onViewCreated, so
     * initObservers and the click listeners can use it.
     */
    @Inject
    internal lateinit var viewModel: CompareModel

    /**
     * Assigned in onViewCreated; the observer and every click listener write to or read from it,
     * so nothing may touch it before the view exists.
     */
    private lateinit var binding: FragmentCompareBinding

    /**
     * The sheet currently shown, or null. It is set whenever a list or info sheet is shown. It is
     * cleared by an item click, by either dismissal callback, and by the Up action.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null

    /**
     * Injection is done after super.onAttach so the context is attached; getComponentAs looks the
     * component up from that context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getComponentAs<CompareFragmentComponent>()
            .compareFragmentComponentBuilder
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive the toolbar's home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Set up functionality for SharedElementTransition
        val transform = MaterialContainerTransform()
        // The container transform draws inside the nav host view, so the shared-element animation
        // can span the whole navigation area rather than only this fragment's view.
        transform.drawingViewId = R.id.nav_host_fragment
        sharedElementEnterTransition = transform
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before initObservers, because LiveData can deliver the current
        // state at once and the observer writes to the binding.
        binding = FragmentCompareBinding.bind(view)

        // Set up elevation handling & toolbar
        binding.scrollView.setElevationListener(binding.toolbar)

        initObservers()
        initClickListeners(view)
    }

    /**
     * The type Nothing? allows only null, so this screen supplies no screen event of its own;
     * analytics is logged explicitly in the search and info handlers.
     */
    override val screenEvent: Nothing? = null

    /**
     * Home first closes an open sheet. Inside run, the last statement is an assignment, so the
     * block yields Unit rather than null and the elvis branch does not run; onBackPressed runs
     * only when bottomSheet is already null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                bottomSheet?.run {
                    dismiss()
                    bottomSheet = null
                } ?: activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The position indexes directly into the live CompareModel list, so that list must not change
     * between showing the sheet and the click. Example: tapping the third row of the supplier
     * sheet calls setSupplier(suppliers[2]). An unknown code matches no branch, but the sheet is
     * still dismissed.
     */
    override fun onItemListBottomSheetDialogItemClicked(
        fragment: ItemListBottomSheetDialogFragment,
        item: ItemListDialogItem,
        position: Int
    ) {
        when (item.code) {
            CODE_SUPPLIER -> viewModel.setSupplier(viewModel.suppliers[position])
            CODE_GRADE -> viewModel.setGrade(viewModel.grades[position])
            CODE_GEOMETRY -> viewModel.setGeometry(viewModel.geometries[position])
            CODE_MATERIAL -> viewModel.setMaterial(viewModel.materials[position])
            CODE_GEOMETRY_TYPE -> viewModel.setGeometryType(viewModel.geometryTypes[position])
            CODE_GEOMETRY_APPLICATON -> viewModel.setGeometryApplication(viewModel.geometryApplications[position])
        }
        // The sheet is dismissed here and the reference dropped, so a later Up press navigates
        // back instead of dismissing a closed sheet.
        fragment.dismiss()
        bottomSheet = null
    }

    /**
     * Clears the reference when the user swipes or taps outside the sheet, keeping bottomSheet in
     * sync with what is on screen.
     */
    override fun onItemListBottomSheetDialogDismissed(fragment: ItemListBottomSheetDialogFragment) {
        bottomSheet = null
    }

    /**
     * Same bookkeeping for the info sheet opened by the info button.
     */
    override fun onInfoBottomSheetDialogDismissed(fragment: InfoBottomSheetDialogFragment) {
        bottomSheet = null
    }

    /**
     * Every state emission re-renders all buttons. Observing with viewLifecycleOwner stops updates
     * once the view is destroyed, so the binding is not written after that.
     */
    private fun initObservers() {
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer { state: State ->
                handleChooseSupplierButton(state)
                handleChooseGradeButton(state)
                handleChooseGeometryButton(state)
                handleChooseMaterialButton(state)
                handleChooseGeometryTypeButton(state)
                handleChooseGeometryApplicationButton(state)
                // The enabled state only reflects canCompare; the search click handler re-checks
                // the required selections on its own.
                binding.searchButton.isEnabled = state.canCompare
            }
        )
    }

    /**
     * The button shows the chosen application's raw name or a default label; translateItemName is
     * applied only inside the sheet. A disabled button (empty list) takes the disabled style
     * before the selected style is considered.
     */
    private fun handleChooseGeometryApplicationButton(state: State) {
        binding.chooseGeometryApplicationButton.run {
            text = state.chosenGeometryApplication?.name
                ?: this@CompareFragment.getText(R.string.compare_view_button_application)
            isEnabled = state.geometryApplications.isNotEmpty()
            setTextAppearance(
                when {
                    !isEnabled -> R.style.Widget_Seco_Button_Secondary_Text_Disabled
                    state.chosenGeometryApplication != null ->
                        R.style.Widget_Seco_Button_Secondary_Text_Selected
                    else -> R.style.Widget_Seco_Button_Secondary_Text_Unselected
                }
            )
            // Hidden until a geometry type is chosen, and also hidden when the only available
            // application is already chosen. Example: applications [Roughing] with Roughing chosen
            // gives GONE, while two applications with one chosen give VISIBLE.
            visibility =
                if (state.chosenGeometryType == null ||
                    (state.geometryApplications.size == 1 &&
                            state.chosenGeometryApplication == state.geometryApplications.first())
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Same text, enabled and style rules as the application button, using the geometry-type list
     * and choice.
     */
    private fun handleChooseGeometryTypeButton(state: State) {
        binding.chooseGeometryTypeButton.run {
            text = state.chosenGeometryType?.name
                ?: this@CompareFragment.getText(R.string.compare_view_button_geometry)
            isEnabled = state.geometryTypes.isNotEmpty()
            setTextAppearance(
                when {
                    !isEnabled -> R.style.Widget_Seco_Button_Secondary_Text_Disabled
                    state.chosenGeometryType != null ->
                        R.style.Widget_Seco_Button_Secondary_Text_Selected
                    else -> R.style.Widget_Seco_Button_Secondary_Text_Unselected
                }
            )
            // Appears only after a material is chosen, and is hidden again when the single
            // available type is already selected.
            visibility = if (state.chosenMaterial == null ||
                (state.geometryTypes.size == 1 && state.chosenGeometryType == state.geometryTypes.first())
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Same pattern for materials: enabled only when the material list is non-empty.
     */
    private fun handleChooseMaterialButton(state: State) {
        binding.chooseMaterialButton.run {
            text =
                state.chosenMaterial?.name ?: this@CompareFragment.getText(R.string.compare_view_button_material)
            isEnabled = state.materials.isNotEmpty()
            setTextAppearance(
                when {
                    !isEnabled -> R.style.Widget_Seco_Button_Secondary_Text_Disabled
                    state.chosenMaterial != null ->
                        R.style.Widget_Seco_Button_Secondary_Text_Selected
                    else -> R.style.Widget_Seco_Button_Secondary_Text_Unselected
                }
            )
            // Appears only once a geometry is chosen. This gate, together with the type and
            // application gates, reveals the geometry chain one step at a time.
            visibility =
                if (state.chosenGeometry == null ||
                    (state.materials.size == 1 &&
                            state.chosenMaterial == state.materials.first())
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Visibility depends only on the search type: the button shows in GEOMETRY mode whatever has
     * been chosen, and it heads the chain that the later buttons wait on.
     */
    private fun handleChooseGeometryButton(state: State) {
        binding.chooseGeometryButton.run {
            text = state.chosenGeometry?.name ?: this@CompareFragment.getText(R.string.compare_view_button_geometry)
            isEnabled = state.geometries.isNotEmpty()
            setTextAppearance(
                when {
                    !isEnabled -> R.style.Widget_Seco_Button_Secondary_Text_Disabled
                    state.chosenGeometry != null -> R.style.Widget_Seco_Button_Secondary_Text_Selected
                    else -> R.style.Widget_Seco_Button_Secondary_Text_Unselected
                }
            )
            visibility =
                if (state.searchType == SearchType.GEOMETRY) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shown only in GRADE mode; it is disabled and styled as disabled while the grade list is
     * empty.
     */
    private fun handleChooseGradeButton(state: State) {
        binding.chooseGradeButton.run {
            text = state.chosenGrade?.name ?: this@CompareFragment.getText(R.string.compare_view_button_grade)
            isEnabled = state.grades.isNotEmpty()
            setTextAppearance(
                when {
                    !isEnabled -> R.style.Widget_Seco_Button_Secondary_Text_Disabled
                    state.chosenGrade != null -> R.style.Widget_Seco_Button_Secondary_Text_Selected
                    else -> R.style.Widget_Seco_Button_Secondary_Text_Unselected
                }
            )
            visibility =
                if (state.searchType == SearchType.GRADE) View.VISIBLE else View.GONE
        }
    }

    /**
     * The supplier button is never hidden or disabled here, so only the selected and unselected
     * styles apply.
     */
    private fun handleChooseSupplierButton(state: State) {
        binding.chooseSupplierButton.run {
            text = state.chosenSupplier?.name
                ?: this@CompareFragment.getText(R.string.compare_view_button_supplier)
            setTextAppearance(
                if (state.chosenSupplier != null)
                    R.style.Widget_Seco_Button_Secondary_Text_Selected
                else R.style.Widget_Seco_Button_Secondary_Text_Unselected
            )
        }
    }

    /**
     * Called once per view creation, after the binding and observers are set up.
     */
    private fun initClickListeners(view: View) {
        searchTypeRadioGroupListener(view)
        initChooseSupplierButtonClickListener()
        initChooseGradeButtonClickListener()
        initChooseGeometryButtonClickListener()
        initChooseMaterialButtonClickListener()
        initChooseGeometryTypeButtonClickListener()
        initChooseGeometryApplicationButtonClickListener()
        initSearchButtonClickListener()
        initInfoButtonClickListener()
    }

    /**
     * Only this sheet passes names through translateItemName for display. Selection is still
     * matched on the raw name, so the tick stays correct whatever the translation is.
     */
    private fun initChooseGeometryApplicationButtonClickListener() {
        binding.chooseGeometryApplicationButton.setOnClickListener {
            ItemListBottomSheetDialogFragment
                .newInstance(
                    list = viewModel.geometryApplications
                        .map {
                            ItemListDialogItem(
                                name = translateItemName(it.name),
                                isSelected = it.name == viewModel.chosenGeometryApplication?.name,
                                code = CODE_GEOMETRY_APPLICATON
                            )
                        },
                    title = getString(R.string.compare_view_choose_application_dialog_title)
                )
                .apply {
                    setListener(this@CompareFragment)
                    // Every sheet uses the activity's fragment manager and the same tag "dialog".
                    show(this@CompareFragment.requireActivity().supportFragmentManager, "dialog")
                }
                .also {
                    // The reference is kept so the Up action and the callbacks can manage this
                    // sheet.
                    bottomSheet = it
                }
        }
    }

    /**
     * Maps known application names to localized labels. Example: "Medium Roughing" becomes
     * compare_label_medium_roughing. Any name not listed, including a different letter case, falls
     * back to compare_label_unknown.
     */
    private fun translateItemName(name: String): String {
        return when (name) {
            "Medium" -> getString(R.string.compare_label_medium)
            "Finishing" -> getString(R.string.compare_label_finishing)
            "Fine Finishing" -> getString(R.string.compare_label_fine_finishing)
            "Roughing" -> getString(R.string.compare_label_roughing)
            "Medium Roughing" -> getString(R.string.compare_label_medium_roughing)
            "Heavy Roughing" -> getString(R.string.compare_label_heavy_roughing)
            else -> getString(R.string.compare_label_unknown)
        }
    }

    private fun initChooseGeometryTypeButtonClickListener() {
        binding.chooseGeometryTypeButton.setOnClickListener {
            ItemListBottomSheetDialogFragment
                .newInstance(
                    list = viewModel.geometryTypes
                        .map {
                            ItemListDialogItem(
                                name = it.name,
                                isSelected = it.name == viewModel.chosenGeometryType?.name,
                                code = CODE_GEOMETRY_TYPE
                            )
                        },
                    title = getString(R.string.compare_view_choose_geometrytype_dialog_title)
                )
                .apply {
                    setListener(this@CompareFragment)
                    show(this@CompareFragment.requireActivity().supportFragmentManager, "dialog")
                }
                .also {
                    bottomSheet = it
                }
        }
    }

    private fun initChooseMaterialButtonClickListener() {
        binding.chooseMaterialButton.setOnClickListener {
            ItemListBottomSheetDialogFragment
                .newInstance(
                    list = viewModel.materials
                        .map {
                            ItemListDialogItem(
                                name = it.name,
                                isSelected = it.name == viewModel.chosenMaterial?.name,
                                code = CODE_MATERIAL
                            )
                        },
                    title = getString(R.string.compare_view_choose_material_dialog_title)
                )
                .apply {
                    setListener(this@CompareFragment)
                    show(this@CompareFragment.requireActivity().supportFragmentManager, "dialog")
                }
                .also {
                    bottomSheet = it
                }
        }
    }

    private fun initChooseGeometryButtonClickListener() {
        binding.chooseGeometryButton.setOnClickListener {
            ItemListBottomSheetDialogFragment
                .newInstance(
                    list = viewModel.geometries
                        .map {
                            ItemListDialogItem(
                                name = it.name,
                                isSelected = it.name == viewModel.chosenGeometry?.name,
                                code = CODE_GEOMETRY
                            )
                        },
                    title = getString(R.string.compare_view_choose_geometry_dialog_title)
                )
                .apply {
                    setListener(this@CompareFragment)
                    show(this@CompareFragment.requireActivity().supportFragmentManager, "dialog")
                }
                .also {
                    bottomSheet = it
                }
        }
    }

    private fun initChooseGradeButtonClickListener() {
        binding.chooseGradeButton.setOnClickListener {
            ItemListBottomSheetDialogFragment
                .newInstance(
                    list = viewModel.grades
                        .map {
                            ItemListDialogItem(
                                name = it.name,
                                isSelected = it.name == viewModel.chosenGrade?.name,
                                code = CODE_GRADE
                            )
                        },
                    title = getString(R.string.compare_view_choose_grade_dialog_title)
                )
                .apply {
                    setListener(this@CompareFragment)
                    show(this@CompareFragment.requireActivity().supportFragmentManager, "dialog")
                }
                .also {
                    bottomSheet = it
                }
        }
    }

    private fun initChooseSupplierButtonClickListener() {
        binding.chooseSupplierButton.setOnClickListener {
            ItemListBottomSheetDialogFragment
                .newInstance(
                    list = viewModel.suppliers
                        .map {
                            // Suppliers are matched by id, unlike the other sheets, which compare
                            // names.
                            ItemListDialogItem(
                                name = it.name,
                                isSelected = it.id == viewModel.chosenSupplier?.id,
                                code = CODE_SUPPLIER
                            )
                        },
                    title = getString(R.string.compare_view_choose_supplier_dialog_title)
                )
                .apply {
                    setListener(this@CompareFragment)
                    show(this@CompareFragment.requireActivity().supportFragmentManager, "dialog")
                }
                .also {
                    bottomSheet = it
                }
        }
    }

    /**
     * Each radio button clears all earlier selections with resetState before switching mode, so
     * choices from the other mode never carry over. Haptic feedback is played on the fragment's
     * root view.
     */
    private fun searchTypeRadioGroupListener(view: View) {
        binding.gradeRadioButton.setOnClickListener {
            viewModel.resetState()
            viewModel.setSearchType(SearchType.GRADE)
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        binding.geometryRadioButton.setOnClickListener {
            viewModel.resetState()
            viewModel.setSearchType(SearchType.GEOMETRY)
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }

    /**
     * Nothing happens while the search type is null. For GRADE, supplier and grade must both be
     * chosen. For GEOMETRY, all five choices must be chosen. If any is missing, directions stays
     * null, and no analytics event is logged and no navigation occurs.
     */
    private fun initSearchButtonClickListener() {
        binding.searchButton.setOnClickListener {
            viewModel.searchType?.let { searchType ->
                val directions: NavDirections? = when (searchType) {
                    SearchType.GRADE -> if (viewModel.chosenSupplier != null && viewModel.chosenGrade != null) {
                        analytics.logScreenName(ScreenEvent.Compare, mapOf("tool_comparison" to "grade"))
                        CompareFragmentDirections.actionCompareFragmentToCompareGradeResultFragment(
                            viewModel.chosenSupplier!!.id,
                            viewModel.chosenGrade!!.name
                        )
                    } else null
                    SearchType.GEOMETRY -> if (viewModel.chosenSupplier != null &&
                        viewModel.chosenGeometry != null &&
                        viewModel.chosenMaterial != null &&
                        viewModel.chosenGeometryType != null &&
                        viewModel.chosenGeometryApplication != null
                    ) {
                        analytics.logScreenName(ScreenEvent.Compare, mapOf("tool_comparison" to "geometry"))
                        CompareFragmentDirections.actionCompareFragmentToCompareGeometryResultFragment(
                            viewModel.chosenSupplier!!.id,
                            viewModel.chosenGeometry!!.name,
                            viewModel.chosenMaterial!!.name,
                            viewModel.chosenGeometryType!!.name,
                            viewModel.chosenGeometryApplication!!.name
                        )
                    } else null
                }
                // A second tap after navigation has started finds a different current destination.
                // The action is defined on compareFragment, so navigating from elsewhere would
                // throw in the Navigation library.
                directions?.let {
                    // Only navigate while this fragment is still the current destination
                    if (findNavController().currentDestination?.id == R.id.compareFragment) {
                        findNavController().navigate(it)
                    }
                }
            }
        }
    }

    /**
     * Logs the about event and then shows an info sheet; it is tracked in bottomSheet like the
     * list sheets, so Up closes it first.
     */
    private fun initInfoButtonClickListener () {
        binding.info.setOnClickListener {
            analytics.logScreenName(ScreenEvent.CompareAbout)
            InfoBottomSheetDialogFragment
                .newInstance(
                    message = getText(R.string.compare_view_about_text),
                    actionBarTitle = getString(R.string.compare_view_about_title)
                )
                .apply {
                    setListener(this@CompareFragment)
                    show(this@CompareFragment.requireActivity().supportFragmentManager, "dialog")
                }
                .also {
                    bottomSheet = it
                }
        }
    }
}
