/*
 * Stages and failure points of a network speed test, used as NetworkSpeedEvent types.
 */
package com.symetia.android.myt.services.model

enum class NetworkSpeedEventType {
    CONNECTING_CLIENT,
    FETCH_DQAID_COMPLETED,
    SPEED_TEST_NETWORK_TYPE,
    SPEED_TEST_STARTED,
    SPEED_TEST_IN_PROGRESS,
    SPEED_TEST_FINISHED,
    FETCH_DQAID_ERROR,
    FETCH_SCENARIOS_ERROR
}
