/*
 * Builds the three-page wizard and drives it through next, back and finish, printing after each
 * step whether it succeeded, the current page and which of Back, Next and Finish are enabled, then
 * the shared data map.
 */
package veltelix.wizard.example

import scala.collection.mutable
import veltelix.wizard.{PageDirection, PageEvent, PageEventInfo, WizardAction}
import veltelix.wizard.models.WizardModelImpl
import veltelix.wizard.views.{MyWizard, WizardPageViewImpl}

/**
 * The library's runnable example: a MyWizard over a WizardModelImpl with three pages, the second
 * of which refuses Next and Finish while its field is empty.
 */
object WizardExample {
  class ExamplePage(title: String) extends WizardPageViewImpl {
    override def toString = title
  }

  /**
   * Shares the map the model holds, so deactivating this page writes the typed name under "name"
   * and the final printout shows it.
   */
  class NamePage(data: mutable.Map[String, String]) extends ExamplePage("Name") {
    var name = ""

    override def onPageChange(arg: PageEventInfo) {
      val leavingForward = arg.action == PageEvent.DeactivatePage && arg.direction == PageDirection.Next
      // Only leaving forward and finishing are refused, so Back from this page still works with an
      // empty name.
      if(name.isEmpty && (leavingForward || arg.action == PageEvent.WizardFinish))
        arg.cancel = true
    }

    override def deactivate(direction: PageDirection.Type) {
      data("name") = name
    }
  }

  def main(args: Array[String]) {
    val data = mutable.Map("product" -> "wizard")
    val namePage = new NamePage(data)
    val model = new WizardModelImpl[mutable.Map[String, String], ExamplePage](data, true)
    val wizard = new MyWizard[ExamplePage]
    wizard.setModel(model)
    wizard.addPages(new ExamplePage("Welcome"), namePage, new ExamplePage("Confirm"))

    // Lists just the actions the wizard reports as enabled, in the fixed order Back, Next, Finish.
    def show(step: String, done: Boolean) {
      val enabled = Seq(WizardAction.Back, WizardAction.Next, WizardAction.Finish).filter(wizard.isActionEnabled)
      println(f"$step%-10s $done%-5s  page: ${wizard.getPage}%-8s enabled: ${enabled.mkString(", ")}")
    }

    model.initialize()
    show("initialize", true)
    // From Welcome the first Next reaches Name; the second is refused because the name is empty,
    // so it prints false and the page stays Name.
    show("Next", wizard.next())
    show("Next", wizard.next())
    // updateActions is called after the field changes so the enabled list shown next reflects the
    // filled name.
    namePage.name = "Ada"
    wizard.updateActions()
    show("fill name", true)
    show("Next", wizard.next())
    show("Back", wizard.back())
    show("Next", wizard.next())
    show("Finish", wizard.finish())
    println("Data: " + data)
  }
}
