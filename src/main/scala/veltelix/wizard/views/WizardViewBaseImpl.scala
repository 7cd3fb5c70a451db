package veltelix.wizard.views

import veltelix.collections.CollectionHelper
import veltelix.wizard.{WizardAction, WizardEventInfo, WizardEvent}

/**
 * Base implementation of WizardView.
 * @tparam TPage Type of pages.
 */
trait WizardViewBaseImpl[TPage <: WizardPageView] extends WizardView {
  override type Page <: TPage

  /**
   * Notify wizard about changing of model.
   * @param sender Sender of action (WizardModel).
   * @param arg Action info.
   */
  override protected def notification(sender: Model, arg: WizardEventInfo[Page]) {
    val action = arg.action
    // Clearing is handled like a page change: the view reloads the model's current page.
    if(action == WizardEvent.PageChanged || action == WizardEvent.PagesCleared)
      setPage(getModel.getCurrentPage)
    else if(action == WizardEvent.PageActivated)
      // Action states are recomputed on every activation, so they follow the new current page.
      updateActions()
    else if(action == WizardEvent.PageInserted)
      // The cast target erases to WizardView, which this view is, so the cast cannot fail.
      arg.page.wizard = this.asInstanceOf[arg.page.Wizard]
  }

  /**
   * Add pages to wizard.
   * @param pages Collection of pages.
   */
  override def addPages(pages: Page*) {
    // An empty argument list never reaches the model.
    if(!CollectionHelper.isEmpty(pages))
      getModel.addPages(pages)
  }

  /**
   * Add pages to wizard.
   * @param index Index of initial page.
   * @param pages Pages.
   */
  override def addPages(index: Int, pages: Page*) {
    if(!CollectionHelper.isEmpty(pages))
      getModel.addPages(index, pages)
  }

  /**
   * Go to next page.
   * @return True if success.
   */
  override def next() = if(isActionEnabled(WizardAction.Next)) getModel.next() else false

  /**
   * Go to previous page.
   * @return True if success.
   */
  override def back() = if(isActionEnabled(WizardAction.Back)) getModel.back() else false

  /**
   * Finishes use teh wizard.
   * @return True if success.
   */
  override def finish() = if(isActionEnabled(WizardAction.Finish)) getModel.finish() else false

  /**
   * Update next, back actions enable by wizard model.
   */
  override def updateNavigatorActions() {
    // Back is enabled only off the first page and only when the model allows the previous index.
    // The direction result is ignored.
    setActionEnabled(WizardAction.Back, !getModel.isCurrentPageIsFirst && getModel.isCanGoToPage(getModel.getPrevPageIndex)._1)
    // Next is enabled only off the last page and only when the model allows the next index.
    setActionEnabled(WizardAction.Next, !getModel.isCurrentPageIsLast && getModel.isCanGoToPage(getModel.getNextPageIndex)._1)
  }

  /**
   * Update finish action enable by wizard model.
   */
  override def updateFinishAction() {
    setActionEnabled(WizardAction.Finish, getModel.isCanFinish)
  }
}
