package app.base

import dagger.android.DaggerBroadcastReceiver

/**
 * Receivers are injected in onReceive, so subclasses call super.onReceive first.
 */
abstract class BaseBroadcastReceiver : DaggerBroadcastReceiver()
