/*
 * Whether actions on a service summary are allowed, or an error.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

enum class ServiceSummaryAllowableActionType {
    NO_ACTIONS_ALLOWED,
    ACTIONS_ALLOWED,
    ERROR

}
