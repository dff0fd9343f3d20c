/*
 * Holds one home-screen product record in which every field is nullable and regex and regex_type
 * default to null. The extra constructor takes a bit mask. For example, mask 96 nulls both regex
 * and regex_type, while mask 32 nulls only regex and keeps the given regex_type. Any other value
 * leaves both as passed.
 */
package id.lanmerio.whitelabel.model

/**
 * As a data class, equality and hashCode cover all thirteen properties, so two records differing
 * only in updated_at are unequal.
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
    ) {
    /** The default-argument call in the form Java code makes it: mask bits 32 (regex) and 64 (regex_type) give null. */
    constructor(id: Number?, product_id: String?, product_name: String?, withPrefix: String?, icon: String?, regex: String?,
                regex_type: String?, status: String?, available_for_demo: String?, created_by: String?, updated_by: String?,
                created_at: String?, updated_at: String?, mask: Int, marker: Any?) :
        this(id, product_id, product_name, withPrefix, icon, if (mask and 32 != 0) null else regex,
            if (mask and 64 != 0) null else regex_type, status, available_for_demo, created_by, updated_by, created_at, updated_at)
}

