package veltelix.wizard

import veltelix.util.Enum

/**
 * Enumeration to specify the direction when activating or deactivating a page
 */
object PageDirection extends Enum {
  /**
   * Id 0 is taken by None, so Next and Back start at 1.
   */
  val None = Value(0, "None")
  val Next = Value(1, "Next")
  val Back = Value(2, "Back")
}
