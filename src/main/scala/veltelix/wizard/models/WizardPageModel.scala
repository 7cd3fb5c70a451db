package veltelix.wizard.models

/**
 * Visited and required state of a wizard page.
 */
trait WizardPageModel {

  /**
   * protected[wizard] lets code in veltelix.wizard mark a page visited; other code can only read it.
   */
  protected[wizard] var visited: Boolean = false

  /**
   * Pages start required.
   */
  protected var required: Boolean = true

  /**
   * Indicates whether page is visited.
   * Returns visited property of page.
   */
  def isVisited = visited

  /**
   * Returns indicator whether page is requred.
   * Returns required property of page.
   */
  def isRequired = required
}
