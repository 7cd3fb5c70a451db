/*
 * Enumerates the actions a wizard passes to pages in PageEventInfo.
 */
package veltelix.wizard

import veltelix.util.Enum

object PageEvent extends Enum {
  val ActivatePage = Value(1, "ActivatePage")
  val DeactivatePage = Value(2, "DeactivatePage")
  val WizardFinish = Value(3, "WizardFinish")
}
