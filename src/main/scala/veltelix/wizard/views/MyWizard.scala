/*
 * Concrete wizard view that records the shown page in a field and the enabled actions in a mutable
 * set. Event handling and action refreshes come from WizardViewBaseImpl, whose setActionEnabled
 * calls fill that set.
 */
package veltelix.wizard.views

import scala.collection.mutable
import veltelix.wizard.models.WizardModel
import veltelix.wizard.{WizardAction, WizardEventInfo}

class MyWizard[TPage <: WizardPageView] extends WizardViewBaseImpl[TPage] {
  override type Page = TPage
  override type Model = WizardModel[_, TPage]

  private val enabledActions = mutable.Set[WizardAction.Type]()

  /**
   * The page the view shows; null until the model has a current page.
   */
  private var page: Page = _

  def getPage = page

  override protected def notification(sender: Model, arg: WizardEventInfo[Page]) {
    super.notification(sender, arg)
  }

  override protected def setPage(page: Page) {
    this.page = page
  }

  /**
   * An action counts as enabled only while it is in the set, so every action starts disabled.
   * Enabling twice or disabling an absent action leaves the set unchanged.
   */
  override def isActionEnabled(actionType: WizardAction.Type): Boolean = enabledActions(actionType)

  override def setActionEnabled(actionType: WizardAction.Type, value: Boolean) {
    if(value) enabledActions += actionType else enabledActions -= actionType
  }

  override def updateFinishAction() { super.updateFinishAction() }

  override def updateNavigatorActions() { super.updateNavigatorActions() }
}
