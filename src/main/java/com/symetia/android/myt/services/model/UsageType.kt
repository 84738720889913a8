/*
 * Lists the three kinds of usage: data, calls and messages.
 */
package com.symetia.android.myt.services.model

enum class UsageType { DATA, CALL, MESSAGE }
