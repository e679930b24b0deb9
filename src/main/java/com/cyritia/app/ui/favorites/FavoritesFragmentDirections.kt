/*
 * Builds the navigation actions that leave the favorites screen, going to a product, to sign-in or
 * to the note editor. Each companion factory returns a NavDirections whose action id selects the
 * destination and whose Bundle carries the arguments under string keys. The classes that carry
 * arguments are private, so callers can only get them through these factories.
 */
package com.cyritia.app.ui.favorites

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

class FavoritesFragmentDirections private constructor() {
  private data class ActionFavoritesFragmentToProductFragment(
    val itemNumber: String,
    val batchNumber: String?,
    val serialNumber: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_favoritesFragment_to_productFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("itemNumber", this.itemNumber)
      result.putString("batchNumber", this.batchNumber)
      result.putString("serialNumber", this.serialNumber)
      return result
    }
  }

  private data class ActionFavoritesFragmentToAddNoteFragment(
    val note: String?,
    val title: String,
    val requestCode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_favoritesFragment_to_addNoteFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("note", this.note)
      result.putString("title", this.title)
      // The key is request_code in snake case, unlike the other keys here, so the note screen has
      // to read exactly that name.
      result.putString("request_code", this.requestCode)
      return result
    }
  }

  companion object {
    fun actionFavoritesFragmentToProductFragment(
      itemNumber: String,
      batchNumber: String?,
      serialNumber: String?
    ): NavDirections = ActionFavoritesFragmentToProductFragment(itemNumber, batchNumber,
        serialNumber)

    /**
     * Sign-in needs no arguments, so the library's ActionOnlyNavDirections is enough.
     */
    fun actionFavoritesFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_favoritesFragment_to_signInFragment)

    fun actionFavoritesFragmentToAddNoteFragment(
      note: String?,
      title: String,
      requestCode: String
    ): NavDirections = ActionFavoritesFragmentToAddNoteFragment(note, title, requestCode)
  }
}
