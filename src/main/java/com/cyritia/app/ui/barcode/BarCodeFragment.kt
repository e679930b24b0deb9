/*
 * Inflates the bar code layout through its view binding and returns the root as the fragment's
 * view; nothing more is set up once the view exists.
 */
package com.cyritia.app.ui.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cyritia.app.databinding.FragmentBarCodeBinding

class BarCodeFragment : Fragment() {

    private lateinit var binding: FragmentBarCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBarCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
