package veltelix.wizard

import scala.beans.{BeanProperty, BooleanBeanProperty}

/**
 * Event which is sent from the wizard containing the action depending information
 */
class PageEventInfo(@BeanProperty val action: PageEvent.Type, @BeanProperty val direction: PageDirection.Type) {
  /**
   * The underscore initializer leaves this false until it is set explicitly.
   */
  @BooleanBeanProperty var cancel: Boolean = _

  //constructor with default action and direction
  def this() = this(PageEvent.ActivatePage, PageDirection.Next)
}
