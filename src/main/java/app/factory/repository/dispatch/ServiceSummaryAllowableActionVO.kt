/*
 * A class with no properties or methods. It appears as an optional ServiceSummaryVO field.
 */
package app.factory.repository.dispatch

class ServiceSummaryAllowableActionVO {
}
