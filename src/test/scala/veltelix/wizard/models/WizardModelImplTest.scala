/*
 * Exercises WizardModelImpl with RecordingPage pages and a subscriber that records events:
 * inserting and indexing pages, initialization, navigation with page refusals, finishing with and
 * without asking every page, removal, clearing and subscription order. Each test checks both the
 * calls each page receives and the exact sequence of events the model publishes.
 */
package veltelix.wizard.models

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import scala.collection.mutable.ListBuffer
import veltelix.wizard._

class WizardModelImplTest {
  type Model = WizardModelImpl[String, RecordingPage]

  private def pages(names: String*) = names.map(new RecordingPage(_))

  /**
   * Records each event as its action and page name, and checks that the model passes itself as the
   * sender.
   */
  private def record(model: Model) = {
    val events = ListBuffer[String]()
    model.subscribe((sender, info) => {
      assertSame(model, sender)
      events += info.action + " " + info.page
    })
    events
  }

  /**
   * Renders the pages in order as name:index, so one string checks both order and the index each
   * page holds.
   */
  private def shown(model: Model) = model.map(p => p + ":" + p.getIndex).mkString(" ")

  @Test def createAndAddPages() {
    // A model built with no pages is rejected.
    assertThrows(classOf[IllegalArgumentException], () => new Model("data", false, Seq(): _*))
    val Seq(a, b, c, d, e, f) = pages("a", "b", "c", "d", "e", "f")
    val model = new Model("data", a, b)
    model.initialize()
    // Page b is current at index 1; inserting d and e at 0 shifts it to index 3, and the current
    // page stays b rather than whatever now sits at index 1.
    model.next()
    val events = record(model)
    model.addPages(Seq(c))
    model.addPages(0, Seq(d, e))
    model.addPage(f)
    assertEquals("d:0 e:1 a:2 b:3 c:4 f:5", shown(model))
    assertEquals(3, model.getCurrentPageIndex)
    assertSame(b, model.getCurrentPage)
    assertEquals(List("PageInserted c", "PageInserted d", "PageInserted e", "PageInserted f"), events.toList)
    assertEquals("data", model.getData)
    assertEquals(6, model.getPagesCount)
    assertSame(e, model.getPage(1))
    // An index past the end gives null rather than throwing.
    assertNull(model.getPage(6))
  }

  @Test def initializeActivatesFirstPage() {
    val Seq(a, b) = pages("a", "b")
    val model = new Model(a, b)
    val events = record(model)
    model.initialize()
    assertSame(a, model.getCurrentPage)
    assertTrue(a.isVisited)
    assertFalse(b.isVisited)
    assertEquals(List("ActivatePage Next", "activate Next"), a.calls.toList)
    // On initialize PageChanged has no previous page, so it prints as null.
    assertEquals(List("PageChanged null", "PageActivated a"), events.toList)
  }

  @Test def navigate() {
    val Seq(a, b, c) = pages("a", "b", "c")
    val model = new Model(a, b, c)
    model.initialize()
    a.calls.clear()
    assertTrue(model.isCurrentPageIsFirst)
    val events = record(model)
    assertTrue(model.next())
    assertEquals(List("DeactivatePage Next", "deactivate Next"), a.calls.toList)
    assertEquals(List("ActivatePage Next", "activate Next"), b.calls.toList)
    assertEquals(List("PageDeactivated a", "PageChanged a", "PageActivated b"), events.toList)
    assertTrue(b.isVisited)

    // While b refuses to be deactivated, both directions fail; isCanGoToPage still reports the
    // direction it would have used.
    b.refused = Set(PageEvent.DeactivatePage)
    assertEquals((false, PageDirection.Back), model.isCanGoToPage(0))
    assertFalse(model.back())
    assertFalse(model.next())
    assertSame(b, model.getCurrentPage)
    b.refused = Set()

    // A refusal from the target page leaves it unvisited and the current page unchanged.
    c.refused = Set(PageEvent.ActivatePage)
    assertFalse(model.step(1))
    assertFalse(c.isVisited)
    c.refused = Set()
    assertTrue(model.goToPage(2))
    assertTrue(model.isCurrentPageIsLast)
    assertFalse(model.next())
    assertFalse(model.step(1))
    // Asking for the current page gives None as the direction.
    assertEquals((false, PageDirection.None), model.isCanGoToPage(2))

    // step(-2) moves from c to a, and both pages are told Back.
    assertTrue(model.step(-2))
    assertEquals("deactivate Back", c.calls.last)
    assertEquals("activate Back", a.calls.last)
    // A page's own next index is used while it is in range: 2 is taken, but 3 with only three
    // pages falls back to 1, the page after a.
    a.ownNextIndex = Some(2)
    assertEquals(2, model.getNextPageIndex)
    a.ownNextIndex = Some(3)
    assertEquals(1, model.getNextPageIndex)
    assertTrue(model.next())
    assertSame(b, model.getCurrentPage)
  }

