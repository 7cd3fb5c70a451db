package veltelix.wizard

import scala.collection.mutable.ListBuffer

trait WizardPage {
  protected[wizard] var visited: Boolean = false
  protected var required: Boolean = true
  protected lazy val childPages: Seq[WizardPage] = ListBuffer[WizardPage]()
  /**
   * Stays -1 until code in the wizard package assigns a position.
   */
  private[wizard] var index: Int = -1

  def getIndex = index

  def isVisited: Boolean = visited

  def isRequired: Boolean = required

  /**
   * Method is called if a action in the wizard is done (Next, Back, Finish, ...)
   * @param arg which needs to be processed
   */
  def onPageChange(arg: PageEventInfo)

  /**
   * Called when the page will be activated
   * @param direction from which direction the page will be called (back, next, none)
   */
  def activate(direction: PageDirection.Type)

  /**
   * Called when the page will be deactivated
   * @param direction from which direction the page will be called (back, next, none)
   */
  def deactivate(direction: PageDirection.Type)

  /**
   * No bounds check: the last page yields one past the end, and the first page's previous index is
   * -1.
   */
  def getNextPageIndex: Int = this.index + 1

  def getPrevPageIndex: Int = this.index - 1
}
