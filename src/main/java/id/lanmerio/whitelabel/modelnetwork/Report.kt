/*
 * Pairs a nullable key with a nullable label as one value.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Report(
        val key: String?,
        val label: String?
)
