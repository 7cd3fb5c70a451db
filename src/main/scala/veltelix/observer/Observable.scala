package veltelix.observer

import scala.collection.mutable.ListBuffer

/**
 * Keeps handlers of (sender, arg) and calls each, in the order subscribed, with itself as sender.
 */
trait Observable[T] {
  private val handlers = ListBuffer[(this.type, T) => Unit]()

  def subscribe(handler: (this.type, T) => Unit) {
    handlers += handler
  }

  def unsubscribe(handler: (this.type, T) => Unit) {
    handlers -= handler
  }

  protected def notifyObservers(arg: T) {
    handlers.foreach(_(this, arg))
  }
}
