/*
 * Names the kinds of manage-account events: deletions, addition, switching, saving and dismissal.
 */
package com.dalvevan.mobile.norririx.profile

enum class ManageAccountEventType {
    ACCOUNT_DELETED,
    ALL_ACCOUNT_DELETED,
    ACCOUNT_ADDED,
    ACCOUNT_SWITCHED,
    ACCOUNT_SAVED,
    DISMISSED
}
