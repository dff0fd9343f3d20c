/*
 * Bundles a status flag, required data and add-on objects, and a nullable configuration list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Application(
    val status: Boolean,
    val data: ApplicationData,
    val dataAddon: ApplicationAddOn,
    val dataConfiguration: List<ApplicationConfiguration>?,
)
