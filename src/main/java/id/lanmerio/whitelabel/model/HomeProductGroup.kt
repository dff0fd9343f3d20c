/*
 * Groups home products under one category label together with a page number.
 */
package id.lanmerio.whitelabel.model

import java.util.ArrayList

data class HomeProductGroup(
    val category:String,
    val list:ArrayList<HomeProduct>,
    val page: Int
)
