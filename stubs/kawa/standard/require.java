// Stand-in for Kawa 1.x (kawa.standard.require), written from this project's callers.
package kawa.standard;

/** Finds a module: its single instance, held in the module class's static field $instance. */
public class require {
  public static Object find(String className) {
    try {
      return Class.forName(className).getField("$instance").get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no module " + className, e);
    }
  }
}
