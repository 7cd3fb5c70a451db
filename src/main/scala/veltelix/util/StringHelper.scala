/*
 * Holds a named empty-string constant for the util package.
 */
package veltelix.util

object StringHelper {
  val EMPTY = ""
}
