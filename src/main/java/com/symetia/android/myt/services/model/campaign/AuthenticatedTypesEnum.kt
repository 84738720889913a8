/*
 * Gives each authenticated type the string value it carries.
 */
package com.symetia.android.myt.services.model.campaign

enum class AuthenticatedTypesEnum(val authenticatedType: String) {
    MSISDN("MSISDN"),
    LOGGEDIN("loggedIn"),
    UNAUTH("unAuth");
}
