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
) {
    /**
     * The default-argument call in the form Java code makes it: each set bit of mask means that
     * parameter takes its default (2 value, 8 status, 16 class_name, 32 page, 64 rightIcon).
     */
    constructor(key: String, value: String?, value_color: Int, status: Boolean, class_name: Class<*>?, page: Int?,
                rightIcon: Drawable?, mask: Int, marker: Any?) : this(
        key, if (mask and 2 != 0) "" else value ?: "", value_color, if (mask and 8 != 0) false else status,
        if (mask and 16 != 0) null else class_name, if (mask and 32 != 0) null else page, if (mask and 64 != 0) null else rightIcon)
}
