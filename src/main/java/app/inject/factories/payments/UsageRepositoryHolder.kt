/*
 * Wraps a UsageRepository so it can be supplied as one object.
 */
package app.inject.factories.payments

import app.usage.UsageRepository

class UsageRepositoryHolder(val usageRepository: UsageRepository)
