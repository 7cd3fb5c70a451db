package veltelix.wizard

/**
 * Event which is sent to the listener if another Page is shown
 */
class WizardEventInfo[Page <: WizardPage](val action: WizardEvent.Type, val page: Page) {

}
