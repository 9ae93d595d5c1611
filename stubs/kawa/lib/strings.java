// Stand-in for Kawa 1.x (kawa.lib.strings), written from this project's callers.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/** string-append, as a method and as a procedure that takes any number of strings. */
public class strings {
  private static final ModuleBody frame = new ModuleBody() {
    @Override
    public Object applyN(ModuleMethod method, Object[] args) {
      return stringAppend(args);
    }
  };

  public static final ModuleMethod string$Mnappend = new ModuleMethod(frame, 1, "string-append", -4096);

  public static FString stringAppend(Object... strings) {
    StringBuilder text = new StringBuilder();
    for (Object string : strings) {
      text.append((CharSequence) string);
    }
    return new FString(text.toString());
  }
}
