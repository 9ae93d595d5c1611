/*
 * Routes calls on the ModuleMethod objects that the WebView constructor creates to the matching
 * methods of one WebView instance, choosing the target by each method's selector number. Each
 * arity has a pair of overrides. The matchN method checks the argument types and copies the
 * arguments into the CallContext, and the applyN method casts the arguments and makes the call.
 * Selectors not listed fall through to the ModuleBody versions. The selector numbers here must
 * stay in step with the numbers passed to new ModuleMethod in the WebView constructor, or a call
 * reaches the wrong method.
 */
package valvadex.ai_naseem.CUApp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state except owner; all per-screen data lives in the WebView it points at.
 */
public class WebView$frame extends ModuleBody {
  /**
   * Set by the WebView constructor right after it builds this frame. Every instance-method case
   * dereferences it, so the frame cannot serve a call before that assignment.
   */
  WebView owner;

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    Object result;
    switch (method.selector) {
      case 1:
        owner.androidLogForm(arg1);
        result = Values.empty;
        break;
      // Selector 3 also appears in apply2. With one argument it uses the overload that falls back
      // to Boolean.FALSE when the symbol is unbound; with two, the caller supplies the fallback.
      case 3:
        {
          Symbol symbol;
          // A ClassCastException is turned into a WrongType that names the Scheme procedure and
          // the failing argument position, the form in which Kawa reports a bad argument to its
          // caller.
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          result = owner.lookupInFormEnvironment(symbol);
          break;
        }
      case 5:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
          }
          // The Java boolean is mapped to the shared Boolean constants because callers in this
          // code test results with != Boolean.FALSE.
          result = owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
          break;
        }
      case 10:
        owner.addToFormDoAfterCreation(arg1);
        result = Values.empty;
        break;
      case 11:
        owner.sendError(arg1);
        result = Values.empty;
        break;
      case 12:
        owner.processException(arg1);
        result = Values.empty;
        break;
      default:
        // Any other selector belongs to a different arity or is unknown, so ModuleBody handles or
        // rejects it.
        result = super.apply1(method, arg1);
        break;
    }
    return result;
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    int status = -786431;
    switch (proc.selector) {
      case 1:
        context.value1 = value1;
        context.proc = proc;
        // In every case of this class pc is set to the number of arguments stored, here 1.
        context.pc = 1;
        status = 0;
        break;
      case 3:
        // A Symbol is required because apply1 casts this argument to Symbol; rejecting it here
        // keeps a wrong type away from that cast.
        if (value1 instanceof Symbol) {
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          status = 0;
        }
        break;
      case 5:
        if (value1 instanceof Symbol) {
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          status = 0;
        }
        break;
      case 10:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        status = 0;
        break;
      case 11:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        status = 0;
        break;
      case 12:
        // processException takes Object, yet this selector accepts only a Throwable argument.
        if (value1 instanceof Throwable) {
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          status = 0;
        }
        break;
      default:
        status = super.match1(proc, value1, context);
        break;
    }
    return status;
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    Object result;
    switch (method.selector) {
      case 2:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          owner.addToFormEnvironment(symbol, arg2);
          result = Values.empty;
          break;
        }
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          result = owner.lookupInFormEnvironment(symbol, arg2);
          break;
        }
      case 6:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          owner.addToGlobalVarEnvironment(symbol, arg2);
          result = Values.empty;
          break;
        }
      case 7:
        owner.addToEvents(arg1, arg2);
        result = Values.empty;
        break;
      case 9:
        owner.addToGlobalVars(arg1, arg2);
        result = Values.empty;
        break;
      case 14:
        // Returns the handler bound for the component and event names, or Boolean.FALSE when none
        // is bound.
        result = owner.lookupHandler(arg1, arg2);
        break;
      default:
        result = super.apply2(method, arg1, arg2);
        break;
    }
    return result;
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    int status = 0;
    switch (proc.selector) {
      case 2:
        if (!(value1 instanceof Symbol)) {
          status = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      case 3:
        if (!(value1 instanceof Symbol)) {
          status = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      case 6:
        if (!(value1 instanceof Symbol)) {
          status = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      case 7:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      case 14:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      default:
        status = super.match2(proc, value1, value2, context);
        break;
    }
    return status;
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    Object result;
    switch (method.selector) {
      case 8:
        owner.addToComponents(arg1, arg2, arg3, arg4);
        result = Values.empty;
        break;
      case 13:
        {
          Component component;
          // Each cast reports its own position, 1 to 4, so the WrongType says which argument had
          // the wrong type.
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          result = owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
          break;
        }
      default:
        result = super.apply4(method, arg1, arg2, arg3, arg4);
        break;
    }
    return result;
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
      CallContext context) {
    // Checks the dispatchEvent arguments in order and stops at the first bad one. Each position
    // has its own status value, one apart, so the result shows which argument failed. Arguments
    // already checked stay stored in the context.
    int status = 0;
    switch (proc.selector) {
      // Selector 8 accepts any four values because addToComponents stores them untyped.
      case 8:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        break;
      case 13:
        if (!(value1 instanceof Component)) {
          status = -786431;
          break;
        }
        context.value1 = value1;
        if (!(value2 instanceof String)) {
          status = -786430;
          break;
        }
        context.value2 = value2;
        if (!(value3 instanceof String)) {
          status = -786429;
          break;
        }
        context.value3 = value3;
        if (!(value4 instanceof Object[])) {
          status = -786428;
          break;
        }
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        break;
      default:
        status = super.match4(proc, value1, value2, value3, value4, context);
        break;
    }
    return status;
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    Object result;
    switch (method.selector) {
      case 15:
        result = WebView.returnNull();
        break;
      case 16:
        owner.$define();
        result = Values.empty;
        break;
      case 17:
        result = WebView.splitPageValue();
        break;
      case 18:
        result = WebView.setFormTitleProperties();
        break;
      case 19:
        result = owner.WebView$Initialize();
        break;
      case 20:
        result = owner.WebView$BackPressed();
        break;
      case 21:
        result = WebView.initHorizontalArrangement1Body();
        break;
      case 22:
        result = WebView.initHorizontalArrangement1AltBody();
        break;
      case 23:
        result = WebView.initBackBtnBody();
        break;
      case 24:
        result = WebView.initBackBtnAltBody();
        break;
      case 25:
        result = owner.BackBtn$Click();
        break;
      case 26:
        result = WebView.initHorizontalArrangement2Body();
        break;
      case 27:
        result = WebView.initHorizontalArrangement2AltBody();
        break;
      case 28:
        result = WebView.initVerticalArrangement1Body();
        break;
      case 29:
        result = WebView.initVerticalArrangement1AltBody();
        break;
      case 30:
        result = WebView.initLabel1Body();
        break;
      case 31:
        result = WebView.initLabel1AltBody();
        break;
      case 32:
        result = WebView.initTitleLabelBody();
        break;
      case 33:
        result = WebView.initTitleLabelAltBody();
        break;
      case 34:
        result = WebView.initWebViewer1Body();
        break;
      case 35:
        result = WebView.initWebViewer1AltBody();
        break;
      case 36:
        result = WebView.initHorizontalArrangement3Body();
        break;
      case 37:
        result = WebView.initHorizontalArrangement3AltBody();
        break;
      case 38:
        result = WebView.initLabel2Body();
        break;
      case 39:
        result = WebView.initLabel2AltBody();
        break;
      default:
        result = super.apply0(method);
        break;
    }
    return result;
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    int status = 0;
    switch (proc.selector) {
      case 15:
        context.proc = proc;
        context.pc = 0;
        break;
      case 16:
        context.proc = proc;
        context.pc = 0;
        break;
      case 17:
        context.proc = proc;
        context.pc = 0;
        break;
      case 18:
        context.proc = proc;
        context.pc = 0;
        break;
      case 19:
        context.proc = proc;
        context.pc = 0;
        break;
      case 20:
        context.proc = proc;
        context.pc = 0;
        break;
      case 21:
        context.proc = proc;
        context.pc = 0;
        break;
      case 22:
        context.proc = proc;
        context.pc = 0;
        break;
      case 23:
        context.proc = proc;
        context.pc = 0;
        break;
      case 24:
        context.proc = proc;
        context.pc = 0;
        break;
      case 25:
        context.proc = proc;
        context.pc = 0;
        break;
      case 26:
        context.proc = proc;
        context.pc = 0;
        break;
      case 27:
        context.proc = proc;
        context.pc = 0;
        break;
      case 28:
        context.proc = proc;
        context.pc = 0;
        break;
      case 29:
        context.proc = proc;
        context.pc = 0;
        break;
      case 30:
        context.proc = proc;
        context.pc = 0;
        break;
      case 31:
        context.proc = proc;
        context.pc = 0;
        break;
      case 32:
        context.proc = proc;
        context.pc = 0;
        break;
      case 33:
        context.proc = proc;
        context.pc = 0;
        break;
      case 34:
        context.proc = proc;
        context.pc = 0;
        break;
      case 35:
        context.proc = proc;
        context.pc = 0;
        break;
      case 36:
        context.proc = proc;
        context.pc = 0;
        break;
      case 37:
        context.proc = proc;
        context.pc = 0;
        break;
      case 38:
        context.proc = proc;
        context.pc = 0;
        break;
      case 39:
        context.proc = proc;
        context.pc = 0;
        break;
      default:
        status = super.match0(proc, context);
        break;
    }
    return status;
  }
}
