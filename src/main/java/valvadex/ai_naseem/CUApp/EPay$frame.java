/*
 * Routes calls made through Kawa `ModuleMethod` objects to the `EPay` instance held in `main`,
 * choosing the target by the method's selector number. For each arity, a `matchN` method checks
 * argument types and stores the arguments in the `CallContext`, and the matching `applyN` method
 * performs the call. The selector numbers must agree with those given to the `ModuleMethod`
 * objects that `EPay`'s constructor builds. That constructor also sets `main`, which has to happen
 * before any call is routed here. Calls that return nothing yield `Values.empty`, and boolean
 * results are boxed as `Boolean.TRUE` or `Boolean.FALSE`.
 */
package valvadex.ai_naseem.CUApp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class EPay$frame extends ModuleBody {
  EPay$frame(){}

  /**
   * Back-reference set by the `EPay` constructor right after this frame is created; every selector
   * except 15 and 17–19 dereferences it.
   */
  EPay main;

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    // Selector 3 is handled here and in `apply2`: with one argument the lookup falls back to
    // `Boolean.FALSE` when the name is unbound, and with two the caller supplies the fallback.
    switch (method.selector)
    {
      case 1:
          main.androidLogForm(value);
          return Values.empty;
      case 3:
          return main.lookupInFormEnvironment((Symbol) value);
      case 5:
          return main.isBoundInFormEnvironment((Symbol) value) ? Boolean.TRUE : Boolean.FALSE;
      case 10:
          main.addToFormDoAfterCreation(value);
          return Values.empty;
      case 11:
          main.sendError(value);
          return Values.empty;
      case 12:
          main.processException(value);
          return Values.empty;
      // Selectors not listed for this arity go to `ModuleBody`, which handles calls with the wrong
      // argument count.
      default:
        return super.apply1(method, value);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext ctx)
  {
    // Each accepted case records the argument, the procedure and an argument count of 1 in `ctx`
    // and returns 0; a type mismatch returns a nonzero code instead, before `ctx` is filled.
    switch (proc.selector)
    {
      case 1:
          ctx.value1 = value1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 3:
          // The lookup casts its argument to `Symbol` in `apply1`, so non-symbols are rejected
          // here rather than failing with a `ClassCastException`.
          if (!(value1 instanceof Symbol))
            return -786431;
          ctx.value1 = value1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 5:
          if (!(value1 instanceof Symbol))
            return -786431;
          ctx.value1 = value1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 10:
          ctx.value1 = value1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 11:
          ctx.value1 = value1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      case 12:
          // Process-exception is only accepted with a `Throwable`, although
          // `EPay.processException` itself takes any `Object`.
          if (!(value1 instanceof Throwable))
            return -786431;
          ctx.value1 = value1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
      default:
        return super.match1(proc, value1, ctx);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable
  {
    switch (method.selector)
    {
      case 2:
          main.addToFormEnvironment((Symbol) value1, value2);
          return Values.empty;
      case 3:
          // Returns `value2` when `value1` is not bound in the form environment.
          return main.lookupInFormEnvironment((Symbol) value1, value2);
      case 6:
          main.addToGlobalVarEnvironment((Symbol) value1, value2);
          return Values.empty;
      case 7:
          main.addToEvents(value1, value2);
          return Values.empty;
      case 9:
          main.addToGlobalVars(value1, value2);
          return Values.empty;
      case 14:
          return main.lookupHandler(value1, value2);
      default:
        return super.apply2(method, value1, value2);
    }
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext ctx)
  {
    // Only selectors 2, 3 and 6 check their first argument, because only those targets cast it to
    // `Symbol`; the other cases pass both values through untyped.
    switch (proc.selector)
    {
      case 2:
          if (!(value1 instanceof Symbol))
            return -786431;
          ctx.value1 = value1;
          ctx.value2 = value2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 3:
          if (!(value1 instanceof Symbol))
            return -786431;
          ctx.value1 = value1;
          ctx.value2 = value2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 6:
          if (!(value1 instanceof Symbol))
            return -786431;
          ctx.value1 = value1;
          ctx.value2 = value2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 7:
          ctx.value1 = value1;
          ctx.value2 = value2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 9:
          ctx.value1 = value1;
          ctx.value2 = value2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      case 14:
          ctx.value1 = value1;
          ctx.value2 = value2;
          ctx.proc = proc;
          ctx.pc = 2;
          return 0;
      default:
        return super.match2(proc, value1, value2, ctx);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable
  {
    switch (method.selector)
    {
      case 8:
          main.addToComponents(value1, value2, value3, value4);
          return Values.empty;
      case 13:
          // The four casts rely on `match4` having already checked each argument's type.
          return main.dispatchEvent((Component) value1, (String) value2, (String) value3, (Object[]) value4) ? Boolean.TRUE : Boolean.FALSE;
      default:
        return super.apply4(method, value1, value2, value3, value4);
    }
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext ctx)
  {
    switch (proc.selector)
    {
      case 8:
          ctx.value1 = value1;
          ctx.value2 = value2;
          ctx.value3 = value3;
          ctx.value4 = value4;
          ctx.proc = proc;
          ctx.pc = 4;
          return 0;
      case 13:
          // Each argument is checked in order and returns its own code on failure, so the first
          // mismatching position can be told apart; values before it are already stored in `ctx`.
          if (!(value1 instanceof Component))
            return -786431;
          ctx.value1 = value1;
          if (!(value2 instanceof String))
            return -786430;
          ctx.value2 = value2;
          if (!(value3 instanceof String))
            return -786429;
          ctx.value3 = value3;
          if (!(value4 instanceof Object[]))
            return -786428;
          ctx.value4 = value4;
          ctx.proc = proc;
          ctx.pc = 4;
          return 0;
      default:
        return super.match4(proc, value1, value2, value3, value4, ctx);
    }
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
      case 15:
          // Selector 15 is the thunk used for the `*the-null-value*` global; 17–19 are the
          // deferred property setters, and 16 runs the whole form definition.
          return EPay.nullThunk();
      case 16:
          main.$define();
          return Values.empty;
      case 17:
          return EPay.setFormProperties();
      case 18:
          return EPay.setWebViewerPropertiesInRepl();
      case 19:
          return EPay.setWebViewerProperties();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    // None of these take arguments, so every one is accepted after recording the procedure with an
    // argument count of 0.
    switch (proc.selector)
    {
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
          ctx.proc = proc;
          ctx.pc = 0;
          return 0;
      default:
        return super.match0(proc, ctx);
    }
  }
}
