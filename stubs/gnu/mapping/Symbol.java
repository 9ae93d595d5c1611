// Stand-in for Kawa 1.x (gnu.mapping.Symbol), written from this project's callers.
package gnu.mapping;

/** A name. Symbols compare by identity, so one name must be one symbol (see SimpleSymbol). */
public abstract class Symbol {
  private final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
