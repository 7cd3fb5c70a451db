package veltelix.wizard.models

import veltelix.observer.Observable
import veltelix.wizard.{PageDirection, WizardEventInfo, WizardPage}

/**
 * Wizard model.
 */
trait WizardModel[TData, TPage <: WizardPage]
  extends Observable[WizardEventInfo[TPage]] with Iterable[TPage] {

  /**
   * Returns populated data.
   */
  def getData: TData

  /**
   * When true, isCanFinish asks every page, not only the current one, whether the wizard can finish.
   */
  var notifyAllPagesOnFinish: Boolean

  def addPage(pages: TPage)

  def addPage(index: Int, page: TPage)

  /**
   * WizardViewBaseImpl.addPages calls this only with a non-empty sequence.
   */
  def addPages(pages: Seq[TPage])

  /**
   * WizardViewBaseImpl.addPages calls this only with a non-empty sequence.
   */
  def addPages(index: Int, pages: Seq[TPage])

  /**
   * Initialize model, activates first page.
   */
  def initialize()

  /**
   * Returns page by index in WizardModel.
   * @param index Index of page.
   * @return Page.
   */
  def getPage(index: Int): TPage

  /**
   * Returns current page in WizardModel.
   * @return Current page.
   */
  def getCurrentPage: TPage

  /**
   * Returns index of current page
   * @return Current page index.
   */
  def getCurrentPageIndex: Int

  /**
   * Page count in WizardModel.
   * @return Page count.
   */
  def getPagesCount: Int

  /**
   * Determines whether can go to page by its index and returns direction if can't.
   * @param index Index of page.
   * @return Indicator whether can go and direction if can't.
   */
  def isCanGoToPage(index: Int): (Boolean, PageDirection.Type)

  /**
   * Try go to page by its index.
   * @param index Page index.
   * @return True if is success going to page.
   */
  def goToPage(index: Int): Boolean

  /**
   * Indicates whether current page is first.
   * @return true if current page is first and false in otherwise.
   */
  def isCurrentPageIsFirst: Boolean

  /**
   * Indicates whether current page is last.
   * @return true if current page is last and false in otherwise.
   */
  def isCurrentPageIsLast: Boolean

  /**
   * Determines whether index of page is valid.
   * @param index Index of page.
   * @return Indicator whether page index is valid.
   */
  def isValidPageIndex(index: Int): Boolean

  /**
   * Go to page by step.
   * @param step Shift from current page.
   * @return True if is success going to page.
   */
  def step(step: Int): Boolean

  /**
   * Returns index of page to next from current index.
   * @return next page index.
   */
  def getNextPageIndex: Int

  /**
   * Returns index of page to back from current index.
   * @return back page index.
   */
  def getPrevPageIndex: Int

  /**
   * Go to next page.
   * @return True if success.
   */
  def next(): Boolean

  /**
   * Go to previous page.
   * @return True if success.
   */
  def back(): Boolean

  /**
   * Indicates whether you can finish the wizard.
   * @return true if you can finish and false in otherwise.
   */
  def isCanFinish: Boolean

  /**
   * Finishes use wizard.
   * @return True if success.
   */
  def finish(): Boolean

  /**
   * The view re-reads the current page only on PageChanged or PagesCleared, so a removal that
   * raises neither leaves the shown page unchanged.
   */
  def removePage(index: Int)

  def removePage(page: TPage)

  /**
   * On PagesCleared the view calls getCurrentPage at once, so it must be callable right after
   * clearing.
   */
  def clearPages()
}
