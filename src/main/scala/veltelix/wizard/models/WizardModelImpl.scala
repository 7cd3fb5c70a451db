package veltelix.wizard.models

import veltelix.wizard._
import collection.mutable.ListBuffer
import scala.beans.BooleanBeanProperty
import veltelix.util.Assert
import veltelix.collections.CollectionHelper

class WizardModelImpl[TData, TPage <: WizardPage](private[this] val data: TData, @BooleanBeanProperty var notifyAllPagesOnFinish: Boolean) extends WizardModel[TData, TPage] {

	def this(notifyAllPagesOnFinish: Boolean) = this (null.asInstanceOf[TData], notifyAllPagesOnFinish)

	def this() = this (false)

	def this(data: TData) = this (data, false)

	def this(data: TData, notifyAllPagesOnFinish: Boolean, pages: TPage*) = {
		this (data, notifyAllPagesOnFinish)
		// Called after the primary constructor, so the page buffer and the current index (-1) are
		// already initialised.
		Assert.notEmpty(pages, "pages")
		this.addPages(pages)
	}

	def this(pages: TPage*) = this (null.asInstanceOf[TData], false, pages: _*)

	def this(data: TData, pages: TPage*) = this (data, false, pages: _*)

	/**
	 * Коллекция страниц мастера
	 */
	private val pages: ListBuffer[TPage] = ListBuffer[TPage]()

	/**
	 * Получить пользовательские данные
	 */
	def getData = this.data

	/**
	 * Добавить страницу в конец списка страниц
	 */
	def addPage(page: TPage) {
		this.addPage(this.getPagesCount, page)
	}

	/**
	 * Добавить страницу по указанному индексу
	 */
	def addPage(index: Int, page: TPage) {
		this.pages.insert(index, page)

		//правим индекс текущей страницы, если добавляемая находится перед текущей
		if (this.isValidPageIndex(this.currentPageIndex) && (index <= this.currentPageIndex)) {
			this.currentPageIndex += 1
		}

		//проставляем индексы
		page.index = index
		updateIndexes(index + 1)

		//Оповещаем всех кого надо
		this.notifyObservers(new WizardEventInfo(WizardEvent.PageInserted, page))
	}

	/**
	 * Добавить страницы
	 */
	def addPages(pages: Seq[TPage]) {
		this.addPages(this.getPagesCount, pages)
	}

	/**
	 * Добавить страницы начиная с определенной позиции
	 */
	def addPages(index: Int, pages: Seq[TPage]) {
		if (!CollectionHelper.isEmpty(pages)) {
			stopUpdateIndexes = true
			try {
				var i = index
				pages.foreach(p => {
					this.addPage(i, p)
					i += 1
				})
			} finally {
				stopUpdateIndexes = false
			}
			updateIndexes(index + pages.size)
		}
	}

	private var stopUpdateIndexes = false

	/**
	 * Обновляем индексы страниц
	 *
	 * @param startIndex позиция с которой обновляются индексы
	 */
	protected def updateIndexes(startIndex: Int) {
		if (!this.stopUpdateIndexes) {
			for (i <- startIndex until this.getPagesCount)
				this.pages(i).index = i
		}
	}

	/**
	 * Инициализируем модель
	 */
	def initialize() {
		// Moves to the first page only if there is no valid current page; a veto from page 0
		// leaves the index at -1.
		if ((this.getPagesCount > 0) && (!isValidPageIndex(this.currentPageIndex))) {
			this.goToPage(0)
		}
	}

	/**
	 * Удалить страницу по индексу
	 *
	 * @param index индекс страницы, которую надо удалить
	 */
	def removePage(index: Int) {
		//уход со страницы. если получится то ок, иначе исключение
		if ((this.currentPageIndex == index) && (this.isValidPageIndex(this.currentPageIndex))) {
			// Leaving the current page comes before it is removed, trying the previous page first
			// and then the next; a veto throws ChangePageException and nothing is removed. If the
			// next page is chosen, the current index becomes index + 1 and the decrement below
			// brings it back to index.
			if (!this.changePageOnRemoveCurrentPage(index - 1)) {
				if (!this.changePageOnRemoveCurrentPage(index + 1)) {
					//то просто очищаем информацию о текущей странице
					this.currentPageIndex = -1
				}
			}
		}

		//запоминаем страницу, удаляем из коллекции
		val page = this.getPage(index)
		this.pages.remove(index)

		//если удалили страницу до текущей, то надо скорректировать индекс текущей
		if (this.currentPageIndex > index) {
			this.currentPageIndex -= 1
		}

		//правим страницу
		page.index = -1
		// Renumbers the pages that moved down one place; the removed page itself is left with -1.
		updateIndexes(index)

		//Оповещаем всех кого надо
		this.notifyObservers(new WizardEventInfo(WizardEvent.PageRemoved, page))
	}

