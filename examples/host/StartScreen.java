// Starts one of the app's screens the way its host (App Inventor's runtime on a phone) does, then
// plays a person's actions on it, printing the screen after the start and after each action.
//
//   StartScreen <Screen> [start:<start value>] [tap:<Button>] [back] [link:<address>] ...
//
// tap:<Button> taps the screen's button of that name, back presses the back key, and link:<address>
// follows a link to that address in the screen's web viewer. An error dialog is printed when shown.
package host;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ViewComponent;
import com.google.appinventor.components.runtime.WebViewer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;

public class StartScreen {
  public static void main(String[] args) throws ReflectiveOperationException {
    if (args.length == 0) {
      System.err.println("usage: StartScreen <Screen> [start:<start value>] [tap:<Button>] [back] [link:<address>] ...");
      System.exit(2);
    }
    Form form = (Form) Class.forName("valvadex.ai_naseem.CUApp." + args[0]).getConstructor().newInstance();
    int next = 1;
    String startValue = null;
    if (args.length > 1 && args[1].startsWith("start:")) {
      startValue = args[next++].substring("start:".length());
    }
    form.start(startValue);
    print(form, startValue == null ? "started with no start value" : "started with the start value \"" + startValue + "\"");
    for (; next < args.length; next++) {
      String action = args[next];
      if (action.equals("back")) {
        form.onBackPressed();
      } else if (action.startsWith("tap:")) {
        ((Button) form.getClass().getField(action.substring("tap:".length())).get(form)).Click();
      } else if (action.startsWith("link:")) {
        webViewer(form).followLink(action.substring("link:".length()));
      } else {
        System.err.println("unknown action: " + action);
        System.exit(2);
      }
      print(form, "after " + action);
    }
  }

  private static WebViewer webViewer(ViewComponent component) {
    if (component instanceof WebViewer) {
      return (WebViewer) component;
    }
    for (ViewComponent child : component.getChildren()) {
      WebViewer found = webViewer(child);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Prints each component under its container, named by the screen's field that holds it. */
  private static void print(Form form, String when) throws IllegalAccessException {
    Map<Object, String> names = new IdentityHashMap<>();
    for (Field field : form.getClass().getFields()) {
      if (!Modifier.isStatic(field.getModifiers()) && ViewComponent.class.isAssignableFrom(field.getType())) {
        names.put(field.get(form), field.getName());
      }
    }
    names.put(form, form.getClass().getSimpleName());
    System.out.println("== " + form.getClass().getSimpleName() + ", " + when + " ==");
    print(form, names, "");
    System.out.println("screen " + (form.isFinished() ? "closed" : "open"));
    System.out.println();
  }

  private static void print(ViewComponent component, Map<Object, String> names, String indent) {
    StringBuilder line = new StringBuilder(indent + names.get(component) + " ("
        + (component instanceof Form ? "Form" : component.getClass().getSimpleName()) + ")");
    component.getProperties().forEach((property, value) -> line.append(' ').append(property).append('=').append(
        value instanceof String ? "\"" + ((String) value).replace("\n", "\\n").replace("\t", "\\t") + "\""
            : property.endsWith("Color") ? String.format("#%08X", value) : value));
    if (component instanceof WebViewer) {
      line.append(" showing=\"").append(((WebViewer) component).CurrentUrl()).append('"');
    }
    System.out.println(line);
    for (ViewComponent child : component.getChildren()) {
      print(child, names, indent + "  ");
    }
  }
}
