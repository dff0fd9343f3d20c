/*
 * Carries a city list response: a status flag plus CityItem entries.
 */
package id.lanmerio.whitelabel.data.entities

data class ResponseCity(
		val status:Boolean,
		val request:Any? = null,
		val data:ArrayList<CityItem>
)
