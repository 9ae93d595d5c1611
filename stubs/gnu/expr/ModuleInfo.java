// Stand-in for Kawa 1.x (gnu.expr.ModuleInfo), written from this project's callers.
package gnu.expr;

/** Kawa's table of instantiated modules. Nothing in this program looks a module up in it. */
public class ModuleInfo {
  public static void register(Object instance) {
    // No table to keep: modules are found with kawa.standard.require.find.
  }
}
