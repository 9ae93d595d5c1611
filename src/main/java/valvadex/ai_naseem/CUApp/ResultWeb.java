/*
 * Builds one App Inventor screen by driving the Kawa Scheme runtime from Java. run(CallContext)
 * resets the shared state, makes the form and global-variable environments, and either applies
 * form and WebViewer1 properties at once (REPL) or queues them. $define runs that body, then
 * drains the queues in a fixed order: events, global variables, deferred thunks, component
 * construction, property thunks, Initialize. Procedure objects built in the constructor route
 * Scheme calls back through ResultWeb$frame. dispatchEvent later finds handlers by name in the
 * form environment.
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
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class ResultWeb extends Form implements Runnable {
  /**
   * run clears this static handle to null, and $define sets it to the instance once the body has
   * run.
   */
  public static ResultWeb ResultWeb;

  /**
   * The four thunk fields are static and reassigned by each constructor call, so after
   * construction they point at the frame of the most recently built instance.
   */
  static ModuleMethod nullValueThunk = null;

  static ModuleMethod formPropertiesThunk = null;

  static ModuleMethod webViewerReplThunk = null;

  static ModuleMethod webViewerThunk = null;

  /**
   * These symbols name Scheme procedures, properties, property types and components; the static
   * block fills each one in once.
   */
  static final SimpleSymbol SYM_LOOKUP_HANDLER;

  static final SimpleSymbol SYM_DISPATCH_EVENT;

  static final SimpleSymbol SYM_SEND_ERROR;

  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;

  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;

  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;

  static final SimpleSymbol SYM_ADD_TO_EVENTS;

  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;

  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;

  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;

  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;

  static final SimpleSymbol SYM_ANDROID_LOG_FORM;

  /**
   * Type name used when WebViewer1 is queued for creation; the _REPL copy is the one handed to
   * addComponentWithinRepl.
   */
  static final FString WEB_VIEWER_CLASS;

  static final SimpleSymbol SYM_HOME_URL;

  static final SimpleSymbol SYM_WIDTH;

  static final SimpleSymbol SYM_NUMBER;

  static final IntNum LENGTH_FILL_PARENT;

  static final SimpleSymbol SYM_HEIGHT;

  static final SimpleSymbol SYM_WEB_VIEWER1;

  static final FString WEB_VIEWER_CLASS_REPL;

  static final SimpleSymbol SYM_BOOLEAN;

  static final SimpleSymbol SYM_TITLE_VISIBLE;

  static final SimpleSymbol SYM_TITLE;

  static final SimpleSymbol SYM_TEXT;

  static final SimpleSymbol SYM_APP_NAME;

  static final SimpleSymbol SYM_THE_NULL_VALUE;

  static final SimpleSymbol SYM_GET_MESSAGE;

  static final SimpleSymbol SYM_RESULT_WEB;

  public Boolean $Stdebug$Mnform$St;
  public WebViewer WebViewer1;
  /**
   * The pending lists grow by consing, so the newest entry is first. $define reverses the
   * component, global-variable and after-creation lists to restore insertion order, but walks
   * events newest first.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Binds the symbol names of the form and its components to their objects. run creates it, and
   * lookups and dispatchEvent consult it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * These procedure objects expose the methods below to Scheme; each wraps the shared frame with
   * its own selector.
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

  static
  {
    try
    {
      // readResolve returns the interned symbol for each name, so these are identical to symbols
      // of the same name made elsewhere.
      SYM_LOOKUP_HANDLER = ((SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve());
      SYM_DISPATCH_EVENT = ((SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve());
      SYM_SEND_ERROR = ((SimpleSymbol)new SimpleSymbol("send-error").readResolve());
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = ((SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve());
      SYM_ADD_TO_GLOBAL_VARS = ((SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve());
      SYM_ADD_TO_COMPONENTS = ((SimpleSymbol)new SimpleSymbol("add-to-components").readResolve());
      SYM_ADD_TO_EVENTS = ((SimpleSymbol)new SimpleSymbol("add-to-events").readResolve());
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = ((SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve());
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = ((SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve());
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = ((SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve());
      SYM_ADD_TO_FORM_ENVIRONMENT = ((SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve());
      SYM_ANDROID_LOG_FORM = ((SimpleSymbol)new SimpleSymbol("android-log-form").readResolve());
      WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_HOME_URL = ((SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve());
      SYM_WIDTH = ((SimpleSymbol)new SimpleSymbol("Width").readResolve());
      SYM_NUMBER = ((SimpleSymbol)new SimpleSymbol("number").readResolve());
      LENGTH_FILL_PARENT = IntNum.make(-2);
      SYM_HEIGHT = ((SimpleSymbol)new SimpleSymbol("Height").readResolve());
      SYM_WEB_VIEWER1 = ((SimpleSymbol)new SimpleSymbol("WebViewer1").readResolve());
      WEB_VIEWER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_BOOLEAN = ((SimpleSymbol)new SimpleSymbol("boolean").readResolve());
      SYM_TITLE_VISIBLE = ((SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve());
      SYM_TITLE = ((SimpleSymbol)new SimpleSymbol("Title").readResolve());
      SYM_TEXT = ((SimpleSymbol)new SimpleSymbol("text").readResolve());
      SYM_APP_NAME = ((SimpleSymbol)new SimpleSymbol("AppName").readResolve());
      SYM_THE_NULL_VALUE = ((SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve());
      SYM_GET_MESSAGE = ((SimpleSymbol)new SimpleSymbol("getMessage").readResolve());
      SYM_RESULT_WEB = ((SimpleSymbol)new SimpleSymbol("ResultWeb").readResolve());
    }
    catch (Throwable t)
    {
      // Any failure while building the constants is rethrown unchecked and aborts class
      // initialization.
      throw sneakyThrow(t);
    }
  }

  public ResultWeb() {
    ModuleInfo.register(this);

    // One frame serves every procedure object; linking it back to this instance lets its selector
    // switch reach these methods.
    ResultWeb$frame frame = new ResultWeb$frame();
    frame.resultWeb = this;
    // Each selector number must match the case that handles it in ResultWeb$frame.
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, SYM_ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, SYM_ADD_TO_EVENTS, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, SYM_ADD_TO_COMPONENTS, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, SYM_ADD_TO_GLOBAL_VARS, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    send$Mnerror = new ModuleMethod(frame, 11, SYM_SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 13, SYM_DISPATCH_EVENT, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, SYM_LOOKUP_HANDLER, 8194);
    // This unnamed thunk's selector calls nullValue; $define binds it to *the-null-value*.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime2974153273895649417.scm:552");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 16, "$define", 0);
    // Selector 17 sets the form properties; 18 and 19 set WebViewer1 properties for the REPL and
    // normal paths respectively.
    formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    webViewerReplThunk = new ModuleMethod(frame, 18, null, 0);
    webViewerThunk = new ModuleMethod(frame, 19, null, 0);
  }

  /**
   * Sets AppName, Title and TitleVisible, each coerced to the named type, and returns only the
   * last call's result. Outside the REPL this runs when $define forces the queued Promise.
   */
  static Object setFormProperties() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(SYM_RESULT_WEB,SYM_APP_NAME,"CUApp",SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_RESULT_WEB,SYM_TITLE,"ResultWeb",SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_RESULT_WEB,SYM_TITLE_VISIBLE,Boolean.FALSE,SYM_BOOLEAN);
  }

  /**
   * Makes WebViewer1 fill its parent in both dimensions and sets its start page; this is the thunk
   * given to addComponentWithinRepl.
   */
  static Object setWebViewerPropertiesForRepl() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1,SYM_HEIGHT,LENGTH_FILL_PARENT,SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1,SYM_WIDTH,LENGTH_FILL_PARENT,SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1,SYM_HOME_URL,"https://203.0.113.7/mobile/result/resultform",SYM_TEXT);
  }

  /**
   * Sets the same three properties for normal startup; it runs as the init thunk in the second
   * component pass of $define.
   */
  static Object setWebViewerProperties() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1,SYM_HEIGHT,LENGTH_FILL_PARENT,SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1,SYM_WIDTH,LENGTH_FILL_PARENT,SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1,SYM_HOME_URL,"https://203.0.113.7/mobile/result/resultform",SYM_TEXT);
  }

  /**
   * Every logging call in this class ends here, and the body discards the message.
   */
  public void androidLogForm(Object message)
  {
  }

  /**
   * Logs first, then binds the symbol in the form environment, which run must already have
   * created.
   */
  public void addToFormEnvironment(Symbol symbol, Object object)
  {
    androidLogForm(Format.formatToString(0,"Adding ~A to env ~A with value ~A",symbol,this.form$Mnenvironment,object));
    form$Mnenvironment.put(symbol,object);
  }

  /**
   * An unbound name yields Boolean.FALSE, the Scheme false value.
   */
  public Object lookupInFormEnvironment(Symbol symbol)
  {
    return lookupInFormEnvironment(symbol,false);
  }

  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue)
  {
    // Falls back to the default when there is no environment or the name is unbound
    return form$Mnenvironment != null && form$Mnenvironment.isBound(symbol) ? form$Mnenvironment.get(symbol) : defaultValue;
  }

  /**
   * Unlike the lookup above, this has no check for a missing environment, so it needs run to have
   * created one.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol)
  {
    return form$Mnenvironment.isBound(symbol);
  }

  public void addToGlobalVarEnvironment(Symbol symbol, Object object)
  {
    androidLogForm(Format.formatToString(0,"Adding ~A to env ~A with value ~A",symbol,this.global$Mnvar$Mnenvironment,object));
    global$Mnvar$Mnenvironment.put(symbol,object);
  }

  /**
   * Records a (component . event) pair, which $define later registers for event delegation.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname)
  {
    events$Mnto$Mnregister=lists.cons(lists.cons(component$Mnname,event$Mnname),events$Mnto$Mnregister);
  }

  /**
   * Queues a four-item descriptor of container name, type, component name and init thunk. $define
   * reads the items back by position with car, cadr, caddr and cadddr, so this order must hold.
   */
  public void addToComponents(Object component$Mncontainer$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk)
  {
    components$Mnto$Mncreate=lists.cons(LList.list4(component$Mncontainer$Mnname,component$Mntype,component$Mnname,init$Mnthunk),components$Mnto$Mncreate);
  }

  /**
   * Queues a (name thunk) list; $define calls the thunk and binds its result in the
   * global-variable environment.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk)
  {
    global$Mnvars$Mnto$Mncreate=lists.cons(LList.list2(var,val$Mnthunk),global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define forces these after global variables are bound and before any component exists. Outside
   * the REPL, run queues the form-property Promise here.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    form$Mndo$Mnafter$Mncreation=lists.cons(thunk,form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the error's text, or null for a null error, to RetValManager.
   */
  public void sendError(Object error)
  {
    RetValManager.sendError((error == null?null:error.toString()));
  }

  /**
   * Calls getMessage on the object through GetNamedPart, so any object with that method works. The
   * message goes to RuntimeErrorAlert along with the YailRuntimeError's error type (Runtime Error
   * for other objects) and End Application.
   */
  public void processException(Object ex)
  {
    try
    {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex,SYM_GET_MESSAGE));
      RuntimeErrorAlert.alert(this,message == null ? null : message.toString(),ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error","End Application");
    }
    catch (Throwable t)
    {
      // Failures while reporting are rethrown unchecked rather than swallowed.
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    boolean result = false;

    // The handler runs only when the name is bound to this very component instance, compared by
    // identity. A name bound to another object returns false with nothing else done.
    SimpleSymbol componentSymbol=misc.string$To$Symbol(componentName);
      if(isBoundInFormEnvironment(componentSymbol))
      {
        if(lookupInFormEnvironment(componentSymbol) == component)
        {
          Object handler = lookupHandler(componentName, eventName);
          try
          {
            // The Java argument array becomes a Scheme list, so the handler receives the event
            // values as separate parameters.
            Scheme.apply.apply2(handler,LList.makeList(args,0));
            // The result is true only if the handler returned without throwing. A thrown error is
            // logged, printed and shown through processException, and false is returned.
            result = true;

          }catch(Throwable t)
          {
            androidLogForm(t.getMessage());
            t.printStackTrace();
            processException(t);
          }
        }
      } else
          {
            // A component name missing from the form environment makes the dispatcher stop
            // delegating this event to this form.
            EventDispatcher.unregisterEventForDelegation(this,componentName,eventName);
          }
    return result;
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Null names are passed on as null rather than as text; an unbound handler name yields
    // Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null?null:componentName.toString()),(eventName == null?null:eventName.toString()))));
  }

  public final void run(CallContext $ctx) throws Throwable
  {
    Consumer $result = $ctx.consumer;
    // The runtime module is found and run here and again after the state reset below; a found
    // module that is not Runnable becomes a WrongType.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try
    {
      runtimeRunnable = (Runnable) runtimeModule;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Each run makes fresh environments: the form one is named after the form symbol, and the
    // global one adds a suffix, giving ResultWeb-global-vars.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_RESULT_WEB));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_RESULT_WEB),"-global-vars");
    global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null?null:globalVarsName.toString()));
    // This resets the state that $define drains; the queues must be empty before the calls below
    // add to them.
    ResultWeb = null;
    form$Mnname$Mnsymbol = SYM_RESULT_WEB;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try
    {
      runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    runtimeRunnableAgain.run();
    // Any value other than Boolean.FALSE, null included, selects the REPL branch, which applies
    // the properties now and writes the last result to the consumer. Otherwise the thunk is
    // wrapped in a Promise and forced during $define.
    if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(SYM_RESULT_WEB,SYM_APP_NAME,"CUApp",SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_RESULT_WEB,SYM_TITLE,"ResultWeb",SYM_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_RESULT_WEB,SYM_TITLE_VISIBLE,Boolean.FALSE,SYM_BOOLEAN),$result);
    } else
      {
        addToFormDoAfterCreation(new Promise(formPropertiesThunk));
      }
    WebViewer1=null;
    // In the REPL, WebViewer1 is added at once; otherwise it is queued with the normal-path thunk
    // and built by the component passes in $define.
    if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St!=Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_RESULT_WEB,WEB_VIEWER_CLASS_REPL,SYM_WEB_VIEWER1,webViewerReplThunk),$result);
    } else
      {
         addToComponents(SYM_RESULT_WEB,WEB_VIEWER_CLASS,SYM_WEB_VIEWER1,webViewerThunk);
      }
     // initRuntime comes last, after the form's state and queues are in place.
     runtime.initRuntime();
  }

  // Runs the module body with its output discarded
  @Override
  public void run()
  {
    // The caller's consumer is saved and replaced by VoidConsumer. Any error is caught and handed
    // to runCleanup with the saved consumer rather than thrown here.
    CallContext $ctx = CallContext.getInstance();
    Consumer consumer = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try
    {
      run($ctx);
      error = null;
    }
    catch (Throwable t)
    {
      error = t;
    }
    ModuleBody.runCleanup($ctx, error, consumer);
  }

  @Override
  public void $define()
  {
    try{
      try
      {
        // Scheme is made the default language before the body runs.
        Language.setDefaults(Scheme.getInstance());
        try
        {
          // An Exception from the body is reported and setup continues; other Throwables reach the
          // outer handlers and are rethrown unchecked.
          run();
        } catch (Exception e)
        {
          androidLogForm(e.getMessage());
          processException(e);
        }
        ResultWeb = this;

        // The form binds itself first because the component pass looks up each container by name,
        // and WebViewer1's container is this form.
        addToFormEnvironment(SYM_RESULT_WEB, this);
        Object events = events$Mnto$Mnregister;
        Pair eventPair;
        for (; events != LList.Empty; events = eventPair.getCdr())
        {
          try
          {
            eventPair = (Pair) events;
          } catch (ClassCastException e)
              {
                throw new WrongType(e, "arg0", -2, events);
              }
          Object event$Mninfo = eventPair.getCar();
          Object name = lists.car.apply1(event$Mninfo);
              Object eventName = lists.cdr.apply1(event$Mninfo);
              EventDispatcher.registerEventForDelegation(this,name == null ? null : name.toString(),eventName == null ? null:eventName.toString());
        }

        try
        {
          // This entry is added last, so after the reverse it is bound last. With globals A then B
          // queued, the list (B A) becomes (*the-null-value* B A) and reverses to (A B
          // *the-null-value*).
          addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
          Object varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
          Pair varValPair;
          for (; varValPairs != LList.Empty; varValPairs = varValPair.getCdr()) {
            try {
              varValPair = (Pair) varValPairs;
            } catch (ClassCastException e) {
              throw new WrongType(e, "arg0", -2, varValPairs);
            }

            Object var$Mnval = varValPair.getCar();
            Object var = lists.car.apply1(var$Mnval);
            Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
            Symbol symbol;
            try {
              symbol = (Symbol) var;
            } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-global-var-environment", 0, var);

            }
            // Each value thunk is called now, in queue order, and its result bound.
            Object value = Scheme.applyToArgs.apply1(val$Mnthunk);
            addToGlobalVarEnvironment(symbol,value);
          }

          Object thunks = lists.reverse(form$Mndo$Mnafter$Mncreation);
          Pair thunkPair;
          for (; thunks != LList.Empty; thunks = thunkPair.getCdr()) {
            try {
              thunkPair = (Pair) thunks;
            } catch (ClassCastException e) {
              throw new WrongType(e, "arg0", -2, thunks);
            }

            // Forcing evaluates each queued Promise; outside the REPL, this is where the form
            // properties get set.
            misc.force(thunkPair.getCar());
          }

          // Three passes run over the same reversed list: construct and bind every component, run
          // every init thunk, then call Initialize on each. So any thunk can refer to any
          // component, and no Initialize runs before all properties are set.
          LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
      Object descriptors = component$Mndescriptors;
      Pair descriptorPair;
      for (; descriptors != LList.Empty; descriptors = descriptorPair.getCdr()) {
        try {
          descriptorPair = (Pair) descriptors;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, descriptors);
        }

        Object component$Mninfo = descriptorPair.getCar();
        Object component$Mnname = lists.caddr.apply1(component$Mninfo);
        Object type = lists.cadr.apply1(component$Mninfo);
        Object containerName = lists.car.apply1(component$Mninfo);
        Symbol containerSymbol;
        try {
          containerSymbol = (Symbol) containerName;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
        }
        Object container = lookupInFormEnvironment(containerSymbol);

        // Invoke.make builds the named type with the container as constructor argument. The result
        // is stored in the public field named after the component, so that field must exist.
        Object component = Invoke.make.apply2(type, container);
        SlotSet.set$Mnfield$Ex.apply3(this,component$Mnname,component);
        Symbol componentSymbol;
        try {
          componentSymbol = (Symbol) component$Mnname;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
        }
        addToFormEnvironment(componentSymbol,component);
      }

          descriptors=component$Mndescriptors;
      Pair initPair;
      for (;descriptors != LList.Empty;descriptors=initPair.getCdr()){
      try
      {
        initPair=(Pair)descriptors;
      }catch(ClassCastException e){
        throw new WrongType(e,"arg0",-2,descriptors);
      }
      Object component$Mninfo=initPair.getCar();
      Object init$Mnthunk=lists.cadddr.apply1(component$Mninfo);
      // A descriptor whose thunk is Boolean.FALSE has no properties to set.
      if(init$Mnthunk!=Boolean.FALSE){
        Scheme.applyToArgs.apply1(init$Mnthunk);
      }
          }

          descriptors=component$Mndescriptors;
          Pair initializePair;
          for(;descriptors != LList.Empty;descriptors=initializePair.getCdr()){
            try
            {
              initializePair=(Pair) descriptors;
            }catch(ClassCastException e){
              throw new WrongType(e,"arg0",-2,descriptors);
            }
            Object component$Mninfo=initializePair.getCar();
            Object component$Mnname=lists.caddr.apply1(component$Mninfo);
            // The component is read back from its field, not the environment, before Initialize is
            // called.
            Object componentObject=SlotGet.field.apply2(this,component$Mnname);
            callInitialize(componentObject);
          }

        }catch (YailRuntimeError re){
          // Only a YailRuntimeError from the global, deferred and component steps is shown as an
          // alert; other failures, including any from event registration, are rethrown unchecked.
          processException(re);
        }
      }catch(Throwable e){
        throw sneakyThrow(e);
      }
    }catch(Throwable e){
      throw sneakyThrow(e);
    }
  }

  /**
   * Joins symbol names into one symbol. Each element must be a Symbol or a WrongType is thrown,
   * and its name is consed onto a list that reverseInPlace puts back in order. string-append over
   * that list becomes a symbol, so Button1 and Click give Button1Click.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable
  {
      Object names = LList.Empty;
      for(Object rest = LList.makeList(argsArray,0);rest != LList.Empty;){
        Pair pair;
        try
        {
          pair = (Pair) rest;
        }catch(ClassCastException e){
          throw new WrongType(e,"arg0",-2,rest);
        }
        rest = pair.getCdr();

        Object field = pair.getCar();
        Symbol symbol;
        try
        {
          symbol = (Symbol)field;
        }catch(ClassCastException e){
          throw new WrongType(e,"symbol->string",1,field);
        }
        names = Pair.make(misc.symbol$To$String(symbol),names);
      }

      Object appended = Scheme.apply.apply2(strings.string$Mnappend,LList.reverseInPlace(names));
      CharSequence sequence;
      try
      {
        sequence = (CharSequence)appended;
    }catch(ClassCastException e){
        throw new WrongType(e,"string->symbol",1,appended);
      }
      return misc.string$To$Symbol(sequence);
  }

  static Object nullValue()
  {

    // This is the value for *the-null-value*, so that global is bound to Java null.
    return null;
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Erasure makes this cast unchecked, so the original throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(t) to end a path.
    throw (T) thrown;
  }
}
