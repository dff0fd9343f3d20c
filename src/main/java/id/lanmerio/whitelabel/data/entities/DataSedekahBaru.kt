/*
 * Immutable, Java-serializable record of five non-null fields, none with defaults.
 */
package id.lanmerio.whitelabel.data.entities

import java.io.Serializable

data class DataSedekahBaru(
    val created_at: String,
    val id: Int,
    val id_customer: Int,
    val nominal: String,
    val updated_at: String
) : Serializable
