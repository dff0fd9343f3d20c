/*
 * Holds a status flag, a list of ContactCenter entries and a message.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseContactCenter(
        val status: Boolean,
        val data: List<ContactCenter>,
        val message: String
)
