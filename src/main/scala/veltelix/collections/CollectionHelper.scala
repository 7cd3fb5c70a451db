package veltelix.collections

object CollectionHelper {
  /**
   * True for a null or empty sequence.
   */
  def isEmpty(seq: Seq[_]): Boolean = seq == null || seq.isEmpty
}
