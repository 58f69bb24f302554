/*
 * An immutable pair of an arbitrary entry and a version number.
 */
package app.purchase

class SavedState(val entry: Any?, val version: Int)