	/**
	 * Удалить страницу
	 *
	 * @param page удаляемая страница
	 */
	def removePage(page: TPage) {
		this.removePage(this.pages.indexOf(page))
	}

	/**
	 * Удалить все страницы
	 */
	def clearPages() {
		//обновляем инфу в страницах
		this.pages.foreach(_.index = -1)

		//очищаем коллекцию страниц
		this.pages.clear()

		//обновляем индекс текущей страницы
		this.currentPageIndex = -1

		//Оповещаем всех кого надо
		this.notifyObservers(new WizardEventInfo(WizardEvent.PagesCleared, null.asInstanceOf[TPage]))
	}

	/**
	 * Уходим со страницы (которую собираемся удалять) на новую
	 *
	 * @param newIndex новая страница
	 */
	private def changePageOnRemoveCurrentPage(newIndex: Int): Boolean = {
		if (this.isValidPageIndex(newIndex)) {
			if (this.goToPage(newIndex)) {
				true
			} else {
				val mess = if (this.currentPageIndex < newIndex) {
					"Не удалось сделать следующую страницу текущей."
				} else {
					"Не удалось сделать предыдущую страницу текущей."
				}
				throw new ChangePageException(mess + "\n" + "Удаление не возможно!")
			}
		} else {
			false
		}
	}

	/**
	 * Проверка возможности ухода со страницы
	 *
	 * @param page        страница, с которой пытаемся уйти
	 * @param actionInfo  информация о действии ухода со страницы
	 */
	private def isCanChangePage(page: TPage, actionInfo: PageEventInfo): Boolean = {
		//смотрим можно ли уйти со страницы
		page.onPageChange(actionInfo)

		//проверяем событие
		!actionInfo.cancel
	}

	/**
	 * Проверка корректности индекса страницы
	 *
	 * @param index проверяемый индекс
	 */
	def isValidPageIndex(index: Int): Boolean = {
		(index >= 0) && (index < this.getPagesCount)
	}

	/**
	 * Получить страницу по индексу
	 *
	 * @param index индекс страницы
	 *
	 * @return страница индекс которой index, если такой страницы нет то null
	 */
	def getPage(index: Int): TPage = {
		if (this.isValidPageIndex(index))
			this.pages(index)
		else
			null.asInstanceOf[TPage]
	}

	/**
	 * @return Текущая страница
	 */
	def getCurrentPage = {
		this.getPage(this.currentPageIndex)
	}

	/**
	 * @return Индекс текущей страницы
	 */
	def getCurrentPageIndex = this.currentPageIndex

	/**
	 * @return количество страниц в мастере
	 */
	def getPagesCount = this.pages.size

	/**
	 * Текущая страница - первая
	 */
	def isCurrentPageIsFirst = {
		this.currentPageIndex == 0
	}

	/**
	 * Текущая страница - последняя
	 */
	def isCurrentPageIsLast = {
		// With no pages and index -1 this is true.
		this.currentPageIndex == this.getPagesCount - 1
	}

	/**
	 * Можно ли перейти на указанную страницу
	 *
	 * @param index индекс страницы которую проверяем
	 */
	def isCanGoToPage(index: Int): (Boolean, PageDirection.Type) = {
		//правильность индекса
		if (!this.isValidPageIndex(index)) {
			return (false, PageDirection.None)
		}

		//уже на этой
		if (this.currentPageIndex == index) {
			return (false, PageDirection.None)
		}

		// With no current page the direction is always Next, even when moving to index 0.
		val direction = if (isValidPageIndex(this.currentPageIndex) && index < this.currentPageIndex) {
			PageDirection.Back
		} else {
			PageDirection.Next
		}

		val currentPage = this.getCurrentPage
		if (currentPage != null) {
			// This check calls onPageChange on both pages, so pages see the events even when only
			// isCanGoToPage is called. Either page can refuse the move.
			val actionInfo = new PageEventInfo(PageEvent.DeactivatePage, direction)
			if (!this.isCanChangePage(currentPage, actionInfo)) {
				return (false, direction)
			}
		}

		val newPage = this.getPage(index)
		val actionInfo = new PageEventInfo(PageEvent.ActivatePage, direction)
		if (!this.isCanChangePage(newPage, actionInfo)) {
			return (false, direction)
		}

		return (true, direction)
	}

