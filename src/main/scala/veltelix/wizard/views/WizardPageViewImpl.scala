package veltelix.wizard.views

import veltelix.wizard.{PageDirection, PageEventInfo}

/**
 * Default implementation of WizardPageView.
 */
class WizardPageViewImpl extends WizardPageView {
  /**
   * Ties the page's Wizard type to a base view over this exact page type.
   */
  type Wizard = WizardViewBaseImpl[this.type]

  /**
   * The page is given the wizard it actually belongs to when it is inserted.
   */
  var wizard: Wizard = new MyWizard[this.type]

  /**
   * Invokes in PageChanged event.
   * @param arg Event info.
   */
  def onPageChange(arg: PageEventInfo) {

  }

  /**
   * Deactivates page.
   * @param direction Direction of deactivation.
   */
  override def deactivate(direction: PageDirection.Type) {

  }

  /**
   * Activates page.
   * @param direction Direction of activation.
   */
  override def activate(direction: PageDirection.Type) {

  }
}
