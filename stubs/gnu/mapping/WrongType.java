// Stand-in for Kawa 1.x (gnu.mapping.WrongType), written from this project's callers.
package gnu.mapping;

/** An argument of the wrong type, naming the procedure and the argument's position. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argNo, Object value) {
    super("Argument " + (argNo > 0 ? "#" + argNo + " " : "") + "'" + value + "' to '" + procedure
        + "' has the wrong type (" + (value == null ? "null" : value.getClass().getName()) + ")", cause);
  }
}