	/**
	 * Перейти на страницу под номером index
	 */
	def goToPage(index: Int) = {
		val (canGo, direction) = this.isCanGoToPage(index)

		if (canGo) {
			val oldPage = this.getCurrentPage

			//Деактивируем страницу
			if (oldPage != null) {
				oldPage.deactivate(direction)
				this.notifyObservers(new WizardEventInfo(WizardEvent.PageDeactivated, oldPage))
			}

			//Оповещаем что сейчас уйдем со страницы
			this.currentPageIndex = index
			this.notifyObservers(new WizardEventInfo(WizardEvent.PageChanged, oldPage))

			//мы ушли и пришли на новую страницу
			val curPage = this.getCurrentPage
			curPage.activate(direction)
			this.notifyObservers(new WizardEventInfo(WizardEvent.PageActivated, curPage))

			//текущая страница у нас просмотрена!
			curPage.visited = true
		}

		canGo
	}

	/**
	 * Выполнить шаг. навигация по страницам на step.
	 * 1 - на одну вправо, -1 на одну влево
	 */
	def step(step: Int): Boolean = {
		val newIndex = this.currentPageIndex + step
		// Out-of-range targets return false without asking any page or notifying observers.
		if (this.isValidPageIndex(newIndex)) {
			this.goToPage(newIndex)
		} else {
			false
		}
	}

	/**
	 * @return Индекс следующей страницы
	 */
	def getNextPageIndex = {
		val currentPage = this.getCurrentPage
		if (currentPage == null) {
			this.currentPageIndex + 1
		} else {
			val ix = currentPage.getNextPageIndex
			// A page-supplied index is used only when it is in range; otherwise navigation falls
			// back to the neighbouring index.
			if (this.isValidPageIndex(ix)) ix else this.currentPageIndex + 1
		}
	}

	/**
	 * @return Индекс предыдущей страницы
	 */
	def getPrevPageIndex = {
		val currentPage = this.getCurrentPage
		if (currentPage == null) {
			// With no current page (-1) this gives -2, so back() returns false.
			this.currentPageIndex - 1
		} else {
			val ix = currentPage.getPrevPageIndex
			if (this.isValidPageIndex(ix)) ix else this.currentPageIndex - 1
		}
	}

	/**
	 * Выполнить шаг вперед
	 *
	 * @return успешность операции
	 */
	def next() = {
		this.goToPage(this.getNextPageIndex)
	}

	/**
	 * Выполнить шаг назад
	 *
	 * @return успешность операции
	 */
	def back() = {
		this.goToPage(this.getPrevPageIndex)
	}

	/**
	 * Проверка возможности завершения работы мастера
	 */
	def isCanFinish = {
		//текущей страницы нет - нельзя законить!
		val currentPage = this.getCurrentPage
		if (currentPage == null) {
			false
		} else {
			var can = true
			if (this.isNotifyAllPagesOnFinish) {
				this.pages.foreach(p => {
					// Since &= does not short-circuit, every page receives the WizardFinish event
					// even after one has refused.
					can &= this.isCanChangePage(p, new PageEventInfo(PageEvent.WizardFinish, PageDirection.None))
				})
			} else {
				val actionInfo = new PageEventInfo(PageEvent.WizardFinish, PageDirection.None)
				can &= this.isCanChangePage(this.getCurrentPage, actionInfo)
			}
			can
		}
	}

	/**
	 * Завершить работу мастера
	 */
	def finish() = {
		val can = this.isCanFinish
		if (can) {
			//Оповещаем всех кого надо
			this.notifyObservers(new WizardEventInfo(WizardEvent.Finish, this.getCurrentPage))
		}
		can
	}

	/**
	 * Реализация для того что бы модель была Iterable
	 */
	def iterator: Iterator[TPage] = new PagesIterator

	private class PagesIterator extends Iterator[TPage] {
		private var cursor = 0

		/**
		 * Reads the live buffer, so pages added or removed during iteration change what it
		 * returns.
		 */
		def hasNext = cursor != pages.size

		def next() = {
			val next = pages(cursor)
			cursor += 1
			next
		}
	}

	/**
	 * Индекс текущей страницы
	 */
	private var currentPageIndex: Int = -1
}
