package id.lanmerio.whitelabel.model

import android.graphics.drawable.Drawable

/**
 * Only key and value_color are required; value defaults to empty text, and every other field to
 * false or null.
 */
data class Account(
    val key: String,
    val value: String = "",
    val value_color: Int,
    val status: Boolean = false,
    val class_name: Class<*>? = null,
    val page: Int? = null,
    val rightIcon: Drawable? = null
)
