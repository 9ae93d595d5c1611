/*
 * Builds one App Inventor screen: a gray horizontal arrangement holding a back button and two
 * labels, then a scrolling arrangement holding one long text label, and a click handler on the
 * button that closes the screen. run(CallContext) declares the form's properties, components,
 * handler and event. When the runtime reports REPL mode, it creates components and sets properties
 * at once; otherwise it queues descriptors in the four LList fields. $define then runs run() and
 * stores the form in its own environment. It then registers the queued events, creates globals,
 * forces deferred form setup, builds the components parent-first, runs their property thunks and
 * initializes each one. TelephoneDirectoryFrame maps every ModuleMethod made in the constructor
 * back to these methods by its selector number.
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
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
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

/**
 * The component fields below are filled reflectively by $define through the component name
 * symbols. Each name passed to addToComponents therefore needs a public field of exactly that
 * name.
 */
public class TelephoneDirectory extends Form implements Runnable {
    /**
     * Static handle to the running form. run() clears it, and $define sets it to this only after
     * run() returns, so it is null while components are being declared.
     */
    public static TelephoneDirectory TelephoneDirectory;
    /**
     * Zero-argument procedure that returns null. $define binds its result to the *the-null-value*
     * global.
     */
    static ModuleMethod NullValueThunk = null;
    /**
     * Wrapped in a Promise and queued by run() outside REPL mode, so formInit runs only when
     * $define forces it, before any component is created.
     */
    static ModuleMethod FormInitThunk = null;
    /**
     * Each component has two thunk fields with identical bodies. The Repl one goes straight to
     * runtime.addComponentWithinRepl. The other is stored in the component descriptor and run by
     * $define after every component exists.
     */
    static ModuleMethod HorizontalArrangement1ReplThunk = null;
    static ModuleMethod HorizontalArrangement1Thunk = null;
    static ModuleMethod Button1ReplThunk = null;
    static ModuleMethod Button1Thunk = null;
    static ModuleMethod VerticalArrangement1ReplThunk = null;
    static ModuleMethod VerticalArrangement1Thunk = null;
    static ModuleMethod Label1ReplThunk = null;
    static ModuleMethod Label1Thunk = null;
    static ModuleMethod Label2ReplThunk = null;
    static ModuleMethod Label2Thunk = null;
    static ModuleMethod VerticalScrollArrangement1ReplThunk = null;
    static ModuleMethod VerticalScrollArrangement1Thunk = null;
    static ModuleMethod Label3ReplThunk = null;
    static ModuleMethod Label3Thunk = null;
    /**
     * Set to FALSE at the start of each run().
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * These fields stay null until $define creates the components. Each one is written by name, so
     * the descriptor naming Label3 fills the field Label3.
     */
    public VerticalScrollArrangement VerticalScrollArrangement1;
    public HorizontalArrangement HorizontalArrangement1;
    public Button Button1;
    public VerticalArrangement VerticalArrangement1;
    public Label Label3;
    public Label Label2;
    public Label Label1;
    /**
     * Always symFormName once run() has executed.
     */
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Maps symbols to the form itself, to each created component, and to event handler procedures
     * such as Button1$Click. dispatchEvent and lookupHandler read from this same table.
     */
    public Environment form$Mnenvironment;
    /**
     * Receives one binding per entry of global$Mnvars$Mnto$Mncreate when $define evaluates that
     * entry's thunk.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Holds (componentName . eventName) pairs, newest first, because addToEvents conses onto the
     * front.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Holds four-element lists (container symbol, type name, component symbol, init thunk), newest
     * first. $define reverses this list so that containers are built before the components placed
     * in them.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Holds (variable value-thunk) two-element lists, newest first.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Holds promises or thunks, newest first. $define forces them in registration order.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Interned symbols used for the module procedure names, property and component names, and
     * coercion type tags.
     */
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
     * Fully qualified component class names. In the queued path, Invoke.make constructs the class
     * named here, so each string must match a real component class.
     */
    static final FString typeLabel3;
    static final SimpleSymbol symLabel3;
    static final FString typeLabel3Repl;
    static final FString typeVerticalScrollArrangement;
    static final SimpleSymbol symVerticalScrollArrangement1;
    static final FString typeVerticalScrollArrangementRepl;
    static final FString typeLabel2;
    static final IntNum label2FontSize;
    static final SimpleSymbol symLabel2;
    static final FString typeLabel2Repl;
    static final FString typeLabel1;
    static final IntNum colorWhite;
    static final SimpleSymbol symTextColor;
    static final IntNum alignmentCenter;
    static final SimpleSymbol symTextAlignment;
    static final SimpleSymbol symText;
    static final IntNum label1FontSize;
    static final SimpleSymbol symFontSize;
    static final SimpleSymbol symFontBold;
    static final SimpleSymbol symLabel1;
    static final FString typeLabel1Repl;
    static final FString typeVerticalArrangement;
    static final IntNum colorNone;
    static final SimpleSymbol symVerticalArrangement1;
    static final FString typeVerticalArrangementRepl;
    static final SimpleSymbol symClick;
    static final SimpleSymbol symButton1Click;
    static final FString typeButton;
    static final SimpleSymbol symImage;
    static final SimpleSymbol symButton1;
    static final FString typeButtonRepl;
    static final FString typeHorizontalArrangement;
    static final IntNum lengthFillParent;
    static final SimpleSymbol symWidth;
    static final IntNum barHeight;
    static final SimpleSymbol symHeight;
    /**
     * Type tags passed to setAndCoerceProperty$Ex, which coerce each property value before it is
     * set.
     */
    static final SimpleSymbol symTypeNumber;
    static final IntNum colorGray;
    static final SimpleSymbol symBackgroundColor;
    static final SimpleSymbol symHorizontalArrangement1;
    static final FString typeHorizontalArrangementRepl;
    static final SimpleSymbol symTypeBoolean;
    static final SimpleSymbol symTitleVisible;
    static final SimpleSymbol symTitle;
    static final SimpleSymbol symTypeText;
    static final SimpleSymbol symAppName;
    static final SimpleSymbol symNullValue;
    static final SimpleSymbol symGetMessage;
    static final SimpleSymbol symFormName;
    /**
     * Procedure objects for the form's operations. Each carries a selector number that
     * TelephoneDirectoryFrame switches on to reach the matching Java method.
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
    /**
     * Bound in the form environment under Button1$Click, and lookupHandler later resolves the
     * Button1 Click event to that binding.
     */
    public final ModuleMethod Button1$Click;

