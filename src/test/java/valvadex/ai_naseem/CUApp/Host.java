package valvadex.ai_naseem.CUApp;

import com.google.appinventor.components.runtime.Form;
import gnu.mapping.SimpleSymbol;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.function.Executable;

/** Starts screens as their host does, and reads what the host printed. */
final class Host {
  static <T extends Form> T start(Class<T> screen, String startValue) throws ReflectiveOperationException {
    T form = screen.getConstructor().newInstance();
    form.start(startValue);
    return form;
  }

  /** What the stand-ins printed (the error dialog, the companion's error channel) while it ran. */
  static String printed(Executable action) throws Throwable {
    PrintStream out = System.out;
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    System.setOut(new PrintStream(text, true));
    try {
      action.execute();
    } finally {
      System.setOut(out);
    }
    return text.toString();
  }

  static SimpleSymbol symbol(String name) {
    return SimpleSymbol.valueOf(name);
  }
}
