package veltelix.wizard

import veltelix.util.StringHelper._

/**
 * This Exception is used to cancel the page-change
 */
class ChangePageException(message: String) extends Exception(message) {

  //constructor without a message, uses an empty one
  def this() = this(EMPTY)

}
