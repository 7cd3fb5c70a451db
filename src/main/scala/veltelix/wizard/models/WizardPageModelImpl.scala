package veltelix.wizard.models

/**
 * Implementation of WizardPageModel.
 */
class WizardPageModelImpl extends WizardPageModel {

}
