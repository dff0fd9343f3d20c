package id.lanmerio.whitelabel.model

/**
 * Both bold flags default to false and may be null, so callers can omit them.
 */
data class Detail(
    val key:String?,
    val value:String?,
    val key_bold:Boolean? = false,
    val value_bold:Boolean? = false
) {
    /**
     * The default-argument call in the form Java code makes it: each set bit of mask means that
     * parameter takes its default (4 key_bold, 8 value_bold).
     */
    constructor(key: String?, value: String?, key_bold: Boolean?, value_bold: Boolean?, mask: Int, marker: Any?) : this(
        key, value, if (mask and 4 != 0) false else key_bold, if (mask and 8 != 0) false else value_bold)
}
