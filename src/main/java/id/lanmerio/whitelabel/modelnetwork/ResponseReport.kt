/*
 * Holds a nullable status and a nullable ArrayList of Report values under the name categories.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseReport(
    val status: Boolean?,
    val categories: ArrayList<Report>?
)
