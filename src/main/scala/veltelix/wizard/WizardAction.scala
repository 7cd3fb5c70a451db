package veltelix.wizard

import veltelix.util.Enum

/**
 * The Actions that can be triggered
 */
object WizardAction extends Enum {
  /**
   * Ids run 1 to 4; no action uses 0.
   */
  val Next = Value(1, "Next")
  val Back = Value(2, "Back")
  val Finish = Value(3, "Finish")
  val Cancel = Value(4, "Cancel")
}
