package app.account.ui

import android.content.Context
import c.a.a.a.session.AuthConfig

/**
 * Pairs a context with an auth config.
 */
class ServiceContextHolder(val context: Context, val serviceProperties: AuthConfig)
