/*
 * Holds a health check outcome: three code lists, with only the derived one required, and a
 * primary section of title, one to three paragraphs, an image and an optional button. It also has
 * a titled item list, an optional footer and optional info text.
 */
package com.symetia.android.myt.services.model

data class HealthCheckResult(
    val healthCheckCodes: List<String>?,
    val speedTestCodes: List<String>?,
    val diagnosticDerivedCodes: List<String>,
    val primaryTitle: String,
    val primaryFirstParagraph: String,
    val primarySecondParagraph: String?,
    val primaryThirdParagraph: String?,
    val primaryImage: String,
    val primaryButton: String?,
    val primaryButtonAction: String?,
    val bodyTitle: String,
    val bodyItems: List<HealthCheckResultItem>,
    val footerImage: String?,
    val footerHeading: String?,
    val footerBody: String?,
    val footerCTA: String?,
    val footerCTAAction: String?,
    val infoText: String?,
)
