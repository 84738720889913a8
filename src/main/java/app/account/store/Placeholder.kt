/*
 * An empty class with no fields, methods or behaviour.
 */
package app.account.store

class Placeholder
