/*
 * Mutable holder of app name, theme, logo strings, login and reset flags, and user info.
 */
package id.lanmerio.whitelabel.model

data class ApplicationClient(
    var appName:String,
    var appTheme:String,
    var appLogo:String,
    var appLogoWhite:String,
    var appLogoColor:String,
    var loginState:Boolean?,
    var resetState:Boolean?,
    var userInfo: UserClient?
)
