/*
 * Bottom sheet that shows a product's HTML description as a list of plain-text lines. The
 * description arrives as a navigation argument. onViewCreated creates the adapter and makes the
 * close button pop the back stack. It then splits the HTML at each list-item end, strips tags,
 * decodes entities and passes the non-blank pieces to the adapter.
 */
package com.cyritia.app.ui.producttree.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cyritia.app.databinding.FragmentProductTreeInfoBinding
import com.cyritia.app.ui.common.BottomSheetFragment

class ProductTreeInfoFragment : BottomSheetFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentProductTreeInfoBinding
    private lateinit var productTreeDescriptionAdapter: ProductTreeDescriptionListAdapter
    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: ProductTreeInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductTreeInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        productTreeDescriptionAdapter = ProductTreeDescriptionListAdapter(requireContext())
        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.adapter.adapter = productTreeDescriptionAdapter
        // For example, "<ul><li>A</li><li>B</li></ul>" splits into "<ul><li>A", "<li>B" and
        // "</ul>". Stripping tags leaves "A", "B" and an empty string, and the blank filter drops
        // the empty one.
        args.description
            .split("</li>")
            .map {
                // &amp; is replaced after the other entities so "&amp;lt;" becomes "&lt;" rather
                // than "<". Tags are stripped first, so decoded &lt; and &gt; are kept as plain
                // text.
                it.replace("<[^>]*>".toRegex(), "")
                    .replace("&middot;", "")
                    .replace("&rsquo;", "'")
                    .replace("&nbsp;", "")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&ndash;", "-")
                    .replace("&trade;", "\u2122")
                    .replace("&reg;", "\u00ae")
                    .replace("&amp;", "&")
                    .replace("&micro;", "\u03bc")
                    .replace("&#39;", "'")
                    .removeSuffix(";")
            }
            .filter { it.isNotBlank() }
            .filter { it != "</ul>" }
            .let { description ->
                productTreeDescriptionAdapter.setItems(
                    items = description.map {
                        // showBulled is false only when exactly one line remains, so a single line
                        // gets no bullet. No lines gives an empty list.
                        DescriptionItem.Description(
                            string = it,
                            showBulled = description.size != 1
                        )
                    }
                )
            }

    }
}
