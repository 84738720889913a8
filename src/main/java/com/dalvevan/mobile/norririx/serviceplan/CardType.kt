/*
 * Lists the card kinds a DashboardCard can carry in the services list.
 */
package com.dalvevan.mobile.norririx.serviceplan

enum class CardType {
    STRATEGIC_PREPAID,
    GENERIC_SERVICE,
    NO_SERVICES,
    MSISDN_SIGN_IN_INFO,
    UNKNOWN,
    CHANGE_ORDER
}
