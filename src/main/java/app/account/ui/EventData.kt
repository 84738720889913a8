/*
 * Pairs a manage-account event type with a payload of any type T.
 */
package app.account.ui

import com.dalvevan.mobile.norririx.profile.ManageAccountEventType

data class EventData<T>(val eventType: ManageAccountEventType, val data: T)
