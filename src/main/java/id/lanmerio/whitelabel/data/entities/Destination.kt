package id.lanmerio.whitelabel.data.entities

import android.graphics.drawable.Drawable

/**
 * Every field is nullable with a default, so an instance can be built with any subset of fields;
 * status defaults to false, and Drawable is not serializable.
 */
data class Destination(
    val image: Int? = null,
    val name: String? = null,
    val destination: String? = null,
    val status: Boolean? = false,
    val id: Int? = null,
    val app_icon: Drawable? = null,
    val package_name: String? = null,
    val title_general: String? = null
)
