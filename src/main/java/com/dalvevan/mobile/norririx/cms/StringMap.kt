package com.dalvevan.mobile.norririx.cms

/**
 * CMS texts by key, as the CMS view model publishes them.
 */
typealias StringMap = Map<String, String>
