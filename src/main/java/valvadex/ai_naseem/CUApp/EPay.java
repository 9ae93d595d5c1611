/*
 * Defines an App Inventor screen whose only component is a `WebViewer` sized to fill the screen
 * and pointed at a fixed home URL. `run(CallContext)` resets the form's state and queues work:
 * form properties and the `WebViewer` are applied at once when the runtime is in REPL mode, and
 * otherwise recorded in list fields. `$define` calls `run()`, then drains those lists in order,
 * registering events, creating global variables, forcing deferred thunks, and building components
 * in three passes. The form environment links these steps: components are found there by name, and
 * event dispatch uses it to match a firing component to its handler. Kawa calls reach the instance
 * methods through `EPay$frame` by selector number.
 */
package valvadex.ai_naseem.CUApp;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class EPay extends Form implements Runnable {
  /**
   * Cleared by `run(CallContext)` and set to the current instance only after `$define` has run it.
   */
  public static EPay EPay;

  /**
   * These four static thunks stay null until an `EPay` is constructed; each new instance replaces
   * them with methods bound to its own frame.
   */
  static ModuleMethod nullValueThunk = null;

  static ModuleMethod setFormPropertiesThunk = null;

  static ModuleMethod webViewerInReplThunk = null;

  static ModuleMethod webViewerThunk = null;

  /**
   * Each symbol below is resolved through `readResolve`, so it is the shared instance for its name
   * and compares by identity with symbols the runtime creates for the same name.
   */
  static final SimpleSymbol lookupHandlerSymbol;

  static final SimpleSymbol dispatchEventSymbol;

  static final SimpleSymbol sendErrorSymbol;

  static final SimpleSymbol addToFormDoAfterCreationSymbol;

  static final SimpleSymbol addToGlobalVarsSymbol;

  static final SimpleSymbol addToComponentsSymbol;

  static final SimpleSymbol addToEventsSymbol;

  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;

  static final SimpleSymbol isBoundInFormEnvironmentSymbol;

  static final SimpleSymbol lookupInFormEnvironmentSymbol;

  static final SimpleSymbol addToFormEnvironmentSymbol;

  static final SimpleSymbol androidLogFormSymbol;

  static final FString webViewerTypeName;

  static final SimpleSymbol HomeUrlSymbol;

  static final SimpleSymbol WidthSymbol;

  static final SimpleSymbol numberSymbol;

  /**
   * Used as both the `Height` and `Width` value of `WebViewer1`.
   */
  static final IntNum fillParent;

  static final SimpleSymbol HeightSymbol;

  static final SimpleSymbol WebViewer1Symbol;

  /**
   * Holds the same class name as `webViewerTypeName`; this copy is passed to
   * `addComponentWithinRepl`, the other to `addToComponents`.
   */
  static final FString webViewerReplTypeName;

  static final SimpleSymbol booleanSymbol;

  static final SimpleSymbol TitleVisibleSymbol;

  static final SimpleSymbol TitleSymbol;

  static final SimpleSymbol textSymbol;

  static final SimpleSymbol AppNameSymbol;

  static final SimpleSymbol theNullValueSymbol;

  static final SimpleSymbol getMessageSymbol;

  static final SimpleSymbol EPaySymbol;

  /**
   * Assigned `FALSE` in `run(CallContext)` and not read anywhere else in this class.
   */
  public Boolean $Stdebug$Mnform$St;

  public WebViewer WebViewer1;

  /**
   * The four list fields below are built by consing onto the front, so they hold entries newest
   * first; `$define` reverses three of them to restore registration order.
   */
  public LList components$Mnto$Mncreate;

  public LList events$Mnto$Mnregister;

  public LList form$Mndo$Mnafter$Mncreation;

  public Environment form$Mnenvironment;

  public Symbol form$Mnname$Mnsymbol;

  public Environment global$Mnvar$Mnenvironment;

  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * The `ModuleMethod` fields below let Kawa code call the matching instance methods; each one
   * carries the selector number that `EPay$frame` switches on.
   */
  public final ModuleMethod android$Mnlog$Mnform;

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnevents;

  public final ModuleMethod add$Mnto$Mncomponents;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public final ModuleMethod send$Mnerror;

  public final ModuleMethod process$Mnexception;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod lookup$Mnhandler;

  public final ModuleMethod $define;

  static {
    try {
      // Any failure while building these constants is rethrown unchecked from the static
      // initializer.
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
      HomeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WidthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      fillParent = IntNum.make(-2);
      HeightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      WebViewer1Symbol = (SimpleSymbol) new SimpleSymbol("WebViewer1").readResolve();
      webViewerReplTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      TitleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TitleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      AppNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      EPaySymbol = (SimpleSymbol) new SimpleSymbol("EPay").readResolve();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Must run before `$define` processes its lists, because it empties those lists and recreates
   * both environments, discarding anything registered earlier.
   */
  public final void run(CallContext ctx) throws Throwable {
    Consumer result = ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol, and the global-variable environment
    // gets that name plus "-global-vars", giving "EPay-global-vars".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(EPaySymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(EPaySymbol), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    EPay = null;
    form$Mnname$Mnsymbol = EPaySymbol;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Any value other than `Boolean.FALSE` counts as REPL mode.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the form properties are applied immediately, and the last result is written
      // to the caller's consumer.
      runtime.setAndCoerceProperty$Ex(EPaySymbol, AppNameSymbol, "CUApp", textSymbol);
      runtime.setAndCoerceProperty$Ex(EPaySymbol, TitleSymbol, "EPay", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(EPaySymbol, TitleVisibleSymbol, Boolean.FALSE, booleanSymbol), result);
    } else
      addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
    WebViewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(EPaySymbol, webViewerReplTypeName, WebViewer1Symbol, webViewerInReplThunk), result);
    else
      addToComponents(EPaySymbol, webViewerTypeName, WebViewer1Symbol, webViewerThunk);
    runtime.initRuntime();
  }

  /**
   * Sets `AppName`, `Title` and `TitleVisible` on the form, returning the result of the last
   * setter.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(EPaySymbol, AppNameSymbol, "CUApp", textSymbol);
    runtime.setAndCoerceProperty$Ex(EPaySymbol, TitleSymbol, "EPay", textSymbol);
    return runtime.setAndCoerceProperty$Ex(EPaySymbol, TitleVisibleSymbol, Boolean.FALSE, booleanSymbol);
  }

  /**
   * Outside the REPL, the `WebViewer` is sized to its parent in both dimensions and given its home
   * URL; this is queued as the component's init thunk.
   */
  static Object setWebViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WebViewer1Symbol, HeightSymbol, fillParent, numberSymbol);
    runtime.setAndCoerceProperty$Ex(WebViewer1Symbol, WidthSymbol, fillParent, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(WebViewer1Symbol, HomeUrlSymbol, "https://203.0.113.7/mobile/epay/epaymenu", textSymbol);
  }

  /**
   * Same settings as `setWebViewerProperties`, handed to `addComponentWithinRepl` when the REPL is
   * active.
   */
  static Object setWebViewerPropertiesInRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WebViewer1Symbol, HeightSymbol, fillParent, numberSymbol);
    runtime.setAndCoerceProperty$Ex(WebViewer1Symbol, WidthSymbol, fillParent, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(WebViewer1Symbol, HomeUrlSymbol, "https://203.0.113.7/mobile/epay/epaymenu", textSymbol);
  }

  /**
   * Has an empty body, so the messages callers build for it go nowhere.
   */
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    // The message is formatted before the binding is made, so it costs a format call even though
    // `androidLogForm` discards it.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    // A later call with the same name replaces the earlier binding; `$define` relies on this to
    // bind each component under its own name.
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // A null environment is treated as unbound, so the caller's default comes back instead of a
    // failure.
    boolean bound = form$Mnenvironment != null && form$Mnenvironment.isBound(name);
    return bound ? form$Mnenvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Stores a (component . event) pair at the front; adding `(A, x)` and then `(B, y)` gives `((B
    // . y) (A . x))`.
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Each entry is the list (container type name thunk), which `$define` reads back with `car`,
    // `cadr`, `caddr` and `cadddr`.
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk)
      , components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valueThunk) {
    // Each entry is (var thunk); `$define` later calls the thunk and binds its result under `var`.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // Entries are forced in registration order by `$define`, after the global variables exist.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // Sends the error's string form, or null for a null error.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex) {
    try {
      // Reads and calls the object's `getMessage` member through Kawa's named-part lookup.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      // Shows a runtime error alert with an "End Application" button, titled with the error type
      // for a `YailRuntimeError` and "Runtime Error" otherwise.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
        ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true only when a handler ran without throwing; a handler failure is logged, reported
   * through `processException`, and gives false.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    // A component name missing from the form environment has its delegation removed, so later
    // events for that name stop reaching this form.
    if (isBoundInFormEnvironment(registeredObject)) {
      // Identity check: an event is handled only if the object bound under the name is the
      // component that fired it; otherwise this returns false without unregistering.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The event arguments are turned into a Scheme list and spread as the handler's
          // parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Builds the handler name with `makeFullEventName` and looks it up; when no handler is bound
    // the result is `Boolean.FALSE`.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
      componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Builds the whole screen: state set up by `run()` is consumed here in a fixed order, and each
   * later step needs the bindings made by the steps before it.
   */
  @Override
  public void $define() {
    try {
      // Scheme has to be the default language before `run()` evaluates any runtime calls.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception escaping `run()` is reported through `processException`, and setup still
        // continues with whatever had been registered.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      EPay = this;
      // Binding the form under its own symbol lets the component pass find `EPay` as a container
      // at its `lookupInFormEnvironment` call.
      addToFormEnvironment(EPaySymbol, this);
      // The events list is walked without reversing, so events are registered newest first.
      for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Added last, so after the reverse below `*the-null-value*` is bound after every other
        // global; its thunk returns null.
        addToGlobalVars(theNullValueSymbol, nullValueThunk);
        LList varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
        for (Object pairs = varValPairs; pairs != LList.Empty; pairs = ((Pair) pairs).getCdr()) {
          Object varVal = ((Pair) pairs).getCar();
          Object var = lists.car.apply1(varVal);
          Object valueThunk = lists.cadr.apply1(varVal);
          // Each thunk is called now, and only its result is stored in the global-variable
          // environment.
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valueThunk));
        }
        for (Object thunks = lists.reverse(form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          // `force` evaluates each deferred `Promise`, which for a non-REPL run applies the form
          // properties.
          misc.force(((Pair) thunks).getCar());
        }
        // Reversed so components are created in registration order, which lets a container
        // registered before its children exist when they look it up.
        LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
        // First pass: create each component inside its container and bind it to a field and the form environment
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // When the container name is unbound, this lookup yields `Boolean.FALSE`, and that
          // becomes the constructor argument.
          Object componentContainer = lookupInFormEnvironment((Symbol) containerName);
          // Constructs the class named by the type string, passing the container object to its
          // constructor.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new component in the instance field of the same name, such as `WebViewer1`,
          // which the third pass reads back.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Second pass: run each component's property initializer
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A `Boolean.FALSE` thunk marks a component with no properties to set.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Third pass: let each component finish its initialization
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Runs only after every component has been created and had its properties set.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
        return;
      } catch (YailRuntimeError exception) {
        // Only `YailRuntimeError` is reported through the alert here; any other throwable is
        // rethrown unchecked by the outer handler.
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol, so `a` and `b` give `ab`; any element
   * that is not a `Symbol` throws `ClassCastException`.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(argsArray, 0);
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      // Consing onto the front reverses the order; the `reverseInPlace` below restores it before
      // joining.
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) joined);
  }

  static Object nullThunk() {
    return null;
  }

  /**
   * Builds the frame and one `ModuleMethod` per selector; the numbers must match the cases in
   * `EPay$frame`.
   */
  public EPay() {
    ModuleInfo.register(this);
    // The frame must point back to this instance before any of the methods below can be called.
    EPay$frame frame = new EPay$frame();
    frame.main = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    // Selector 3 serves both one- and two-argument lookups; no method uses selector 4.
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
    // Selectors 15 and 17–19 have no name; they are used only as thunks stored in the static
    // fields.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime2974153273895649417.scm:552");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 16, "$define", 0);
    setFormPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    webViewerInReplThunk = new ModuleMethod(frame, 18, null, 0);
    webViewerThunk = new ModuleMethod(frame, 19, null, 0);
  }

  /**
   * Uses `Boolean.FALSE` as the default, so callers such as `dispatchEvent` get a non-null value
   * for unbound names.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public void run() {
    CallContext ctx = CallContext.getInstance();
    Consumer consumer = ctx.consumer;
    // Values that `run(ctx)` writes are discarded during the run; the saved consumer is handed to
    // `runCleanup` with any throwable caught.
    ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(ctx);
      error = null;
    } catch (Throwable thrown) {
      error = thrown;
    }
    ModuleBody.runCleanup(ctx, error, consumer);
  }

  // Throws any Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable propagates unchanged; callers
    // write `throw rethrow(x)` so the compiler treats the call as ending the path.
    throw (T) thrown;
  }
}
