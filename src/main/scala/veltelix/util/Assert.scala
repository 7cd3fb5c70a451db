package veltelix.util

import veltelix.collections.CollectionHelper

object Assert {
  /**
   * Throws IllegalArgumentException naming the argument when the sequence is null or empty.
   */
  def notEmpty(seq: Seq[_], name: String) {
    if(CollectionHelper.isEmpty(seq))
      throw new IllegalArgumentException(name + " must not be empty")
  }
}
