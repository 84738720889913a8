/*
 * Holds the notification network source and defines no operations of its own.
 */
package app.notify

class NotifyRepository(val notifyDataSource: NotifyNetworkDataSource) {}
