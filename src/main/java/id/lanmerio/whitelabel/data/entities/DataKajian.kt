/*
 * Flat record where every field is a nullable String, except id, which is an Int; each defaults to
 * null.
 */
package id.lanmerio.whitelabel.data.entities

import java.io.Serializable

/**
 * Implements java.io.Serializable so instances can go through standard Java object serialization;
 * every property type is itself Serializable.
 */
data class DataKajian(
    val created_at: String? = null,
    val created_by: String? = null,
    val description: String? = null,
    val end_date: String? = null,
    val frequency: String? = null,
    val id: Int? = null,
    val id_kajian: String? = null,
    val img: String? = null,
    val link_share: String? = null,
    val location: String? = null,
    val speaker: String? = null,
    val start_date: String? = null,
    val status: String? = null,
    val thumbnail: String? = null,
    val title: String? = null,
    val type_of_kajian: String? = null,
    val updated_at: String? = null
) : Serializable
