package id.lanmerio.whitelabel.model

import androidx.fragment.app.Fragment

/**
 * One tab of a pager screen: its title and the fragment shown on its page.
 */
data class ViewPagerTab(
    val title: String,
    val fragment: Fragment
)
