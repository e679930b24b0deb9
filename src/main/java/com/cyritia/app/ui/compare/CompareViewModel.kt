/*
 * Runs a step-by-step selection for a comparison screen. The user picks a search type, then a
 * supplier, then either a grade or a chain of geometry, material, geometry type and geometry
 * application, with each list loaded from the repository. All progress lives in one immutable
 * State inside a MutableLiveData: IO coroutines fetch lists and publish copies with postValue, and
 * the getters read state.value. When a fetched list has exactly one entry, the next setter is
 * called with an accumulated State (acc), so chained steps build on that copy instead of on
 * state.value, which may not yet show the pending post.
 */
package com.cyritia.app.ui.compare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.Geometry
import com.cyritia.repository.data.GeometryApplication
import com.cyritia.repository.data.GeometryType
import com.cyritia.repository.data.Grade
import com.cyritia.repository.data.Material
import com.cyritia.repository.data.Supplier
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@FragmentScope
class CompareViewModel @Inject constructor(
    private val repository: SecoRepository
) : ViewModel(), CompareModel {

    /**
     * Work launched here runs off the main thread, so every update made from inside it goes
     * through postValue rather than assigning state.value.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    override val state = MutableLiveData<State>()

    init {
        // Set synchronously before setSearchType runs, so its state.value?.copy has something to
        // copy; without it the first post would publish null.
        state.value = State()
        setSearchType(SearchType.GRADE)
    }

    /**
     * Fetches the supplier list for the given type and posts it together with the type; any other
     * fields of the current State are carried over unchanged.
     */
    override fun setSearchType(searchType: SearchType) {
        coroutineScope.launch {
            with(repository) {
                val suppliers = when (searchType) {
                    SearchType.GRADE -> getGradeSuppliers()
                    SearchType.GEOMETRY -> getGeometrySuppliers()
                }
                state.postValue(state.value?.copy(searchType = searchType, suppliers = suppliers))
            }
        }
    }

    override fun resetState() {
        // Assigns value directly, so this must be called on the main thread; the supplier list is
        // not reloaded here.
        state.value = State()
    }

    //region add objects to state
    override fun setSupplier(supplier: Supplier) {
        // Does nothing while the State has no search type.
        state.value?.searchType?.let { searchType ->
            when (searchType) {
                SearchType.GRADE -> setGradeSupplier(supplier)
                SearchType.GEOMETRY -> setGeometrySupplier(supplier)
            }
        }
    }

    private fun setGradeSupplier(supplier: Supplier) {
        coroutineScope.launch {
            val grades = repository.getGrades(supplier.id)
            // Exactly one grade is chosen automatically; zero or several are posted as a list with
            // canCompare false and no chosen grade. Example: getGrades returns [g], so one State
            // is posted with chosenSupplier = supplier, empty grades, chosenGrade = g and
            // canCompare true.
            when (grades.size) {
                1 -> {
                    setGrade(
                        grades.first(),
                        state.value?.copy(chosenSupplier = supplier, grades = emptyList(), chosenGrade = null)
                    )
                }
                else -> state.postValue(
                    state.value?.copy(
                        canCompare = false,
                        chosenSupplier = supplier,
                        grades = grades,
                        chosenGrade = null
                    )
                )
            }
        }
    }

    /**
     * acc is non-null only when called from the single-grade path; a null acc, as from the UI,
     * falls back to the current state.value.
     */
    override fun setGrade(grade: Grade, acc: State?) {
        state.postValue(
            acc?.copy(chosenGrade = grade, canCompare = true)
                ?: state.value?.copy(chosenGrade = grade, canCompare = true)
        )
    }

    /**
     * Always shows the geometry list, even with one entry, and clears every downstream choice so
     * that an earlier chain cannot leak into the new supplier.
     */
    private fun setGeometrySupplier(supplier: Supplier) {
        coroutineScope.launch {
            val geometries = repository.getGeometries(supplier.id)
            state.postValue(
                state.value?.copy(
                    canCompare = false,
                    chosenSupplier = supplier,
                    geometries = geometries,
                    chosenGeometry = null,
                    chosenMaterial = null,
                    chosenGeometryType = null,
                    chosenGeometryApplication = null
                )
            )
        }
    }

    override fun setGeometry(geometry: Geometry) {
        coroutineScope.launch {
            // chosenSupplier re-reads state.value, so if the selected supplier's post has not
            // landed yet, this call does nothing.
            chosenSupplier?.let {
                val materials = repository.getMaterials(it.id, geometry.name)
                when (materials.size) {
                    // chosenGeometry is passed inside acc because the next step reads it from
                    // there before any post for this step has been applied.
                    1 -> {
                        setMaterial(
                            materials.first(),
                            state.value?.copy(chosenGeometry = geometry, materials = materials)
                        )
                    }
                    else -> state.postValue(
                        state.value?.copy(
                            canCompare = false,
                            chosenGeometry = geometry,
                            materials = materials,
                            chosenMaterial = null,
                            chosenGeometryType = null,
                            chosenGeometryApplication = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Can be called directly from the UI with acc null, or from setGeometry with acc holding the
     * geometry that was just picked.
     */
    override fun setMaterial(material: Material, acc: State?) {
        coroutineScope.launch {
            chosenSupplier?.let { supplier ->
                if (chosenGeometry == null && acc?.chosenGeometry == null) return@launch

                // acc's geometry takes precedence; the check above returns when both are null, so
                // the fallback reads the posted state.
                val geometryTypes = repository.getGeometryTypes(
                    supplier.id,
                    acc?.chosenGeometry?.name ?: chosenGeometry!!.name,
                    material.name
                )
                // Example of a full auto-chain: one geometry, one material, one type and one
                // application lead from setGeometry through setMaterial(acc1) and
                // setGeometryType(acc2) to setGeometryApplication(acc3), which posts a single
                // State with canCompare true.
                when (geometryTypes.size) {
                    1 -> {
                        setGeometryType(
                            geometryTypes.first(),
                            acc?.copy(
                                chosenMaterial = material,
                                geometryTypes = geometryTypes,
                                chosenGeometryType = null,
                                chosenGeometryApplication = null
                            )
                                ?: state.value?.copy(
                                    chosenMaterial = material,
                                    geometryTypes = geometryTypes,
                                    chosenGeometryType = null,
                                    chosenGeometryApplication = null
                                )
                        )
                    }
                    else -> state.postValue(
                        acc?.copy(
                            canCompare = false,
                            chosenMaterial = material,
                            geometryTypes = geometryTypes,
                            chosenGeometryType = null,
                            chosenGeometryApplication = null
                        )
                            ?: state.value?.copy(
                                canCompare = false,
                                chosenMaterial = material,
                                geometryTypes = geometryTypes,
                                chosenGeometryType = null,
                                chosenGeometryApplication = null
                            )
                    )
                }
            }
        }
    }

    /**
     * Both guards below follow the same rule as in setMaterial: each needed choice must come from
     * either acc or the posted state.
     */
    override fun setGeometryType(geometryType: GeometryType, acc: State?) {
        coroutineScope.launch {
            chosenSupplier?.let { supplier ->
                if (chosenGeometry == null && acc?.chosenGeometry == null) return@launch
                if (chosenMaterial == null && acc?.chosenMaterial == null) return@launch

                // Names are taken from acc first, so values chained in by setMaterial are used
                // even before state.value reflects them.
                val geometryApplications = repository.getGeometryApplications(
                    supplier.id,
                    acc?.chosenGeometry?.name ?: chosenGeometry!!.name,
                    acc?.chosenMaterial?.name ?: chosenMaterial!!.name,
                    geometryType.name
                )
                // One application is chosen automatically. Zero or several leave canCompare false,
                // so the user picks from the list.
                when (geometryApplications.size) {
                    1 -> {
                        setGeometryApplication(
                            geometryApplications.first(),
                            acc?.copy(
                                chosenGeometryType = geometryType,
                                geometryApplications = geometryApplications,
                                chosenGeometryApplication = null
                            )
                                ?: state.value?.copy(
                                    chosenGeometryType = geometryType,
                                    geometryApplications = geometryApplications,
                                    chosenGeometryApplication = null
                                )
                        )
                    }
                    else -> state.postValue(
                        acc?.copy(
                            canCompare = false,
                            chosenGeometryType = geometryType,
                            geometryApplications = geometryApplications,
                            chosenGeometryApplication = null
                        )
                            ?: state.value?.copy(
                                canCompare = false,
                                chosenGeometryType = geometryType,
                                geometryApplications = geometryApplications,
                                chosenGeometryApplication = null
                            )
                    )
                }
            }
        }
    }

    /**
     * Together with setGrade, this is the only place canCompare becomes true. It ends both the
     * direct UI path (acc null) and the auto-chained path.
     */
    override fun setGeometryApplication(application: GeometryApplication, acc: State?) {
        state.postValue(
            acc?.copy(chosenGeometryApplication = application, canCompare = true)
                ?: state.value?.copy(chosenGeometryApplication = application, canCompare = true)
        )
    }
    //endregion

    //region getters
    override val searchType: SearchType?
        get() = state.value?.searchType

    /**
     * List getters return an empty list while state.value is null. These getters read state.value,
     * which lags behind any postValue still queued for the main thread.
     */
    override val suppliers: List<Supplier>
        get() = state.value?.suppliers ?: emptyList()
    override val chosenSupplier: Supplier?
        get() = state.value?.chosenSupplier

    override val grades: List<Grade>
        get() = state.value?.grades ?: emptyList()
    override val chosenGrade: Grade?
        get() = state.value?.chosenGrade

    override val geometries: List<Geometry>
        get() = state.value?.geometries ?: emptyList()
    override val chosenGeometry: Geometry?
        get() = state.value?.chosenGeometry

    override val materials: List<Material>
        get() = state.value?.materials ?: emptyList()
    override val chosenMaterial: Material?
        get() = state.value?.chosenMaterial

    override val geometryTypes: List<GeometryType>
        get() = state.value?.geometryTypes ?: emptyList()
    override val chosenGeometryType: GeometryType?
        get() = state.value?.chosenGeometryType

    override val geometryApplications: List<GeometryApplication>
        get() = state.value?.geometryApplications ?: emptyList()
    override val chosenGeometryApplication: GeometryApplication?
        get() = state.value?.chosenGeometryApplication
    //endregion

}
