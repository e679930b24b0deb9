/*
 * Navigation actions from the compare fragment to the geometry result screen and the grade result
 * screen. The class constructor and both action classes are private, so the companion's two
 * factory functions are the only way to create these actions. Each factory returns a NavDirections
 * whose action ID names a navigation graph action and whose Bundle carries the arguments under
 * fixed string keys.
 */
package com.cyritia.app.ui.compare

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyritia.app.R

class CompareFragmentDirections private constructor() {
  private data class ActionCompareFragmentToCompareGeometryResultFragment(
    val supplierId: Int,
    val geometry: String,
    val material: String,
    val geometryType: String,
    val geometryApplication: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_compareFragment_to_compareGeometryResultFragment

    override fun getArguments(): Bundle {
      // A new Bundle is built on each call, with supplierId stored as an Int and the four text
      // arguments stored as Strings.
      val result = Bundle()
      result.putInt("supplierId", this.supplierId)
      result.putString("geometry", this.geometry)
      result.putString("material", this.material)
      result.putString("geometryType", this.geometryType)
      result.putString("geometryApplication", this.geometryApplication)
      return result
    }
  }

  private data class ActionCompareFragmentToCompareGradeResultFragment(
    val supplierId: Int,
    val grade: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_compareFragment_to_compareGradeResultFragment

    override fun getArguments(): Bundle {
      // The grade action carries only supplierId and grade, using the same kind of keys.
      val result = Bundle()
      result.putInt("supplierId", this.supplierId)
      result.putString("grade", this.grade)
      return result
    }
  }

  companion object {
    fun actionCompareFragmentToCompareGeometryResultFragment(
      supplierId: Int,
      geometry: String,
      material: String,
      geometryType: String,
      geometryApplication: String
    ): NavDirections = ActionCompareFragmentToCompareGeometryResultFragment(
        supplierId,
        geometry,
        material,
        geometryType,
        geometryApplication)

    fun actionCompareFragmentToCompareGradeResultFragment(supplierId: Int, grade: String):
        NavDirections = ActionCompareFragmentToCompareGradeResultFragment(supplierId, grade)
  }
}
