/*
 * An unchecked exception type with no message and no cause.
 */
package com.dalvevan.mobile.norririx.data

class RecoveredKeyException : RuntimeException()
