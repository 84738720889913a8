package app.cms

import app.util.StringUtils

/**
 * For debugging ONLY!
 * This method must NEVER be used in production code
 */
suspend fun CmsRepository2.updateFeatureToggleForDebugging(toggleName: String, enabled: Boolean) {
    // Written first so the toggle list read next includes the change.
    dataSource.cmsFeatureToggleDao.setFeatureToggle(toggleName, enabled)
    // The checksum is taken from the updated list, so it matches the stored toggles.
    dataSource.getCmsFeatureToggles().let { features ->
        sharedPreferences
            .edit()
            .putString("CMS_FEATURE_TOGGLE_CHECKSUM", StringUtils.sha1(features.joinToString()))
            .apply()
        toggles = buildToggleMap(features)
    }
}
