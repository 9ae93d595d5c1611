// Stand-in for Kawa 1.x (gnu.mapping.Values), written from this project's callers.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple results; empty, the result of a procedure that returns nothing, is the only one used here. */
public class Values {
  public static final Values empty = new Values();

  private Values() {
  }

  /** Writes a result to a consumer; the empty result writes nothing. */
  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