    static {
        // Any failure while building these constants escapes unchanged through rethrow.
        try {
            // readResolve swaps each new SimpleSymbol for the shared interned instance. This lets
            // identity checks, such as the component match in dispatchEvent, compare equal
            // symbols.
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
            typeLabel3 = new FString("com.google.appinventor.components.runtime.Label");
            symLabel3 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            typeLabel3Repl = new FString("com.google.appinventor.components.runtime.Label");
            typeVerticalScrollArrangement = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
            symVerticalScrollArrangement1 = (SimpleSymbol) new SimpleSymbol("VerticalScrollArrangement1").readResolve();
            typeVerticalScrollArrangementRepl = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
            typeLabel2 = new FString("com.google.appinventor.components.runtime.Label");
            label2FontSize = IntNum.make(12);
            symLabel2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            typeLabel2Repl = new FString("com.google.appinventor.components.runtime.Label");
            typeLabel1 = new FString("com.google.appinventor.components.runtime.Label");
            // IntNum.make reads the array as little-endian words. A second word of zero keeps the
            // value non-negative, so a low word of -1 yields 4294967295 rather than -1.
            int[] whiteWords = new int[2];
            whiteWords[0] = -1;
            colorWhite = IntNum.make(whiteWords);
            symTextColor = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            alignmentCenter = IntNum.make(1);
            symTextAlignment = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            symText = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            label1FontSize = IntNum.make(13);
            symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            symFontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            symLabel1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            typeLabel1Repl = new FString("com.google.appinventor.components.runtime.Label");
            typeVerticalArrangement = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            colorNone = IntNum.make(16777215);
            symVerticalArrangement1 = (SimpleSymbol) new SimpleSymbol("VerticalArrangement1").readResolve();
            typeVerticalArrangementRepl = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            symButton1Click = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            typeButton = new FString("com.google.appinventor.components.runtime.Button");
            symImage = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            symButton1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            typeButtonRepl = new FString("com.google.appinventor.components.runtime.Button");
            typeHorizontalArrangement = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            lengthFillParent = IntNum.make(-2);
            symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            barHeight = IntNum.make(42);
            symHeight = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            symTypeNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Same two-word construction as colorWhite: the high zero word makes the number the
            // positive reading of this 32-bit pattern.
            int[] grayWords = new int[2];
            grayWords[0] = -7829368;
            colorGray = IntNum.make(grayWords);
            symBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            symHorizontalArrangement1 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
            typeHorizontalArrangementRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symTypeBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            symTitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            symTypeText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            // Name of the global that $define always adds and binds to null.
            symNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            // Serves as the form's own key in form$Mnenvironment and as the container name for
            // top-level components.
            symFormName = (SimpleSymbol) new SimpleSymbol("TelephoneDirectory").readResolve();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Declares the whole screen. Every block branches on runtime.$Stthis$Mnis$Mnthe$Mnrepl$St: any
     * value other than Boolean.FALSE acts immediately through the runtime, while FALSE only
     * records work for $define to do later.
     */
    public final void run(CallContext context) throws Throwable {
        // Values written in the REPL branches go to this consumer. When entered through run(),
        // that is VoidConsumer, so those values are dropped.
        Consumer result = context.consumer;
        // Runs the runtime module's body so its definitions exist before this method uses
        // runtime.* statics. If the module is not Runnable, the call fails with WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runnable;
        try {
            runnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Names the two environments after the form symbol, which gives "TelephoneDirectory" and
        // "TelephoneDirectory-global-vars".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(symFormName));
        FString globalName = strings.stringAppend(misc.symbol$To$String(symFormName), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalName == null ? null : globalName.toString());
        TelephoneDirectory = null;
        form$Mnname$Mnsymbol = symFormName;
        // Resets all four queues so that every run starts with nothing pending.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
        Runnable runnable2;
        try {
            runnable2 = (Runnable) runtimeModule2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
        }
        runnable2.run();
        // In REPL mode the three form properties are set now, and only the last result is written
        // to the consumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(symFormName, symAppName, "CUApp", symTypeText);
            runtime.setAndCoerceProperty$Ex(symFormName, symTitle, "TelephoneDirectory", symTypeText);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(symFormName, symTitleVisible, Boolean.FALSE, symTypeBoolean), result);
        } else {
            // Outside REPL mode, formInit is deferred inside a Promise until $define forces it.
            addToFormDoAfterCreation(new Promise(FormInitThunk));
        }
        // The blocks must follow container-before-child order. $define creates components in this
        // order and looks up each container by name, so a child queued before its container would
        // receive Boolean.FALSE as its parent.
        HorizontalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symFormName, typeHorizontalArrangementRepl, symHorizontalArrangement1, HorizontalArrangement1ReplThunk), result);
        } else {
            addToComponents(symFormName, typeHorizontalArrangement, symHorizontalArrangement1, HorizontalArrangement1Thunk);
        }
        // Button1 lives inside HorizontalArrangement1, which the previous block declared.
        Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeButtonRepl, symButton1, Button1ReplThunk), result);
        } else {
            addToComponents(symHorizontalArrangement1, typeButton, symButton1, Button1Thunk);
        }
        // Binds the click handler procedure under Button1$Click. The REPL path uses the runtime's
        // current form environment; otherwise this form's environment is used.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symButton1Click, Button1$Click);
        } else {
            addToFormEnvironment(symButton1Click, Button1$Click);
        }
        // REPL mode registers Button1 Click for delegation to the runtime's current form
        // immediately. Otherwise the pair is queued for $define to register once this form is
        // complete.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
        } else {
            addToEvents(symButton1, symClick);
        }
        // VerticalArrangement1 is a second child of HorizontalArrangement1 and is placed after
        // Button1.
        VerticalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeVerticalArrangementRepl, symVerticalArrangement1, VerticalArrangement1ReplThunk), result);
        } else {
            addToComponents(symHorizontalArrangement1, typeVerticalArrangement, symVerticalArrangement1, VerticalArrangement1Thunk);
        }
        // Label1 and Label2 are both children of VerticalArrangement1, so they must come after it.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symVerticalArrangement1, typeLabel1Repl, symLabel1, Label1ReplThunk), result);
        } else {
            addToComponents(symVerticalArrangement1, typeLabel1, symLabel1, Label1Thunk);
        }
        Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symVerticalArrangement1, typeLabel2Repl, symLabel2, Label2ReplThunk), result);
        } else {
            addToComponents(symVerticalArrangement1, typeLabel2, symLabel2, Label2Thunk);
        }
        // Second top-level component, attached directly to the form.
        VerticalScrollArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symFormName, typeVerticalScrollArrangementRepl, symVerticalScrollArrangement1, VerticalScrollArrangement1ReplThunk), result);
        } else {
            addToComponents(symFormName, typeVerticalScrollArrangement, symVerticalScrollArrangement1, VerticalScrollArrangement1Thunk);
        }
        // Label3 is the only child of VerticalScrollArrangement1.
        Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symVerticalScrollArrangement1, typeLabel3Repl, symLabel3, Label3ReplThunk), result);
        } else {
            addToComponents(symVerticalScrollArrangement1, typeLabel3, symLabel3, Label3Thunk);
        }
        // Called only after every component, handler and event has been declared or queued.
        runtime.initRuntime();
    }

    /**
     * Sets AppName and Title as text and TitleVisible to false, then returns the result of the
     * last setter.
     */
    static Object formInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symFormName, symAppName, "CUApp", symTypeText);
        runtime.setAndCoerceProperty$Ex(symFormName, symTitle, "TelephoneDirectory", symTypeText);
        return runtime.setAndCoerceProperty$Ex(symFormName, symTitleVisible, Boolean.FALSE, symTypeBoolean);
    }

    /**
     * Gives the bar a gray background, height 42, and width lengthFillParent. The REPL copy and
     * the queued copy are identical, so both must change together for the two modes to match.
     */
    static Object initHorizontalArrangement1Repl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symBackgroundColor, colorGray, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symHeight, barHeight, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, lengthFillParent, symTypeNumber);
    }

    static Object initHorizontalArrangement1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symBackgroundColor, colorGray, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symHeight, barHeight, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, lengthFillParent, symTypeNumber);
    }

    /**
     * Sets Button1's Image to the asset name "back.png". The same value appears in the queued copy
     * below.
     */
    static Object button1ReplImage() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symButton1, symImage, "back.png", symTypeText);
    }

    static Object button1Image() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symButton1, symImage, "back.png", symTypeText);
    }

    /**
     * Makes this form the runtime's current form, then calls the close-screen primitive. The
     * result of that primitive is the handler's result.
     */
    public Object Button1$Click() throws Throwable {
        runtime.setThisForm();
        // The primitive takes no arguments, so both the argument list and the type list are empty.
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Sets colorNone as the background and lengthFillParent for both Height and Width.
     */
    static Object verticalArrangement1ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symBackgroundColor, colorNone, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symHeight, lengthFillParent, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symWidth, lengthFillParent, symTypeNumber);
    }

    static Object verticalArrangement1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symBackgroundColor, colorNone, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symHeight, lengthFillParent, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symVerticalArrangement1, symWidth, lengthFillParent, symTypeNumber);
    }

    /**
     * Sets Label1 to bold, font size 13, TextAlignment 1 and white text. The two Label1 thunks
     * must stay identical for both modes to agree.
     */
    static Object label1ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel1, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symLabel1, symFontSize, label1FontSize, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symLabel1, symText, "University of Calicut", symTypeText);
        runtime.setAndCoerceProperty$Ex(symLabel1, symTextAlignment, alignmentCenter, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symLabel1, symTextColor, colorWhite, symTypeNumber);
    }

    static Object label1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel1, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symLabel1, symFontSize, label1FontSize, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symLabel1, symText, "University of Calicut", symTypeText);
        runtime.setAndCoerceProperty$Ex(symLabel1, symTextAlignment, alignmentCenter, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symLabel1, symTextColor, colorWhite, symTypeNumber);
    }

    /**
     * Sets Label2 to font size 12 and gives it its caption text.
     */
    static Object label2ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel2, symFontSize, label2FontSize, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symLabel2, symText, "Telephone Directory", symTypeText);
    }

    static Object label2Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel2, symFontSize, label2FontSize, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symLabel2, symText, "Telephone Directory", symTypeText);
    }

    /**
     * Makes the scroll arrangement take lengthFillParent in both directions.
     */
    static Object verticalScrollArrangement1ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symVerticalScrollArrangement1, symHeight, lengthFillParent, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symVerticalScrollArrangement1, symWidth, lengthFillParent, symTypeNumber);
    }

    static Object verticalScrollArrangement1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symVerticalScrollArrangement1, symHeight, lengthFillParent, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symVerticalScrollArrangement1, symWidth, lengthFillParent, symTypeNumber);
    }

    /**
     * Sets Width first and then Text. The directory text is a single literal whose newlines and
     * tabs produce its layout, and the same literal appears again in label3Init, so edits must go
     * into both.
     */
    static Object label3ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel3, symWidth, lengthFillParent, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symLabel3, symText,
                "STD Code: 0494, Fax:0494-5550100\n  \t \n  \tOffice\n  \t \n Vice-Chancellor\t\n  Dr. Alan Smith \n 0494 5550101\n  \t \n Pro-Vice-Chancellor\t \n Dr.B.Jones\t0494 5550102, Fax: 5550103              \n  \t \n Registrar\t \n Dr. Carl Brown\n 0494 5550104, 5550100\n  \t \n Controller of Examinations\t \n Dr. D Taylor\n \n 0494 5550105,Fax: 5550106\n  \t \n Finance Officer\t \n \n 0494 5550107\n  \t \n College Devolopment Council\t \n Dr. Evan White (Director in charge)\n 0494 5550108\n  \t \n Academic Staff College\t \n Dr  F. Green (Director in charge)\n 0494 5550109\n  \t \n Dean of Students Welfare\t \n Gary Black\t0494 5550110 \n  \t \n Director,School of Distance Education\t \n Dr. Henry Gray (Director in charge)\t0494 5550111,   9000000001\n  \t \n Public Relations Officer\t \n Ivan Wood\n 0494 5550112\n  \t \n Publication Officer\t \n Jack Hill\t0494 5550113\n  \t \n System Administrator\t \n Sri. Karl Stone\t0494 5550114\n  \t \n Instrumentation Engineer\t \n Sri. Leo Ford (i/c)\t0494 5550115\n  \t \n University Engineer\t \n Sri. Mark Lane\t0494 5550116                                \n  \t \n Medical Officer\t \n Dr. Nina Hart (on contract)\n 0494 5550117\n  \t \n Progamme Co-ordinator,NSS\t\n Gary Black\t0494 5550118 \n \n  \n University Librarian(i/c)\t \n Dr. Oscar Reed\t0494 5550119\n  \t \n Security Officer\t \n Cpt. Paul Moss (on contract)\n 0494 5550120\n  \t \n Head of the Department(Art and Photography)\t \n Sri. Quinn Dale\t \n  \t \n Asst. Superintendent in Charge of Superintendent(University Press)\n\t  Sir.Ray Cole\t \n  \t \n Employment Officer\t \n Sri. Sam Kent\t \n  \t \n Co-ordinator(Minority Coaching  Centre)\t \n Sir. Tom Bell\t0494 5550121\n  \t \n Placement Officer\t \n  \t0494 5550122\n  \t \n CCSS Co-ordinator\t \n Dr. Uma Park\t0494 5550123\n  \t \n Hon. Warden(Mens Hostel)\t \n Dr. Victor Lee\n 0494 5550124\n  \t \n Hon. Warden(Girls Hostel)\t \n Dr.Wendy Fox\n 0494 5550125\n  \t \n Hon. Warden(IET Ladies Hostel )\t \n Xena Hall\n 0494 5550126\n  \t \n Hon. Warden(IET Men's Hostel )\t \n Yuri Nash\n 0494 5550127\n  \t \n Hon. Warden(DPE Men's Hostel )\t \n Sri. Zane Ross\t \n  \t \n Hon. Warden(Students Hostel,Thrissur )\t \n Sri.Adam Cross\t0494 5550128\n  \t \n Deputy Director of Local Fund Audit\t \n Sri. Ben Price\t0494 5550129\n  \t \n Standing Counsel\t \n Adv. Chris Young\t 0484 5550130\n",
                symTypeText);
    }

    static Object label3Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel3, symWidth, lengthFillParent, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symLabel3, symText,
                "STD Code: 0494, Fax:0494-5550100\n  \t \n  \tOffice\n  \t \n Vice-Chancellor\t\n  Dr. Alan Smith \n 0494 5550101\n  \t \n Pro-Vice-Chancellor\t \n Dr.B.Jones\t0494 5550102, Fax: 5550103              \n  \t \n Registrar\t \n Dr. Carl Brown\n 0494 5550104, 5550100\n  \t \n Controller of Examinations\t \n Dr. D Taylor\n \n 0494 5550105,Fax: 5550106\n  \t \n Finance Officer\t \n \n 0494 5550107\n  \t \n College Devolopment Council\t \n Dr. Evan White (Director in charge)\n 0494 5550108\n  \t \n Academic Staff College\t \n Dr  F. Green (Director in charge)\n 0494 5550109\n  \t \n Dean of Students Welfare\t \n Gary Black\t0494 5550110 \n  \t \n Director,School of Distance Education\t \n Dr. Henry Gray (Director in charge)\t0494 5550111,   9000000001\n  \t \n Public Relations Officer\t \n Ivan Wood\n 0494 5550112\n  \t \n Publication Officer\t \n Jack Hill\t0494 5550113\n  \t \n System Administrator\t \n Sri. Karl Stone\t0494 5550114\n  \t \n Instrumentation Engineer\t \n Sri. Leo Ford (i/c)\t0494 5550115\n  \t \n University Engineer\t \n Sri. Mark Lane\t0494 5550116                                \n  \t \n Medical Officer\t \n Dr. Nina Hart (on contract)\n 0494 5550117\n  \t \n Progamme Co-ordinator,NSS\t\n Gary Black\t0494 5550118 \n \n  \n University Librarian(i/c)\t \n Dr. Oscar Reed\t0494 5550119\n  \t \n Security Officer\t \n Cpt. Paul Moss (on contract)\n 0494 5550120\n  \t \n Head of the Department(Art and Photography)\t \n Sri. Quinn Dale\t \n  \t \n Asst. Superintendent in Charge of Superintendent(University Press)\n\t  Sir.Ray Cole\t \n  \t \n Employment Officer\t \n Sri. Sam Kent\t \n  \t \n Co-ordinator(Minority Coaching  Centre)\t \n Sir. Tom Bell\t0494 5550121\n  \t \n Placement Officer\t \n  \t0494 5550122\n  \t \n CCSS Co-ordinator\t \n Dr. Uma Park\t0494 5550123\n  \t \n Hon. Warden(Mens Hostel)\t \n Dr. Victor Lee\n 0494 5550124\n  \t \n Hon. Warden(Girls Hostel)\t \n Dr.Wendy Fox\n 0494 5550125\n  \t \n Hon. Warden(IET Ladies Hostel )\t \n Xena Hall\n 0494 5550126\n  \t \n Hon. Warden(IET Men's Hostel )\t \n Yuri Nash\n 0494 5550127\n  \t \n Hon. Warden(DPE Men's Hostel )\t \n Sri. Zane Ross\t \n  \t \n Hon. Warden(Students Hostel,Thrissur )\t \n Sri.Adam Cross\t0494 5550128\n  \t \n Deputy Director of Local Fund Audit\t \n Sri. Ben Price\t0494 5550129\n  \t \n Standing Counsel\t \n Adv. Chris Young\t 0484 5550130\n",
                symTypeText);
    }

    /**
     * Swaps in VoidConsumer so that REPL-mode values are discarded. It catches any throwable from
     * run(CallContext) and hands it, along with the saved consumer, to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            run(instance);
            e = null;
        } catch (Throwable th) {
            e = th;
        }
        ModuleBody.runCleanup(instance, e, consumer);
    }

    /**
     * Does nothing with the message, so the log calls in this class produce no output.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * The message is formatted before the put. A later put for the same symbol replaces the
     * earlier value.
     */
    public void addToFormEnvironment(Symbol symbol, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, object));
        this.form$Mnenvironment.put(symbol, object);
    }

    /**
     * Returns defaultValue when the environment does not exist or the symbol is unbound.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : defaultValue;
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this has no null check, so callers must wait until run() has
     * created form$Mnenvironment.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Binds a global variable's value, overwriting any earlier binding with the same symbol.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object));
        this.global$Mnvar$Mnenvironment.put(symbol, object);
    }

    /**
     * For example, addToEvents(Button1, Click) prepends the dotted pair (Button1 . Click), which
     * $define later splits with car and cdr.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * $define reads these four slots positionally: car is the container, cadr the type, caddr the
     * name and cadddr the init thunk. The argument order here must stay in step with those reads.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * $define reads this list with car for the variable and cadr for the thunk.
     */
    public void addToGlobalVars(Object var, Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepending puts the queue in reverse order, and $define reverses it again before forcing the
     * entries.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null error is forwarded as null rather than as the string "null".
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * The message comes from calling getMessage on ex. The title is the YailRuntimeError's error
     * type, or otherwise "Runtime Error", and the button reads "End Application". Anything thrown
     * here is rethrown unchanged.
     */
    public void processException(Object ex) {
        try {
            // getMessage is looked up as a named part and applied with no arguments, so ex can be
            // any object that has that method. A null message is passed on as null.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns true only when a handler ran without throwing.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // handled stays false on every path except a handler call that completes without throwing.
        Object handler;
        boolean handled = false;
        // Component names map to interned symbols, the same ones that $define used as environment
        // keys.
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        // No component is bound under this name, so delegation for this name and event is
        // withdrawn and false is returned.
        if (!isBoundInFormEnvironment(componentSymbol)) {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        } else if (lookupInFormEnvironment(componentSymbol) != component) {
            return handled;
        } else {
            // If no handler is bound, the one-argument lookup returns Boolean.FALSE.
            handler = lookupHandler(componentName, eventName);
            try {
                // The event arguments, from index 0 onward, become the handler's argument list.
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
                handled = true;
            } catch (Throwable th) {
                androidLogForm(th.getMessage());
                th.printStackTrace();
                processException(th);
            }
        }
        return handled;
    }

    /**
     * The event name is turned into its full form and then into a symbol. The click handler is
     * stored under Button1$Click, so this is the key the lookup must produce for Button1 and
     * Click.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen in a fixed order: declare, register events, create globals, force deferred
     * setup, create components, run property thunks, then initialize components. Each step relies
     * on the one before it.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run() is reported, but the rest of setup still proceeds. Any
                // other throwable reaches the outer catch.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            TelephoneDirectory = this;
            // Binding the form under its own name lets top-level components, whose container is
            // symFormName, find the form as their parent.
            addToFormEnvironment(symFormName, this);
            // Queued events are registered newest-first. If a list cell is not a Pair, the loop
            // fails with WrongType.
            Object obj = this.events$Mnto$Mnregister;
            while (obj != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, obj);
                }
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
                obj = pair.getCdr();
            }
            try {
                // Added as the newest entry, so after reversal it is created after any global that
                // run() queued.
                addToGlobalVars(symNullValue, NullValueThunk);
                // Each thunk is called with no arguments, and its result is bound under the
                // variable's symbol.
                obj = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (obj != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, obj);
                    }
                    Object varVal = pair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol symbol;
                    try {
                        symbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
                    obj = pair.getCdr();
                }
                // Forced in registration order. The queued formInit promise runs here, before any
                // component exists.
                obj = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (obj != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, obj);
                    }
                    misc.force(pair.getCar());
                    obj = pair.getCdr();
                }
                // The list is reversed once and walked three times: first to create every
                // component, then to run the init thunks, then to call initialize.
                LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
                obj = componentDescriptors;
                while (obj != LList.Empty) {
                    Pair pair2;
                    try {
                        pair2 = (Pair) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, obj);
                    }
                    Object componentInfo = pair2.getCar();
                    // For example, (HorizontalArrangement1 type Button1 Button1Thunk) resolves its
                    // container to the HorizontalArrangement1 object bound earlier in this same
                    // loop.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Constructs the named component class, passing the container object as the
                    // argument.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    // Writes the new object into the public field whose name is the component
                    // symbol.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    // Binding the component lets later children use it as their container, and
                    // lets dispatchEvent match events against it.
                    addToFormEnvironment(componentSymbol, componentObject);
                    obj = pair2.getCdr();
                }
                // Runs only after all components exist, so a property setter can refer to any of
                // them. A thunk slot holding Boolean.FALSE is skipped.
                obj = componentDescriptors;
                while (obj != LList.Empty) {
                    Pair pair3;
                    try {
                        pair3 = (Pair) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, obj);
                    }
                    Object componentInfo = pair3.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    obj = pair3.getCdr();
                }
                // Reads each component back from its field and initializes it, in creation order.
                obj = componentDescriptors;
                while (obj != LList.Empty) {
                    Pair pair4;
                    try {
                        pair4 = (Pair) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, obj);
                    }
                    Object componentInfo = pair4.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    obj = pair4.getCdr();
                }
            } catch (YailRuntimeError e4) {
                processException(e4);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins the names of the given symbols and interns the result. For example, the symbols
     * Button1 and Click give the symbol Button1Click.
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
            // Names are prepended here, and reverseInPlace restores argument order before
            // string-append.
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                // If any argument is not a Symbol, the call fails with a WrongType that names
                // symbol->string.
                throw new WrongType(e, "symbol->string", 1, car);
            }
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
     * Backs NullValueThunk through selector 15.
     */
    static Object returnNull() {
        return null;
    }

    /**
     * Creates the dispatch frame and every ModuleMethod. Each selector number here must match a
     * case in TelephoneDirectoryFrame.
     */
    public TelephoneDirectory() {
        ModuleInfo.register(this);
        // The frame reaches instance methods only through $main, so that field is set before any
        // ModuleMethod can be invoked.
        TelephoneDirectoryFrame frame = new TelephoneDirectoryFrame();
        frame.$main = this;
        // The last argument packs the arity as maximum times 4096 plus minimum. 4097 means exactly
        // one argument, 8193 means one or two, 8194 exactly two, 16388 exactly four, and 0 none.
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, symAndroidLogForm, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, symAddToFormEnvironment, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symLookupInFormEnvironment, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, symIsBoundInFormEnvironment, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, symAddToGlobalVarEnvironment, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, symAddToEvents, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, symAddToComponents, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, symAddToGlobalVars, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, symAddToFormDoAfterCreation, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 11, symSendError, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 13, symDispatchEvent, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 14, symLookupHandler, 8194);
        // This anonymous zero-argument thunk gets its source-location property attached before it
        // is stored as NullValueThunk.
        ModuleMethod moduleMethod = new ModuleMethod(frame, 15, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime2974153273895649417.scm:552");
        NullValueThunk = moduleMethod;
        this.$define = new ModuleMethod(frame, 16, "$define", 0);
        // These thunk fields are static, so every new instance replaces the thunks that earlier
        // instances created.
        FormInitThunk = new ModuleMethod(frame, 17, null, 0);
        HorizontalArrangement1ReplThunk = new ModuleMethod(frame, 18, null, 0);
        HorizontalArrangement1Thunk = new ModuleMethod(frame, 19, null, 0);
        Button1ReplThunk = new ModuleMethod(frame, 20, null, 0);
        Button1Thunk = new ModuleMethod(frame, 21, null, 0);
        this.Button1$Click = new ModuleMethod(frame, 22, symButton1Click, 0);
        VerticalArrangement1ReplThunk = new ModuleMethod(frame, 23, null, 0);
        VerticalArrangement1Thunk = new ModuleMethod(frame, 24, null, 0);
        Label1ReplThunk = new ModuleMethod(frame, 25, null, 0);
        Label1Thunk = new ModuleMethod(frame, 26, null, 0);
        Label2ReplThunk = new ModuleMethod(frame, 27, null, 0);
        Label2Thunk = new ModuleMethod(frame, 28, null, 0);
        VerticalScrollArrangement1ReplThunk = new ModuleMethod(frame, 29, null, 0);
        VerticalScrollArrangement1Thunk = new ModuleMethod(frame, 30, null, 0);
        Label3ReplThunk = new ModuleMethod(frame, 31, null, 0);
        Label3Thunk = new ModuleMethod(frame, 32, null, 0);
    }

    /**
     * The unchecked cast lets a checked Throwable leave without being declared. The return type
     * lets callers write throw rethrow(e), so that their paths end in a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
