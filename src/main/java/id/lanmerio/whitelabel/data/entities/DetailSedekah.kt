/*
 * Immutable, Java-serializable record of eleven optional string or int fields, all defaulting to
 * null, so any subset can be supplied by name.
 */
package id.lanmerio.whitelabel.data.entities

import java.io.Serializable

data class DetailSedekah(

    val description: String? = null,
    val id: Int? = null,
    val id_customer: Int? = null,
    val nominal: String? = null,
    val updated_at : String? = null,
    val created_at : String? = null,
    val period: String? = null,
    val thumbnail: String? = null,
    val img: String? = null,
    val distribution_title: String? = null,
    val total: String? = null,
): Serializable
