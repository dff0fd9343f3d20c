package id.lanmerio.whitelabel.model

/**
 * Every field except regex and regex_type lacks a default, so callers must pass them all, even
 * when null.
 */
data class HomeProduct (
    val id:Number?,
    val product_id:String?,
    val product_name:String?,
    val withPrefix: String?,
    val icon: String?,
    val regex: String? = null,
    val regex_type: String? = null,
    val status : String?,
    val available_for_demo: String?,
    val created_by: String?,
    val updated_by: String?,
    val created_at:String?,
    val updated_at: String?
    )
