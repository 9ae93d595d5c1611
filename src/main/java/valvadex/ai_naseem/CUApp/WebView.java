/*
 * Describes one App Inventor screen as a Form subclass and builds it at runtime. run(CallContext)
 * declares the screen by creating a form environment and a global-variable environment. For each
 * global, form property, event handler and component, it either applies the item at once when the
 * runtime reports REPL mode or queues it onto one of four lists. $define runs that declaration and
 * then replays the queues in a fixed order: events, globals, after-creation thunks, component
 * construction, property thunks, then Initialize calls. Later events arrive through dispatchEvent,
 * which finds the handler bound under a name built from component and event.
 */
package valvadex.ai_naseem.CUApp;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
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
import gnu.lists.PairWithPosition;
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

/**
 * Also a Runnable: run() executes the declaration with its written output discarded.
 */
public class WebView extends Form implements Runnable {
  /**
   * Static handle to the current screen, shared by every instance. run clears it to null, and
   * $define sets it to this once the declaration has run.
   */
  public static WebView WebView;
  /**
   * Selector 15 thunk that returns null; $define uses it as the value thunk of *the-null-value*.
   * Like the other static ModuleMethod fields, it is reassigned by each constructor call.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod initVerticalArrangement1 = null;
  static ModuleMethod initVerticalArrangement1Alt = null;
  static ModuleMethod initLabel1 = null;
  static ModuleMethod initLabel1Alt = null;
  static ModuleMethod initTitleLabel = null;
  static ModuleMethod initTitleLabelAlt = null;
  static ModuleMethod initWebViewer1 = null;
  static ModuleMethod initWebViewer1Alt = null;
  static ModuleMethod initHorizontalArrangement3 = null;
  static ModuleMethod initHorizontalArrangement3Alt = null;
  /**
   * Selector 17 thunk that computes the g$page list through splitPageValue. run queues it only
   * outside the REPL.
   */
  static ModuleMethod pageValueThunk = null;
  static ModuleMethod initLabel2 = null;
  static ModuleMethod initLabel2Alt = null;
  /**
   * Selector 18 thunk for setFormTitleProperties, which run wraps in a Promise for the
   * after-creation queue.
   */
  static ModuleMethod formPropertiesThunk = null;
  /**
   * Each component has two init thunks with the same property settings. The plain one goes to
   * addComponentWithinRepl in REPL mode, and the Alt one is stored in the queued descriptor.
   */
  static ModuleMethod initHorizontalArrangement1 = null;
  static ModuleMethod initHorizontalArrangement1Alt = null;
  static ModuleMethod initBackBtn = null;
  static ModuleMethod initBackBtnAlt = null;
  static ModuleMethod initHorizontalArrangement2 = null;
  static ModuleMethod initHorizontalArrangement2Alt = null;
  /**
   * Symbols naming the form's helper procedures; they become the names of the ModuleMethods built
   * in the constructor.
   */
  static final SimpleSymbol symList;
  static final SimpleSymbol symLookupHandler;
  static final SimpleSymbol symDispatchEvent;
  static final SimpleSymbol symSendError;
  static final SimpleSymbol symAddToFormDoAfterCreation;
  static final SimpleSymbol symAddToGlobalVars;
  static final SimpleSymbol symAddToComponents;
  static final SimpleSymbol symAddToEvents;
  static final SimpleSymbol symAddToGlobalVarEnvironment;
  static final SimpleSymbol symIsBoundInFormEnvironment;
  static final SimpleSymbol symLookupInFormEnvironment;
  static final SimpleSymbol symAddToFormEnvironment;
  static final SimpleSymbol symAndroidLogForm;
  /**
   * Component types are held as fully qualified class-name strings. $define hands the type string
   * to Invoke.make to build the component, and the Repl copies go to addComponentWithinRepl.
   */
  static final FString typeLabel2;
  static final IntNum label2TextColor;
  static final SimpleSymbol symTextAlignment;
  static final IntNum label2FontSize;
  static final IntNum label2BackgroundColor;
  static final SimpleSymbol symLabel2;
  static final FString typeLabel2Repl;
  static final FString typeHorizontalArrangement3;
  static final SimpleSymbol symHorizontalArrangement3;
  static final FString typeHorizontalArrangement3Repl;
  static final FString typeWebViewer1;
  static final SimpleSymbol symPromptforPermission;
  static final SimpleSymbol symIgnoreSslErrors;
  static final FString typeWebViewer1Repl;
  static final FString typeTitleLabel;
  static final IntNum titleLabelFontSize;
  static final FString typeTitleLabelRepl;
  static final FString typeLabel1;
  static final IntNum label1TextColor;
  static final SimpleSymbol symTextColor;
  static final IntNum label1FontSize;
  static final SimpleSymbol symFontSize;
  static final SimpleSymbol symFontBold;
  static final SimpleSymbol symLabel1;
  static final FString typeLabel1Repl;
  static final FString typeVerticalArrangement1;
  static final IntNum verticalArrangement1BackgroundColor;
  static final SimpleSymbol symVerticalArrangement1;
  static final FString typeVerticalArrangement1Repl;
  static final FString typeHorizontalArrangement2;
  static final IntNum horizontalArrangement2Width;
  static final IntNum horizontalArrangement2BackgroundColor;
  static final SimpleSymbol symHorizontalArrangement2;
  static final FString typeHorizontalArrangement2Repl;
  static final SimpleSymbol symClick;
  static final SimpleSymbol symBackBtnClick;
  static final SimpleSymbol symBoolean;
  /**
   * Argument type list (boolean) for the not primitive used by BackBtn$Click.
   */
  static final PairWithPosition backBtnNotArgTypes;
  static final FString typeBackBtn;
  static final SimpleSymbol symImage;
  static final IntNum backBtnSize;
  static final IntNum backBtnBackgroundColor;
  static final SimpleSymbol symBackBtn;
  static final FString typeBackBtnRepl;
  static final FString typeHorizontalArrangement1;
  /**
   * Shared by the Width and Height settings of several components, unlike the per-component sizes.
   */
  static final IntNum fillParent;
  static final SimpleSymbol symWidth;
  static final IntNum horizontalArrangement1Height;
  static final SimpleSymbol symHeight;
  static final IntNum horizontalArrangement1BackgroundColor;
  static final SimpleSymbol symBackgroundColor;
  static final SimpleSymbol symNumber;
  static final SimpleSymbol symAlignVertical;
  static final SimpleSymbol symHorizontalArrangement1;
  static final FString typeHorizontalArrangement1Repl;
  static final SimpleSymbol symBackPressed;
  static final SimpleSymbol symWebViewBackPressed;
  static final PairWithPosition backPressedNotArgTypes;
  static final SimpleSymbol symCanGoBack;
  static final SimpleSymbol symGoBack;
  static final SimpleSymbol symInitialize;
  static final SimpleSymbol symWebViewInitialize;
  /**
   * Type list (list number) for the select list item call in WebView$Initialize, matching its two
   * arguments: the page list and the index.
   */
  static final PairWithPosition titleSelectArgTypes;
  static final IntNum numOne;
  static final SimpleSymbol symText;
  static final SimpleSymbol symTitleLabel;
  static final PairWithPosition homeUrlSelectArgTypes;
  static final IntNum numTwo;
  static final SimpleSymbol symHomeUrl;
  static final SimpleSymbol symWebViewer1;
  static final SimpleSymbol symTitleVisible;
  static final SimpleSymbol symTitle;
  static final SimpleSymbol symTextType;
  static final SimpleSymbol symAppName;
  /**
   * Type list (text text) for string-split-at-first, matching the start value and the separator.
   * The Repl copy is used by the REPL branch of run.
   */
  static final PairWithPosition splitArgTypes;
  static final PairWithPosition splitArgTypesRepl;
  static final SimpleSymbol symGlobalPage;
  static final SimpleSymbol symTheNullValue;
  static final SimpleSymbol symGetMessage;
  static final SimpleSymbol symWebView;
  public Boolean $Stdebug$Mnform$St;
  public Button BackBtn;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public HorizontalArrangement HorizontalArrangement3;
  public Label Label1;
  public Label Label2;
  public Label TitleLabel;
  public VerticalArrangement VerticalArrangement1;
  public WebViewer WebViewer1;
  /**
   * The four queue lists are built by consing, so each holds its newest entry first. $define
   * reverses them before replaying, except events$Mnto$Mnregister, which it walks as stored.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, to each created component and to each event handler
   * ModuleMethod. Component construction and dispatchEvent both read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Receives the evaluated values of the queued globals during $define.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Each ModuleMethod wraps a method of this class behind a selector number, so Kawa code can call
   * it as a procedure; WebView$frame maps the number back to the method.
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
  public final ModuleMethod WebView$Initialize;
  public final ModuleMethod WebView$BackPressed;
  public final ModuleMethod BackBtn$Click;

  static {
    // Symbols are built through readResolve, so each field holds the same interned symbol as any
    // other use of that name, and environment lookups by symbol match.
    try {
      symList = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      symSendError = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      typeLabel2 = new FString("com.google.appinventor.components.runtime.Label");
      // IntNum.make with an int array reads the words low first, and the zero second word keeps
      // the value positive. A low word of -1 therefore gives 4294967295 rather than -1.
      int[] label2TextColorWords = new int[2];
      label2TextColorWords[0] = -1;
      label2TextColor = IntNum.make(label2TextColorWords);
      symTextAlignment = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      label2FontSize = IntNum.make(10);
      int[] label2BackgroundWords = new int[2];
      // Same two-word form: a low word of -7829368 with a zero high word gives 4294967296 -
      // 7829368 = 4287137928.
      label2BackgroundWords[0] = -7829368;
      label2BackgroundColor = IntNum.make(label2BackgroundWords);
      symLabel2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      typeLabel2Repl = new FString("com.google.appinventor.components.runtime.Label");
      typeHorizontalArrangement3 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      symHorizontalArrangement3 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement3").readResolve();
      typeHorizontalArrangement3Repl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      typeWebViewer1 = new FString("com.google.appinventor.components.runtime.WebViewer");
      symPromptforPermission = (SimpleSymbol) new SimpleSymbol("PromptforPermission").readResolve();
      symIgnoreSslErrors = (SimpleSymbol) new SimpleSymbol("IgnoreSslErrors").readResolve();
      typeWebViewer1Repl = new FString("com.google.appinventor.components.runtime.WebViewer");
      typeTitleLabel = new FString("com.google.appinventor.components.runtime.Label");
      titleLabelFontSize = IntNum.make(12);
      typeTitleLabelRepl = new FString("com.google.appinventor.components.runtime.Label");
      typeLabel1 = new FString("com.google.appinventor.components.runtime.Label");
      int[] label1TextColorWords = new int[2];
      label1TextColorWords[0] = -1;
      label1TextColor = IntNum.make(label1TextColorWords);
      symTextColor = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      label1FontSize = IntNum.make(13);
      symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      symFontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      symLabel1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      typeLabel1Repl = new FString("com.google.appinventor.components.runtime.Label");
      typeVerticalArrangement1 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      verticalArrangement1BackgroundColor = IntNum.make(16777215);
      symVerticalArrangement1 = (SimpleSymbol) new SimpleSymbol("VerticalArrangement1").readResolve();
      typeVerticalArrangement1Repl = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      typeHorizontalArrangement2 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement2Width = IntNum.make(30);
      horizontalArrangement2BackgroundColor = IntNum.make(16777215);
      symHorizontalArrangement2 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
      typeHorizontalArrangement2Repl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      symBackBtnClick = (SimpleSymbol) new SimpleSymbol("BackBtn$Click").readResolve();
      symBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      backBtnNotArgTypes = PairWithPosition.make(symBoolean, LList.Empty,
          "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
          192713);
      typeBackBtn = new FString("com.google.appinventor.components.runtime.Button");
      symImage = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
      backBtnSize = IntNum.make(40);
      backBtnBackgroundColor = IntNum.make(16777215);
      symBackBtn = (SimpleSymbol) new SimpleSymbol("BackBtn").readResolve();
      typeBackBtnRepl = new FString("com.google.appinventor.components.runtime.Button");
      typeHorizontalArrangement1 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      fillParent = IntNum.make(-2);
      symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      horizontalArrangement1Height = IntNum.make(42);
      symHeight = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      int[] horizontalArrangement1BackgroundWords = new int[2];
      horizontalArrangement1BackgroundWords[0] = -7829368;
      horizontalArrangement1BackgroundColor = IntNum.make(horizontalArrangement1BackgroundWords);
      symBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      symNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      symAlignVertical = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      symHorizontalArrangement1 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      typeHorizontalArrangement1Repl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      symBackPressed = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      symWebViewBackPressed = (SimpleSymbol) new SimpleSymbol("WebView$BackPressed").readResolve();
      backPressedNotArgTypes = PairWithPosition.make(symBoolean, LList.Empty,
          "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
          78025);
      symCanGoBack = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
      symGoBack = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      symInitialize = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      symWebViewInitialize = (SimpleSymbol) new SimpleSymbol("WebView$Initialize").readResolve();
      titleSelectArgTypes = PairWithPosition.make(symList,
          PairWithPosition.make(symNumber, LList.Empty,
              "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
              69936),
          "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
          69930);
      numOne = IntNum.make(1);
      symText = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      symTitleLabel = (SimpleSymbol) new SimpleSymbol("TitleLabel").readResolve();
      homeUrlSelectArgTypes = PairWithPosition.make(symList,
          PairWithPosition.make(symNumber, LList.Empty,
              "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
              69771),
          "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
          69765);
      numTwo = IntNum.make(2);
      symHomeUrl = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      symWebViewer1 = (SimpleSymbol) new SimpleSymbol("WebViewer1").readResolve();
      symTitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      symTextType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      splitArgTypes = PairWithPosition.make(symTextType,
          PairWithPosition.make(symTextType, LList.Empty,
              "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
              32940),
          "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
          32934);
      splitArgTypesRepl = PairWithPosition.make(symTextType,
          PairWithPosition.make(symTextType, LList.Empty,
              "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
              32940),
          "/tmp/1497258441211_0.030528298708228152-0/youngandroidproject/../src/valvadex/ai_demo_user/CUApp/WebView.yail",
          32934);
      symGlobalPage = (SimpleSymbol) new SimpleSymbol("g$page").readResolve();
      symTheNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      symWebView = (SimpleSymbol) new SimpleSymbol("WebView").readResolve();
    } catch (Throwable thrown) {
      // A failure while building these constants is passed out of the initializer unchecked by
      // rethrow, and the class cannot be used afterwards.
      throw rethrow(thrown);
    }
  }

  // Each block either applies its effect directly (REPL) or queues it for $define.
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // The runtime module is found and run before any declaration, since every branch below reads
    // runtime.$Stthis$Mnis$Mnthe$Mnrepl$St or calls runtime helpers.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runnable;
    try {
      runnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol, giving WebView and WebView-global-vars.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(symWebView));
    FString globalEnvironmentName = strings.stringAppend(misc.symbol$To$String(symWebView), "-global-vars");
    // stringAppend returns an FString; the null test guards the toString call.
    global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
    WebView = null;
    form$Mnname$Mnsymbol = symWebView;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    // All four queues are reset to empty at the start of each run, so entries from an earlier run
    // are dropped.
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runnableAgain;
    try {
      runnableAgain = (Runnable) runtimeModuleAgain;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    runnableAgain.run();
    // The REPL branch evaluates g$page at once and writes the result to the consumer. Otherwise
    // only the thunk is queued, and $define evaluates it before any component exists.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symGlobalPage,
          runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
              LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                  "get start value"), " | "), splitArgTypesRepl, "split at first")), $result);
    } else {
      addToGlobalVars(symGlobalPage, pageValueThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(symWebView, symAppName, "CUApp", symTextType);
      runtime.setAndCoerceProperty$Ex(symWebView, symTitle, "WebView", symTextType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(symWebView, symTitleVisible, Boolean.FALSE, symBoolean), $result);
    } else {
      // The Promise delays setFormTitleProperties until $define forces it, after the globals are
      // set and before the components are built.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symWebViewInitialize, WebView$Initialize);
    } else {
      // The handler is bound under the symbol WebView$Initialize so dispatchEvent can reach it
      // through lookupHandler by component and event name. The event itself is registered
      // separately below.
      addToFormEnvironment(symWebViewInitialize, WebView$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "WebView",
          "Initialize");
    } else {
      addToEvents(symWebView, symInitialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symWebViewBackPressed, WebView$BackPressed);
    } else {
      addToFormEnvironment(symWebViewBackPressed, WebView$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "WebView",
          "BackPressed");
    } else {
      addToEvents(symWebView, symBackPressed);
    }
    // Each component field is cleared before its descriptor is queued; $define later fills it by
    // name through SlotSet.
    HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symWebView, typeHorizontalArrangement1Repl,
          symHorizontalArrangement1, initHorizontalArrangement1), $result);
    } else {
      // Descriptor order matters because $define builds components in queue order and looks up
      // each container in the form environment. A container must therefore be queued before its
      // children. Children of WebView rely on $define binding the form under that name first.
      addToComponents(symWebView, typeHorizontalArrangement1, symHorizontalArrangement1, initHorizontalArrangement1Alt);
    }
    BackBtn = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeBackBtnRepl, symBackBtn,
          initBackBtn), $result);
    } else {
      addToComponents(symHorizontalArrangement1, typeBackBtn, symBackBtn, initBackBtnAlt);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symBackBtnClick, BackBtn$Click);
    } else {
      addToFormEnvironment(symBackBtnClick, BackBtn$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "BackBtn",
          "Click");
    } else {
      addToEvents(symBackBtn, symClick);
    }
    HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeHorizontalArrangement2Repl,
          symHorizontalArrangement2, initHorizontalArrangement2), $result);
    } else {
      addToComponents(symHorizontalArrangement1, typeHorizontalArrangement2, symHorizontalArrangement2,
          initHorizontalArrangement2Alt);
    }
    VerticalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeVerticalArrangement1Repl,
          symVerticalArrangement1, initVerticalArrangement1), $result);
    } else {
      addToComponents(symHorizontalArrangement1, typeVerticalArrangement1, symVerticalArrangement1,
          initVerticalArrangement1Alt);
    }
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symVerticalArrangement1, typeLabel1Repl, symLabel1,
          initLabel1), $result);
    } else {
      addToComponents(symVerticalArrangement1, typeLabel1, symLabel1, initLabel1Alt);
    }
    TitleLabel = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symVerticalArrangement1, typeTitleLabelRepl, symTitleLabel,
          initTitleLabel), $result);
    } else {
      addToComponents(symVerticalArrangement1, typeTitleLabel, symTitleLabel, initTitleLabelAlt);
    }
    WebViewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symWebView, typeWebViewer1Repl, symWebViewer1,
          initWebViewer1), $result);
    } else {
      addToComponents(symWebView, typeWebViewer1, symWebViewer1, initWebViewer1Alt);
    }
    HorizontalArrangement3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symWebView, typeHorizontalArrangement3Repl,
          symHorizontalArrangement3, initHorizontalArrangement3), $result);
    } else {
      addToComponents(symWebView, typeHorizontalArrangement3, symHorizontalArrangement3, initHorizontalArrangement3Alt);
    }
    Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement3, typeLabel2Repl, symLabel2,
          initLabel2), $result);
    } else {
      addToComponents(symHorizontalArrangement3, typeLabel2, symLabel2, initLabel2Alt);
    }
    // Runs last, after every declaration above has been applied or queued.
    runtime.initRuntime();
  }

  // Splits the start value at the first " | " into the page list.
  static Object splitPageValue() throws Throwable {
    // Only the first separator splits. Example: a start value of News | a | b yields the two
    // pieces News and a | b, and WebView$Initialize reads item 1 as the title and item 2 as the
    // URL.
    return runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
        LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
            "get start value"), " | "), splitArgTypes, "split at first");
  }

  /**
   * Thunk body for formPropertiesThunk. It applies the same three form settings as the REPL branch
   * of run and returns the result of the last one.
   */
  static Object setFormTitleProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symWebView, symAppName, "CUApp", symTextType);
    runtime.setAndCoerceProperty$Ex(symWebView, symTitle, "WebView", symTextType);
    return runtime.setAndCoerceProperty$Ex(symWebView, symTitleVisible, Boolean.FALSE, symBoolean);
  }

  // Item 2 of the page list is the URL, item 1 the title.
  public Object WebView$Initialize() throws Throwable {
    // Each of the three event handlers here calls setThisForm before touching components by name.
    runtime.setThisForm();
    // g$page is read with *the-null-value* as the fallback if it is unbound. Item 2 is coerced to
    // text and set as WebViewer1's HomeUrl, then item 1 fills TitleLabel.
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl,
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(symGlobalPage, runtime.$Stthe$Mnnull$Mnvalue$St),
                numTwo), homeUrlSelectArgTypes, "select list item"), symTextType);
    return runtime.setAndCoerceProperty$Ex(symTitleLabel, symText,
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(symGlobalPage, runtime.$Stthe$Mnnull$Mnvalue$St),
                numOne), titleSelectArgTypes, "select list item"), symTextType);
  }

  // Goes back in the web viewer and closes the screen when there is no more history.
  public Object WebView$BackPressed() throws Throwable {
    runtime.setThisForm();
    // CanGoBack is read first: with no page to go back to the screen closes, otherwise GoBack runs.
    return runtime.callYailPrimitive(runtime.yail$Mnnot,
        LList.list1(runtime.callComponentMethod(symWebViewer1, symCanGoBack, LList.Empty, LList.Empty)),
        backPressedNotArgTypes, "not") != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen")
        : runtime.callComponentMethod(symWebViewer1, symGoBack, LList.Empty, LList.Empty);
  }

  /**
   * Property thunk for HorizontalArrangement1. Each setter names the component by symbol, so it
   * works only after $define has bound that symbol in the form environment.
   */
  static Object initHorizontalArrangement1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symAlignVertical, numTwo, symNumber);
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symBackgroundColor, horizontalArrangement1BackgroundColor,
        symNumber);
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symHeight, horizontalArrangement1Height, symNumber);
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, fillParent, symNumber);
  }

  /**
   * Alt copy stored in the queued descriptor; its settings match the REPL thunk above.
   */
  static Object initHorizontalArrangement1AltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symAlignVertical, numTwo, symNumber);
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symBackgroundColor, horizontalArrangement1BackgroundColor,
        symNumber);
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symHeight, horizontalArrangement1Height, symNumber);
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, fillParent, symNumber);
  }

  /**
   * Height and Width both use backBtnSize, which makes the button square. Image is set last, and
   * its result is returned.
   */
  static Object initBackBtnBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBackBtn, symBackgroundColor, backBtnBackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symBackBtn, symHeight, backBtnSize, symNumber);
    runtime.setAndCoerceProperty$Ex(symBackBtn, symWidth, backBtnSize, symNumber);
    return runtime.setAndCoerceProperty$Ex(symBackBtn, symImage, "back.png", symTextType);
  }

  static Object initBackBtnAltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBackBtn, symBackgroundColor, backBtnBackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symBackBtn, symHeight, backBtnSize, symNumber);
    runtime.setAndCoerceProperty$Ex(symBackBtn, symWidth, backBtnSize, symNumber);
    return runtime.setAndCoerceProperty$Ex(symBackBtn, symImage, "back.png", symTextType);
  }

  /**
   * Makes the same decision as WebView$BackPressed. When CanGoBack is false the screen closes;
   * otherwise the viewer goes back one page. It uses its own copy of the boolean type list.
   */
  public Object BackBtn$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.yail$Mnnot,
        LList.list1(runtime.callComponentMethod(symWebViewer1, symCanGoBack, LList.Empty, LList.Empty)),
        backBtnNotArgTypes, "not") != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen")
        : runtime.callComponentMethod(symWebViewer1, symGoBack, LList.Empty, LList.Empty);
  }

  /**
   * Height uses the shared fillParent value, while Width takes the fixed
   * horizontalArrangement2Width.
   */
  static Object initHorizontalArrangement2AltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symBackgroundColor, horizontalArrangement2BackgroundColor,
        symNumber);
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symHeight, fillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symWidth, horizontalArrangement2Width, symNumber);
  }

  static Object initHorizontalArrangement2Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symBackgroundColor, horizontalArrangement2BackgroundColor,
        symNumber);
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symHeight, fillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symWidth, horizontalArrangement2Width, symNumber);
  }

  /**
   * Both dimensions use fillParent, the same value as the WebViewer1 height.
   */
  static Object initVerticalArrangement1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symBackgroundColor, verticalArrangement1BackgroundColor,
        symNumber);
    runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symHeight, fillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symWidth, fillParent, symNumber);
  }

  static Object initVerticalArrangement1AltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symBackgroundColor, verticalArrangement1BackgroundColor,
        symNumber);
    runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symHeight, fillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symWidth, fillParent, symNumber);
  }

  /**
   * The four settings are independent; the order only decides which result is returned.
   */
  static Object initLabel1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabel1, symFontBold, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symLabel1, symFontSize, label1FontSize, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel1, symText, "Example University", symTextType);
    return runtime.setAndCoerceProperty$Ex(symLabel1, symTextColor, label1TextColor, symNumber);
  }

  static Object initLabel1AltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabel1, symFontBold, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symLabel1, symFontSize, label1FontSize, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel1, symText, "Example University", symTextType);
    return runtime.setAndCoerceProperty$Ex(symLabel1, symTextColor, label1TextColor, symNumber);
  }

  /**
   * The title text set here is replaced by item 1 of g$page when WebView$Initialize runs.
   */
  static Object initTitleLabelBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symTitleLabel, symFontBold, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symTitleLabel, symFontSize, titleLabelFontSize, symNumber);
    return runtime.setAndCoerceProperty$Ex(symTitleLabel, symText, "Mobile App", symTextType);
  }

  static Object initTitleLabelAltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symTitleLabel, symFontBold, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symTitleLabel, symFontSize, titleLabelFontSize, symNumber);
    return runtime.setAndCoerceProperty$Ex(symTitleLabel, symText, "Mobile App", symTextType);
  }

  /**
   * IgnoreSslErrors and PromptforPermission are both set to false. The HomeUrl is not set here but
   * later, by WebView$Initialize.
   */
  static Object initWebViewer1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symHeight, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symIgnoreSslErrors, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symPromptforPermission, Boolean.FALSE, symBoolean);
  }

  static Object initWebViewer1AltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symHeight, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symIgnoreSslErrors, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symPromptforPermission, Boolean.FALSE, symBoolean);
  }

  static Object initHorizontalArrangement3Body() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement3, symWidth, fillParent, symNumber);
  }

  static Object initHorizontalArrangement3AltBody() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement3, symWidth, fillParent, symNumber);
  }

  /**
   * TextAlignment uses numOne, the same constant that selects the title item from g$page.
   */
  static Object initLabel2Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabel2, symBackgroundColor, label2BackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symFontSize, label2FontSize, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symWidth, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symText, "Powered by Example Computer Centre, Example University",
        symTextType);
    runtime.setAndCoerceProperty$Ex(symLabel2, symTextAlignment, numOne, symNumber);
    return runtime.setAndCoerceProperty$Ex(symLabel2, symTextColor, label2TextColor, symNumber);
  }

  static Object initLabel2AltBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabel2, symBackgroundColor, label2BackgroundColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symFontSize, label2FontSize, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symWidth, fillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symText, "Powered by Example Computer Centre, Example University",
        symTextType);
    runtime.setAndCoerceProperty$Ex(symLabel2, symTextAlignment, numOne, symNumber);
    return runtime.setAndCoerceProperty$Ex(symLabel2, symTextColor, label2TextColor, symNumber);
  }

  /**
   * Discards every message, though callers still build their formatted strings before calling it.
   */
  public void androidLogForm(Object message) {}

  /**
   * Logs the binding, then binds name to object. A second call with the same name replaces the
   * earlier value.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }

  /**
   * Returns the default when the environment has not been created or the name is unbound. Example:
   * a lookup made before run sets form$Mnenvironment yields the default instead of failing.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Unlike lookupInFormEnvironment, this does not test for a null environment, so run must have
   * created it first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair. $define registers the pairs newest first, which here
   * gives BackBtn Click, then WebView BackPressed, then WebView Initialize.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-item descriptor. $define reads it with car as the container, cadr as the type,
   * caddr as the name and cadddr as the init thunk.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
      Object init$Mnthunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
        init$Mnthunk), components$Mnto$Mncreate);
  }

  /**
   * Prepends a (symbol thunk) list; $define calls the thunk and stores the result under the
   * symbol.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Entries are later passed to misc.force, so a Promise queued here is evaluated when $define
   * reaches it.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as null instead of being dereferenced.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the message through a named-part call to getMessage, so any object with that method
   * works. The dialog title is the YailRuntimeError error type, or Runtime Error for other
   * exceptions.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Has three outcomes. If the name is unbound, the event is unregistered and false is returned.
   * If the name is bound to a different object, false is returned with no other effect. If it is
   * bound to componentObject, the handler runs and true is returned, unless it throws; then the
   * exception is logged, reported through processException, and false is returned.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject)) {
      // Compared by identity, so only the exact object bound under the name gets its handler run.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The args array becomes a Scheme list starting at index 0 and is spread as the
          // handler's arguments.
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

  /**
   * Builds the full event name from the two names, interns it as a symbol and looks it up,
   * yielding Boolean.FALSE when nothing is bound. Null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from the declaration is logged and reported, but construction continues
        // with whatever was queued.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      WebView = this;
      addToFormEnvironment(symWebView, this);
      LList events = events$Mnto$Mnregister;
      Pair eventPair;
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object event$Mninfo = eventPair.getCar();
        Object componentName = lists.car.apply1(event$Mninfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // *the-null-value* is queued after run's globals, so reversal puts it last. With g$page
        // queued first, the evaluation order is g$page, then *the-null-value*.
        addToGlobalVars(symTheNullValue, nullValueThunk);
        LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object var$Mnval = varPair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol symbol;
          try {
            symbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Each thunk is called now, in queue order, and its value is bound in the
          // global-variable environment.
          addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        Pair thunkPair;
        for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          misc.force(thunkPair.getCar());
        }
        // Reversal restores declaration order, and the same reversed list drives the three passes
        // below.
        LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
        Pair createPair;
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object component$Mninfo = createPair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object containerName = lists.car.apply1(component$Mninfo);
          Symbol symbol;
          try {
            symbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // The container is looked up by symbol, so it must have been created by an earlier
          // descriptor or be the form itself.
          Object component$Mncontainer = lookupInFormEnvironment(symbol);
          // Invoke.make constructs the class named by the type string and passes the container to
          // its constructor.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Stores the new object in the public field named after the component, such as BackBtn,
          // so each queued name must match a field of this class.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol nameSymbol;
          try {
            nameSymbol = (Symbol) component$Mnname;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
          }
          addToFormEnvironment(nameSymbol, component$Mnobject);
        }
        Pair initPair;
        // A second pass runs the property thunks only after all components exist, so any thunk can
        // refer to any component.
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object component$Mninfo = initPair.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          // A descriptor whose thunk is Boolean.FALSE is skipped in this pass.
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        Pair initializePair;
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object component$Mninfo = initializePair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          // The component is read back from its field by name and passed to callInitialize.
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
        return;
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Concatenates the names of the given symbols into one interned symbol. Example: the symbols Web
   * and View give WebView. An argument that is not a Symbol raises WrongType at position 1.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(argsArray, 0);
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      // Names are pushed on the front, so reverseInPlace restores argument order before
      // string-append joins them.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of selector 15, the thunk stored as nullValueThunk.
   */
  static Object returnNull() {
    return null;
  }

  /**
   * Each ModuleMethod gets the selector that WebView$frame switches on, and the two must agree.
   * The static thunk fields are overwritten by every new instance.
   */
  public WebView() {
    ModuleInfo.register(this);
    WebView$frame frame = new WebView$frame();
    frame.owner = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, symAndroidLogForm, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, symAddToFormEnvironment, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symLookupInFormEnvironment, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, symIsBoundInFormEnvironment, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, symAddToGlobalVarEnvironment, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, symAddToEvents, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, symAddToComponents, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, symAddToGlobalVars, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, symAddToFormDoAfterCreation, 4097);
    send$Mnerror = new ModuleMethod(frame, 11, symSendError, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 13, symDispatchEvent, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, symLookupHandler, 8194);
    ModuleMethod nullThunk = new ModuleMethod(frame, 15, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime2974153273895649417.scm:552");
    nullValueThunk = nullThunk;
    $define = new ModuleMethod(frame, 16, "$define", 0);
    pageValueThunk = new ModuleMethod(frame, 17, null, 0);
    formPropertiesThunk = new ModuleMethod(frame, 18, null, 0);
    WebView$Initialize = new ModuleMethod(frame, 19, symWebViewInitialize, 0);
    WebView$BackPressed = new ModuleMethod(frame, 20, symWebViewBackPressed, 0);
    initHorizontalArrangement1 = new ModuleMethod(frame, 21, null, 0);
    initHorizontalArrangement1Alt = new ModuleMethod(frame, 22, null, 0);
    initBackBtn = new ModuleMethod(frame, 23, null, 0);
    initBackBtnAlt = new ModuleMethod(frame, 24, null, 0);
    BackBtn$Click = new ModuleMethod(frame, 25, symBackBtnClick, 0);
    initHorizontalArrangement2 = new ModuleMethod(frame, 26, null, 0);
    initHorizontalArrangement2Alt = new ModuleMethod(frame, 27, null, 0);
    initVerticalArrangement1 = new ModuleMethod(frame, 28, null, 0);
    initVerticalArrangement1Alt = new ModuleMethod(frame, 29, null, 0);
    initLabel1 = new ModuleMethod(frame, 30, null, 0);
    initLabel1Alt = new ModuleMethod(frame, 31, null, 0);
    initTitleLabel = new ModuleMethod(frame, 32, null, 0);
    initTitleLabelAlt = new ModuleMethod(frame, 33, null, 0);
    initWebViewer1 = new ModuleMethod(frame, 34, null, 0);
    initWebViewer1Alt = new ModuleMethod(frame, 35, null, 0);
    initHorizontalArrangement3 = new ModuleMethod(frame, 36, null, 0);
    initHorizontalArrangement3Alt = new ModuleMethod(frame, 37, null, 0);
    initLabel2 = new ModuleMethod(frame, 38, null, 0);
    initLabel2Alt = new ModuleMethod(frame, 39, null, 0);
  }

  /**
   * One-argument lookup used throughout this class; an unbound name gives Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable caught) {
      failure = caught;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable escape undeclared. The RuntimeException
    // return type lets callers write throw rethrow(x), so Java treats the branch as ending there.
    throw (T) thrown;
  }
}
