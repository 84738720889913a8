/*
 * An unchecked exception type, created with or without a message.
 */
package com.dalvevan.mobile.norririx.data

class NotAbleToOpenDBException : RuntimeException {
    constructor() : super()
    constructor(str: String) : super(str)
}
