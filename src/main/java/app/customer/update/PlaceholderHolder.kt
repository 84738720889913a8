/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.customer.update

class PlaceholderHolder
