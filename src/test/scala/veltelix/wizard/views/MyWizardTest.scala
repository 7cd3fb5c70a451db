/*
 * Exercises MyWizard as a view over WizardModelImpl: adding pages through it, switching models,
 * and how navigation and the enabled state of Back, Next and Finish follow the model.
 */
package veltelix.wizard.views

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import veltelix.wizard.{PageEvent, RecordingPage, WizardAction}
import veltelix.wizard.models.WizardModelImpl

class MyWizardTest {
  type Model = WizardModelImpl[String, RecordingPage]

  @Test def joinViewToModel() {
    val Seq(a, b, c, d) = Seq("a", "b", "c", "d").map(new RecordingPage(_))
    val view = new MyWizard[RecordingPage]
    val first = new Model("first")
    view.setModel(first)
    // Empty page lists add nothing, with or without an index.
    view.addPages()
    view.addPages(0)
    assertEquals(0, first.getPagesCount)
    view.addPages(a, c)
    // Inserting at index 1 puts b between a and c, and each page added this way is bound to both
    // the view and the model.
    view.addPages(1, b)
    assertEquals(List(a, b, c), first.toList)
    assertSame(view, b.wizard)
    assertSame(first, b.getWizardModel)

    // After switching models, pages added to the old model are not bound to the view, and its
    // initialization does not reach the view.
    view.setModel(new Model("second"))
    first.addPage(d)
    assertNotSame(view, d.wizard)
    first.initialize()
    assertNull(view.getPage)
    assertFalse(view.isActionEnabled(WizardAction.Next))
  }

  @Test def driveThroughView() {
    val Seq(a, b) = Seq("a", "b").map(new RecordingPage(_))
    val view = new MyWizard[RecordingPage]
    // With no model set, next returns false.
    assertFalse(view.next())
    val model = new Model("data", a, b)
    view.setModel(model)
    model.initialize()
    assertSame(a, view.getPage)
    assertFalse(view.isActionEnabled(WizardAction.Back))
    assertTrue(view.isActionEnabled(WizardAction.Next))
    assertTrue(view.isActionEnabled(WizardAction.Finish))
    assertFalse(view.back())

    // On the last page Next is disabled, and Finish is disabled too because b refuses to finish.
    b.refused = Set(PageEvent.WizardFinish)
    assertTrue(view.next())
    assertSame(b, view.getPage)
    assertTrue(view.isActionEnabled(WizardAction.Back))
    assertFalse(view.isActionEnabled(WizardAction.Next))
    assertFalse(view.isActionEnabled(WizardAction.Finish))
    assertFalse(view.next())

    // With automatic updates off, Finish stays disabled after going back to a, and finish through
    // the view fails until updateFinishAction refreshes it.
    view.autoUpdateFinishAction = false
    assertTrue(view.back())
    assertSame(a, view.getPage)
    assertFalse(view.isActionEnabled(WizardAction.Finish))
    assertFalse(view.finish())
    view.updateFinishAction()
    assertTrue(view.finish())

    model.clearPages()
    assertNull(view.getPage)
  }
}
