// Stand-in for Kawa 1.x (gnu.expr.Language), written from this project's callers.
package gnu.expr;

/** A language. Scheme is the only one here, so the default needs no keeping. */
public abstract class Language {
  public static void setDefaults(Language language) {
    // Scheme is the one language of this program: its procedures are static fields.
  }
}
