/*
 * Holds one category record in which every field may be null, so an instance can be built even
 * when any value is absent.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Only regex and regex_type have defaults (null), so callers may omit them; every other field must
 * be passed.
 */
data class PrabayarCategory(
        val id: Number?,
        val product_id: String?,
        val product_name: String?,
        val withPrefix: String?,
        val icon: String?,
        val regex: String? = null,
        val regex_type: String? = null,
        val status: String?,
        val available_for_demo: String?,
        val created_by: String?,
        val updated_by: String?,
        val created_at: String?,
        val updated_at: String?
)
