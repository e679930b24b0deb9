/*
 * Shows a fixed set of three onboarding pages in a paged RecyclerView list. The static list in the
 * companion object is the only data source, so the item count and each position's content come
 * straight from it. The RecyclerView calls onCreateViewHolder to inflate a page layout, then
 * onBindViewHolder to fill it from the matching list entry.
 */
package com.cyritia.app.ui.onboarding.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentWelcomeChildBinding

class OnboardingViewPagerAdapter : RecyclerView.Adapter<OnboardingViewPagerAdapter.OnboardingPageViewHolder>() {
    companion object {
        /**
         * Shared by all adapter instances; the page order on screen is the order of this list, and
         * adding an entry adds a page with no other change.
         */
        val onboardingPageItems = listOf(
            ViewPagerData(
                imageRes = R.drawable.onboarding_scan,
                titleRes = R.string.onboarding_welcome_view_item_1_title,
                subtitleRes = R.string.onboarding_welcome_view_item_1_text
            ),
            ViewPagerData(
                imageRes = R.drawable.onboarding_machining,
                titleRes = R.string.onboarding_welcome_view_item_2_title,
                subtitleRes = R.string.onboarding_welcome_view_item_2_text
            ),
            ViewPagerData(
                imageRes = R.drawable.onboarding_compare,
                titleRes = R.string.onboarding_welcome_view_item_3_title,
                subtitleRes = R.string.onboarding_welcome_view_item_3_text
            ),
        )
    }

    inner class OnboardingPageViewHolder(private val binding: FragmentWelcomeChildBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Recycled holders are rebound, so all three views are set on every bind, leaving no
         * content from a previous page.
         */
        fun bind(item: ViewPagerData) {
            binding.imageView.setImageResource(item.imageRes)
            binding.titleView.setText(item.titleRes)
            binding.textView.setText(item.subtitleRes)
        }
    }

    /**
     * Always 3 for the list as written, so the pager's positions run from 0 to 2.
     */
    override fun getItemCount(): Int = onboardingPageItems.size

    override fun onBindViewHolder(holder: OnboardingPageViewHolder, position: Int) {
        // Position comes from the range set by getItemCount, so indexing the list directly stays
        // in bounds.
        holder.bind(onboardingPageItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent supplies layout params, while false leaves attaching the view to the
        // RecyclerView, which adds it itself.
        val binding = FragmentWelcomeChildBinding.inflate(inflater, parent, false)
        return OnboardingPageViewHolder(binding)
    }
}
