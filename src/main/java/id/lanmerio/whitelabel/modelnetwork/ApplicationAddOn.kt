/*
 * Holds fourteen add-on flags as an immutable data class; equality, hashCode and copy all cover
 * every flag.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Every flag except MIX_ADDON_CONTACT_FAV is a non-null Boolean, so callers must handle its null
 * separately.
 */
data class ApplicationAddOn(
    val MIX_ADDON_MEMBER_PREMIUM:Boolean,
    val MIX_ADDON_DOWNLINE:Boolean,
    val MIX_ADDON_TRF_SALDO_MEMBER:Boolean,
    val MIX_ADDON_REPORT:Boolean,
    val MIX_ADDON_NOTIF:Boolean,
    val MIX_ADDON_VOUCHER_FISIK:Boolean,
    val MIX_ADDON_PRODUCT_MANUAL:Boolean,
    val MIX_ADDON_PRINT:Boolean,
    val MIX_ADDON_MULTI_VENDOR:Boolean,
    val MIX_ADDON_CUSTOM_GATEWAY_SENDER:Boolean,
    val MIX_ADDON_TRF_SALDO_BANK:Boolean,
    val MIX_ADDON_LIVE_CHAT:Boolean,
    val MIX_ADDON_CEKMUTASI:Boolean,
    val MIX_ADDON_CONTACT_FAV:Boolean?
)
