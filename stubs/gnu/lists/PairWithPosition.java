// Stand-in for Kawa 1.x (gnu.lists.PairWithPosition), written from this project's callers.
package gnu.lists;

/** A pair read from a source file. Nothing here reports source positions, so none is kept. */
public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String file, int position) {
    return new PairWithPosition(car, cdr);
  }
}
