package id.lanmerio.whitelabel.model

/**
 * Both bold flags default to false and may be null, so callers can omit them.
 */
data class Detail(
    val key:String?,
    val value:String?,
    val key_bold:Boolean? = false,
    val value_bold:Boolean? = false
)