  @Test def finish() {
    val Seq(a, b) = pages("a", "b")
    // With notifyAllPagesOnFinish off only the current page a is asked, so b's refusal is ignored
    // and b gets no calls; finish before initialize fails.
    val model = new Model("data", false, a, b)
    assertFalse(model.finish())
    model.initialize()
    val events = record(model)
    b.refused = Set(PageEvent.WizardFinish)
    assertTrue(model.isCanFinish)
    assertTrue(model.finish())
    assertEquals(List("Finish a"), events.toList)
    assertTrue(b.calls.isEmpty)

    // With it on, every page is asked even after a has refused, and a single refusal makes finish
    // fail without sending another Finish event.
    model.notifyAllPagesOnFinish = true
    a.refused = Set(PageEvent.WizardFinish)
    assertFalse(model.finish())
    assertEquals(List("Finish a"), events.toList)
    assertEquals(List("WizardFinish None"), b.calls.toList)
    a.refused = Set()
    b.refused = Set()
    assertTrue(model.finish())
  }

  @Test def removePages() {
    val Seq(a, b, c, d) = pages("a", "b", "c", "d")
    val model = new Model(a, b, c, d)
    model.initialize()
    model.goToPage(2)
    val events = record(model)
    // Removing the current page c first moves to the previous page b with the usual change events,
    // then sends PageRemoved; c's index becomes -1.
    model.removePage(c)
    assertSame(b, model.getCurrentPage)
    assertEquals(-1, c.getIndex)
    assertEquals("a:0 b:1 d:2", shown(model))
    assertEquals(List("PageDeactivated c", "PageChanged c", "PageActivated b", "PageRemoved c"), events.toList)

    // Removing a page that is not current leaves the current index at 1.
    model.removePage(2)
    assertEquals("a:0 b:1", shown(model))
    assertEquals(1, model.getCurrentPageIndex)

    // After back, a is current; removing it needs b to activate, so b's refusal makes removePage
    // throw a multi-line ChangePageException and leaves the pages as they were.
    model.back()
    b.refused = Set(PageEvent.ActivatePage)
    val refusal = assertThrows(classOf[ChangePageException], () => model.removePage(0))
    assertTrue(refusal.getMessage.contains("\n"))
    assertEquals("a:0 b:1", shown(model))
    b.refused = Set()
    // With the refusal lifted, removing the current first page moves to b, which then becomes
    // index 0.
    model.removePage(0)
    assertSame(b, model.getCurrentPage)
    assertEquals("b:0", shown(model))
    // Removing the last page leaves no current page and an index of -1.
    model.removePage(0)
    assertNull(model.getCurrentPage)
    assertEquals(-1, model.getCurrentPageIndex)
  }

  @Test def clearPages() {
    val Seq(a, b) = pages("a", "b")
    val model = new Model(a, b)
    model.initialize()
    val events = record(model)
    model.clearPages()
    assertEquals(0, model.getPagesCount)
    assertTrue(model.isEmpty)
    assertNull(model.getCurrentPage)
    assertEquals(-1, model.getCurrentPageIndex)
    // Clearing sends a single PagesCleared event that carries no page.
    assertEquals(List("PagesCleared null"), events.toList)
  }

  @Test def subscribeAndUnsubscribe() {
    val model = new Model(pages("a"): _*)
    val calls = ListBuffer[String]()
    val first = (sender: Model, info: WizardEventInfo[RecordingPage]) => { calls += "first " + info.action; () }
    model.subscribe(first)
    model.subscribe((sender, info) => calls += "second " + info.action)
    model.addPage(new RecordingPage("b"))
    // Handlers run in subscription order, and once first is unsubscribed it receives no further
    // events.
    model.unsubscribe(first)
    model.clearPages()
    assertEquals(List("first PageInserted", "second PageInserted", "second PagesCleared"), calls.toList)
  }
}
