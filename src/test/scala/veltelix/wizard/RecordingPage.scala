package veltelix.wizard

import scala.collection.mutable.ListBuffer
import veltelix.wizard.views.WizardPageViewImpl

/**
 * Test page: records the calls it gets and refuses the page events it is told to.
 */
class RecordingPage(name: String) extends WizardPageViewImpl {
  var refused = Set[PageEvent.Type]()
  var ownNextIndex: Option[Int] = None
  val calls = ListBuffer[String]()

  override def onPageChange(arg: PageEventInfo) {
    calls += arg.action + " " + arg.direction
    arg.cancel = refused(arg.action)
  }

  override def activate(direction: PageDirection.Type) { calls += "activate " + direction }

  override def deactivate(direction: PageDirection.Type) { calls += "deactivate " + direction }

  override def getNextPageIndex = ownNextIndex.getOrElse(super.getNextPageIndex)

  override def toString = name
}
