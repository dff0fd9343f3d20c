/*
 * Immutable record of eight optional fields. Each defaults to null except status, which defaults
 * to false, so callers pass by name only the fields they need. The secondary constructor applies
 * the same defaults from a bit mask.
 */
package id.lanmerio.whitelabel.data.entities

import android.graphics.drawable.Drawable

/**
 * For example, mask 9 (bits 1 and 8) gives image null and status false, and keeps the passed
 * values for the other six fields.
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
{
    /** The default-argument call in the form Java code makes it: each set mask bit gives that field its default. */
    constructor(image: Int?, name: String?, destination: String?, status: Boolean?, id: Int?, app_icon: Drawable?,
                package_name: String?, title_general: String?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else image, if (mask and 2 != 0) null else name,
            if (mask and 4 != 0) null else destination, if (mask and 8 != 0) false else status,
            if (mask and 16 != 0) null else id, if (mask and 32 != 0) null else app_icon,
            if (mask and 64 != 0) null else package_name, if (mask and 128 != 0) null else title_general)
}
