/*
 * All fields are required except url_redirect, which may be null; id is typed as Number.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ContactCenter(
        val created_at: String,
        val id: Number,
        val id_number: String,
        val name: String,
        val updated_at: String,
        val updated_by: String,
        val url_redirect: String?
)
