package veltelix.util

/**
 * Base of the library's enumerations; X.Type is the type of one value of X.
 */
abstract class Enum extends Enumeration {
  type Type = Value
}
