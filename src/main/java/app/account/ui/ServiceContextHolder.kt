package app.account.ui

import android.content.Context
import c.a.a.a.session.AuthConfig

/**
 * Pairs a context with an auth config; only the config is exposed.
 */
class ServiceContextHolder(private val context: Context, val serviceProperties: AuthConfig)
