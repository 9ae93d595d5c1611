// Stand-in for Kawa 1.x (gnu.mapping.Values), written from this project's callers.
package gnu.mapping;

import gnu.lists.Consumer;

/** Several results at once; empty is the result of a procedure that returns nothing. */
public class Values {
  public static final Values empty = new Values();

  private final Object[] values;

  private Values(Object... values) {
    this.values = values;
  }

  /** Writes a result to a consumer: each of several values, or the one value. */
  public static void writeValues(Object value, Consumer out) {
    if (value instanceof Values) {
      for (Object each : ((Values) value).values) {
        out.writeObject(each);
      }
    } else {
      out.writeObject(value);
    }
  }
}
