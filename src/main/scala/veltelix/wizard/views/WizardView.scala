/*
 * Abstract wizard view bound to one WizardModel. setModel moves the subscription between models,
 * model events arrive at notification, and updateActions refreshes the navigation actions and,
 * while autoUpdateFinishAction holds, the finish action.
 */
package veltelix.wizard.views

import veltelix.wizard.models.WizardModel
import veltelix.wizard.{WizardAction, WizardEventInfo, WizardPage}

trait WizardView {
  type Page <: WizardPage
  type Model <: WizardModel[_, Page]

  /**
   * The annotation adds bean accessors isAutoUpdateFinishAction and setAutoUpdateFinishAction.
   */
  @scala.beans.BooleanBeanProperty
  var autoUpdateFinishAction = true

  private var model: Model = _

  def getModel = model

  /**
   * The one handler this view subscribes, so that the same one can be unsubscribed.
   */
  private val handler = notification _

  def setModel(model: Model) {
    val oldModel = this.model
    // An equal model changes nothing, so the handler is never subscribed twice to it.
    // Unsubscribing the old model first stops it from notifying this view.
    if(oldModel != model) {
      if(oldModel != null)
        oldModel.unsubscribe(handler)
      this.model = model
      this.model.subscribe(handler)
    }
  }

  protected def setPage(page: Page)

  protected def notification(sender: Model, arg: WizardEventInfo[Page])

  def addPages(pages: Page*)

  def addPages(index: Int, pages: Page*)

  def next(): Boolean

  def back(): Boolean

  def finish(): Boolean

  def updateNavigatorActions()

  def updateFinishAction()

  def updateActions() {
    updateNavigatorActions()
    if(autoUpdateFinishAction)
      updateFinishAction()
  }

  def setActionEnabled(actionType: WizardAction.Type, value: Boolean)

  def isActionEnabled(actionType: WizardAction.Type): Boolean
}
