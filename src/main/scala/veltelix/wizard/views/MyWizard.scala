package veltelix.wizard.views

import veltelix.wizard.{WizardAction, WizardEventInfo}

/**
 * Concrete view that WizardPageViewImpl creates as its default wizard.
 */
class MyWizard[TPage <: WizardPageView] extends WizardViewBaseImpl[TPage] {

  override protected def notification(sender: Model, arg: WizardEventInfo[Page]) {
    ???
  }

  override protected def setPage(page: Page) {
    ???
  }

  override def isActionEnabled(actionType: WizardAction.Type): Boolean = ???

  override def setActionEnabled(actionType: WizardAction.Type, value: Boolean) { ??? }

  override def updateFinishAction() { ??? }

  override def updateNavigatorActions() { ??? }
}
