/*
 * Pairs a config_id and status with a ConfigValue that may be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ApplicationConfiguration (
    val config_id :String,
    val status :String,
    val value : ConfigValue?
)
