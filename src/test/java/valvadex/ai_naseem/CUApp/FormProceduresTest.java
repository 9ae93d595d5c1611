/*
 * Calls each screen's own procedures (environment lookup, binding, event dispatch, error
 * reporting, symbol joining) through the ModuleMethod fields the screen exposes. Each test starts
 * a screen, binds a Label under a made-up name, and binds a handler under that name joined to an
 * event name, as makeFullEventName joins them. It then fires the event directly or through
 * EventDispatcher. Calls go either straight to apply1 to apply4 or through the frame's
 * match-then-apply path, and the tests assert that both paths agree.
 */
package valvadex.ai_naseem.CUApp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valvadex.ai_naseem.CUApp.Host.printed;
import static valvadex.ai_naseem.CUApp.Host.start;
import static valvadex.ai_naseem.CUApp.Host.symbol;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each screen's own procedures, reached through its ModuleMethods and frame as the runtime reaches them. */
class FormProceduresTest {
  /**
   * JUnit makes a new test instance for each test method, so this list starts empty in every test,
   * and the final assertions see only that test's events.
   */
  private final List<Object> handled = new ArrayList<>();

  /** A handler as the blocks bind one: it records the arguments of each event it runs for. */
  private final Procedure recordingHandler = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      // List.of copies the argument array into a list, so the record compares by value against the
      // expected nested lists.
      handled.add(List.of(args));
      return null;
    }
  };

  /**
   * Every screen gets a start value with a title and an address around a bar, because WebView
   * shows an error dialog without the address, and that output would mix with what these tests
   * check.
   */
  private static Form started(Class<? extends Form> screen) throws Throwable {
    return start(screen, "Timetable | http://127.0.0.1:8080/timetable");
  }

  /**
   * The field name is the procedure's name as the screen's class holds it.
   */
  private static ModuleMethod procedure(Form screen, String name) throws ReflectiveOperationException {
    return (ModuleMethod) screen.getClass().getField(name).get(screen);
  }

  /** Calls a procedure as Kawa's call path does: the frame matches the arguments, then applies what it stored. */
  private static Object called(ModuleMethod method, Object... args) throws Throwable {
    // The frame stores the matched arguments in the call context and returns 0 on acceptance. Only
    // one or four arguments are handled: any other count, from two to three, indexes past args.
    CallContext ctx = CallContext.getInstance();
    int matched = args.length == 1 ? method.module.match1(method, args[0], ctx)
        : method.module.match4(method, args[0], args[1], args[2], args[3], ctx);
    assertEquals(0, matched, "the frame refused the call to " + method);
    return args.length == 1 ? method.module.apply1(method, ctx.value1)
        : method.module.apply4(method, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
  }

  @ParameterizedTest
  @ValueSource(classes = {EPay.class, ResultWeb.class, TelephoneDirectory.class, WebView.class})
  void lookupInFormEnvironmentTakesAnOptionalDefault(Class<? extends Form> type) throws Throwable {
    Form screen = started(type);
    ModuleMethod lookup = procedure(screen, "lookup$Mnin$Mnform$Mnenvironment");
    // Each screen binds itself under its class's simple name. A missing name gives #f with one
    // argument, or the caller's default with two.
    assertSame(screen, lookup.apply1(symbol(type.getSimpleName())));
    assertSame(screen, lookup.apply2(symbol(type.getSimpleName()), "default"));
    assertSame(Boolean.FALSE, lookup.apply1(symbol("NoSuchComponent")));
    assertEquals("default", lookup.apply2(symbol("NoSuchComponent"), "default"));
    // Zero or three arguments fall outside the procedure's one-to-two range and throw.
    assertThrows(IllegalArgumentException.class, lookup::apply0);
    assertThrows(IllegalArgumentException.class, () -> lookup.apply3(symbol("Probe"), "default", "more"));
  }

  @ParameterizedTest
  @ValueSource(classes = {EPay.class, ResultWeb.class, TelephoneDirectory.class, WebView.class})
  void dispatchEventRunsOnlyTheHandlerOfTheComponentBoundToTheName(Class<? extends Form> type) throws Throwable {
    Form screen = started(type);
    ModuleMethod bind = procedure(screen, "add$Mnto$Mnform$Mnenvironment");
    ModuleMethod dispatch = procedure(screen, "dispatchEvent");
    Label probe = new Label(screen);
    // The handler is bound under "Probe$Ping", the name dispatchEvent builds from the component
    // name and the event name.
    bind.apply2(symbol("Probe"), probe);
    bind.apply2(symbol("Probe$Ping"), recordingHandler);

    assertSame(Boolean.TRUE, dispatch.apply4(probe, "Probe", "Ping", new Object[] {"hello"}));
    // This Label is not the one bound to "Probe", so the handler is not run and the result is #f.
    // That is why "other" never appears in handled.
    assertSame(Boolean.FALSE, dispatch.apply4(new Label(screen), "Probe", "Ping", new Object[] {"other"}));
    // This is the same call made through the frame. It must give the same result and record
    // "matched" after "hello".
    assertSame(Boolean.TRUE, called(dispatch, probe, "Probe", "Ping", new Object[] {"matched"}));
    assertEquals(List.of(List.of("hello"), List.of("matched")), handled);
  }

  @ParameterizedTest
  @ValueSource(classes = {EPay.class, ResultWeb.class, TelephoneDirectory.class, WebView.class})
  void dispatchEventDropsTheRegistrationOfANameNoLongerBound(Class<? extends Form> type) throws Throwable {
    Form screen = started(type);
    Label gone = new Label(screen);
    // "Gone" is registered for Ping before anything is bound to that name, so the form's
    // dispatchEvent finds no component for it and reports false.
    EventDispatcher.registerEventForDelegation(screen, "Gone", "Ping");
    assertFalse(EventDispatcher.dispatchEvent(gone, "Ping"));

    ModuleMethod bind = procedure(screen, "add$Mnto$Mnform$Mnenvironment");
    bind.apply2(symbol("Gone"), gone);
    bind.apply2(symbol("Gone$Ping"), recordingHandler);
    // Binding the name afterwards does not bring the event back: no name is registered any more,
    // so the handler never runs and handled stays empty.
    assertFalse(EventDispatcher.dispatchEvent(gone, "Ping"));
    assertEquals(List.of(), handled);
  }

  @ParameterizedTest
  @ValueSource(classes = {EPay.class, ResultWeb.class, TelephoneDirectory.class, WebView.class})
  void aFailingHandlerShowsTheErrorDialogAndSendErrorReachesTheCompanion(Class<? extends Form> type)
      throws Throwable {
    Form screen = started(type);
    ModuleMethod bind = procedure(screen, "add$Mnto$Mnform$Mnenvironment");
    Label probe = new Label(screen);
    bind.apply2(symbol("Probe"), probe);
    bind.apply2(symbol("Probe$Ping"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new IllegalStateException("the handler broke");
      }
    });
    // The failing handler's exception becomes the error dialog printed to System.out, and dispatch
    // returns #f. printed swaps System.out only while the action runs.
    String shown = printed(() -> assertSame(Boolean.FALSE,
        procedure(screen, "dispatchEvent").apply4(probe, "Probe", "Ping", new Object[0])));
    assertTrue(shown.contains("[error dialog] Runtime Error: the handler broke [End Application]"), shown);

    // The exception procedure is reached through the frame with one argument, and prints the same
    // dialog as a failing handler.
    shown = printed(() -> called(procedure(screen, "process$Mnexception"), new IllegalStateException("caught")));
    assertTrue(shown.contains("[error dialog] Runtime Error: caught [End Application]"), shown);

    // The message goes to RetValManager.sendError, which prints it with an "error: " prefix.
    shown = printed(() -> procedure(screen, "send$Mnerror").apply1("the blocks broke"));
    assertTrue(shown.contains("error: the blocks broke"), shown);
  }

  @ParameterizedTest
  @ValueSource(classes = {EPay.class, ResultWeb.class, TelephoneDirectory.class, WebView.class})
  void symbolAppendJoinsSymbolsAndRefusesOtherArguments(Class<? extends Form> type) throws Throwable {
    Method append = type.getMethod("symbolAppend", Object[].class);
    // The cast to Object passes the array as the single varargs parameter instead of spreading it.
    // SimpleSymbol.valueOf interns, so the joined symbol is the same object as symbol("abc").
    assertSame(symbol("abc"), append.invoke(null, (Object) new Object[] {symbol("a"), symbol("bc")}));
    // Reflection wraps whatever symbolAppend throws for a string argument, so the check that
    // follows reads the cause.
    InvocationTargetException refused = assertThrows(InvocationTargetException.class,
        () -> append.invoke(null, (Object) new Object[] {symbol("a"), "bc"}));
    // EPay's own code casts without wrapping the failure in a WrongType, as the other screens do.
    assertEquals(type == EPay.class ? ClassCastException.class : WrongType.class, refused.getCause().getClass());
  }
}
