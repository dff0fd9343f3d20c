/*
 * Name and value string pair, both required, carried by ConfigValue as client_id.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ClientId (
        val name: String,
        val value: String
)
