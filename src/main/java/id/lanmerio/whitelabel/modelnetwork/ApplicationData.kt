/*
 * Groups seven non-null strings with has_custom_template, the only nullable field and an Int
 * rather than a Boolean.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ApplicationData(
    val name_server :String,
    val color_theme :String,
    val icon :String,
    val logo_header_color :String,
    val logo_header_white :String,
    val phone :String,
    val email :String,
    val has_custom_template :Int?
)
