/*
 * Enumerates the events a wizard reports about its pages and finishing; WizardEventInfo carries
 * them.
 */
package veltelix.wizard

import veltelix.util.Enum

/**
 * The Events that happen in the Wizard
 */
object WizardEvent extends Enum {
  /**
   * Ids start at 1, so unlike PageDirection this has no zero value.
   */
  val PageChanged: Type = Value(1, "PageChanged")
  val PageActivated: Type = Value(2, "PageActivated")
  val PageDeactivated: Type = Value(3, "PageDeactivated")
  val PageInserted: Type = Value(4, "PageInserted")
  val PageRemoved: Type = Value(5, "PageRemoved")
  val PagesCleared: Type = Value(6, "PagesCleared")
  val Finish: Type = Value(7, "Finish")
}
