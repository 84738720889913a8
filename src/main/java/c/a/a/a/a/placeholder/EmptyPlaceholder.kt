/*
 * Declares an empty class with no members or behavior.
 */
package c.a.a.a.a.placeholder

class EmptyPlaceholder
