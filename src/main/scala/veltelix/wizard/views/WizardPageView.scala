/*
 * Page view that reaches its wizard's model through its assigned wizard.
 */
package veltelix.wizard.views

import veltelix.wizard.WizardPage

trait WizardPageView extends WizardPage {
  type Wizard <: WizardView

  var wizard: Wizard

  def getWizardModel: Wizard#Model = {
    wizard.getModel
  }
}
