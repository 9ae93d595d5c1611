/*
 * Routes Scheme calls on ResultWeb's procedure objects to one ResultWeb instance, choosing the
 * target by each ModuleMethod's selector number. For each arity in use (zero, one, two and four
 * arguments), a matchN method checks argument types and stores the arguments in the CallContext,
 * and an applyN method casts them and makes the call. A failed cast becomes a WrongType naming the
 * procedure and argument position. Primitive booleans are boxed, and void methods return
 * Values.empty. Selectors not handled here fall through to ModuleBody.
 */
package valvadex.ai_naseem.CUApp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class ResultWeb$frame extends ModuleBody
{
  /**
   * The ResultWeb constructor sets this right after building the frame. Every case that calls an
   * instance method dereferences it, so it must be set before the first call.
   */
  ResultWeb resultWeb;

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
  {
    // Selector numbers are those given to each ModuleMethod in the ResultWeb constructor. Selector
    // 3 also appears in apply2 because lookup-in-form-environment takes one or two arguments.
    switch (method.selector)
      {
      case 1://android-log-form
        resultWeb.androidLogForm(arg1);
        return Values.empty;
      case 3://lookup-in-form-environment
        {
            Symbol symbol;
            try
            {
                // The cast failure is rethrown as WrongType for argument 1, so the error names the
                // Scheme procedure instead of surfacing as a bare ClassCastException.
                symbol=(Symbol)arg1;
            }catch(ClassCastException e){
                throw new WrongType(e,"lookup-in-form-environment",1,arg1);
            }
          // With one argument, an unbound symbol yields Boolean.FALSE.
          return resultWeb.lookupInFormEnvironment(symbol);
        }
      case 5://is-bound-in-form-environment
        {
        Symbol symbol;
        try
        {
            symbol=(Symbol)arg1;
        }catch(ClassCastException e){
            throw new WrongType(e,"is-bound-in-form-environment",1,arg1);
        }
       // Scheme treats only Boolean.FALSE as false, so the result is boxed to the canonical
       // constants.
       return resultWeb.isBoundInFormEnvironment(symbol)?Boolean.TRUE:Boolean.FALSE;
        }
      case 10://add-to-form-do-after-creation
        resultWeb.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 11://send-error
        resultWeb.sendError(arg1);
        return Values.empty;
      // There is no cast here; match1 is where a non-Throwable argument gets refused.
      case 12://process-exception
        resultWeb.processException(arg1);
        return Values.empty;
      }
    return super.apply1(method, arg1);
  }

  @Override
  public int match1(ModuleMethod method, Object arg1, CallContext ctx)
  {
    // Each accepted case records the arguments, the method and the argument count in pc, then
    // returns 0. The count is 1 here, against 0, 2 and 4 in the other matchN methods.
    switch (method.selector)
      {
      case 1:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 3:
        if (arg1 instanceof Symbol)
          {
            ctx.value1 = arg1;
            ctx.proc = method;
            ctx.pc = 1;
            return 0;
          }
        // A nonzero result means no match; nothing is stored in ctx for a non-Symbol argument.
        return -786431;
      case 5:
        if (arg1 instanceof Symbol)
          {
            ctx.value1 = arg1;
            ctx.proc = method;
            ctx.pc = 1;
            return 0;
          }
        return -786431;
      case 10:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 11:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 12://process-exception
        // process-exception accepts only a Throwable, although apply1 forwards the argument
        // without a cast.
        if (arg1 instanceof Throwable)
          {
            ctx.value1 = arg1;
            ctx.proc = method;
            ctx.pc = 1;
            return 0;
          }
        return -786431;
      }
    return super.match1(method, arg1, ctx);
  }


  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
      {
      case 2:
        {
        Symbol symb;
        try
        {
            symb=(Symbol)arg1;
        }catch(ClassCastException e){
            throw new WrongType(e,"add-to-form-environment",1,arg1);
        }
        resultWeb.addToFormEnvironment(symb,arg2);
        return Values.empty;
        }
      case 3:
        {
            Symbol symbol;
            try
            {
                symbol=(Symbol)arg1;
            }
            catch(ClassCastException e){
                throw new WrongType(e,"lookup-in-form-environment",1,arg1);
            }
            // arg2 becomes the fallback value in place of Boolean.FALSE.
            return resultWeb.lookupInFormEnvironment(symbol,arg2);
        }
      case 6:
        {
        Symbol symbol;
        try
        {
            symbol=(Symbol)arg1;
        }
        catch(ClassCastException e){
            throw new WrongType(e,"add-to-global-var-environment",1,arg1);
        }
        resultWeb.addToGlobalVarEnvironment(symbol,arg2);
        return Values.empty;
        }
      // Events, global variables and handler lookup take untyped arguments, so selectors 7, 9 and
      // 14 have no cast or type check.
      case 7:
        resultWeb.addToEvents(arg1,arg2);
        return Values.empty;
      case 9:
        resultWeb.addToGlobalVars(arg1,arg2);
        return Values.empty;
      case 14:
        return resultWeb.lookupHandler(arg1,arg2);
      }
    return super.apply2(method, arg1, arg2);
  }

  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx)
  {
    // Only selectors 2, 3 and 6 can refuse a call, and only when their first argument is not a
    // Symbol.
    switch (method.selector)
    {
      case 2:
        if (arg1 instanceof Symbol) {
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = method;
            ctx.pc = 2;
            return 0;
        }

        return -786431;
      case 3:
        if (arg1 instanceof Symbol){
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = method;
            ctx.pc = 2;
            return 0;
        }
        return -786431;
      case 6:
        if (arg1 instanceof Symbol){
            ctx.value1 = arg1;
            ctx.value2 = arg2;
            ctx.proc = method;
            ctx.pc = 2;
            return 0;
        }
        return -786431;
      case 7:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 14:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
    }
    return super.match2(method, arg1, arg2, ctx);
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
      {
      case 8:
        resultWeb.addToComponents(arg1,arg2,arg3,arg4);
        return Values.empty;
      // Each of the four arguments is cast separately, so the WrongType names the exact position,
      // 1 to 4, that failed.
      case 13:
        {
        Component component;
        try
        {
            component=(Component)arg1;
        }catch(ClassCastException e){
            throw new WrongType(e,"dispatchEvent",1,arg1);
        }
        String componentName;
        try
        {
            componentName=(String)arg2;
        }catch(ClassCastException e){
            throw new WrongType(e,"dispatchEvent",2,arg2);
        }
        String eventName;
        try
        {
            eventName=(String)arg3;
        }catch(ClassCastException e){
            throw new WrongType(e,"dispatchEvent",3,arg3);
        }
        Object[] args;
        try
        {
            // Event arguments must arrive as a Java Object array, not a Scheme list;
            // ResultWeb.dispatchEvent turns them into a list itself.
            args = (Object[]) arg4;
        }catch(ClassCastException e){
            throw new WrongType(e,"dispatchEvent",4,arg4);
        }
        return resultWeb.dispatchEvent(component,componentName,eventName,args)?Boolean.TRUE:Boolean.FALSE;
        }
      }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }

  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (method.selector)
      {
      case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = method;
        ctx.pc = 4;
        return 0;
      case 13:
        // Arguments are checked in order, and each is stored only after its check passes. The
        // return code rises by one per position, from -786431 for the first to -786428 for the
        // fourth, so each failed position gives a distinct code and proc and pc stay unset.
        if (!(arg1 instanceof Component)){
            return -786431;
        }
        ctx.value1 = arg1;
        if (!(arg2 instanceof String)){
            return -786430;
        }
        ctx.value2 = arg2;
        if (!(arg3 instanceof String)){
            return -786429;
        }
        ctx.value3 = arg3;
        if (!(arg4 instanceof Object[])){
            return -786428;
        }
        ctx.value4 = arg4;
        ctx.proc = method;
        ctx.pc = 4;
        return 0;
      }
    return super.match4(method, arg1, arg2, arg3, arg4, ctx);
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
      {
      // This thunk is bound to *the-null-value* and yields Java null.
      case 15://null-value-thunk
        return ResultWeb.nullValue();
      // Runs the whole form setup, which needs resultWeb to be set.
      case 16:
        resultWeb.$define();
        return Values.empty;
      case 17://form-properties-thunk
        return ResultWeb.setFormProperties();
      case 18:
        // Selector 18 backs the REPL component thunk and 19 the one queued for normal startup.
        // Both set the same three WebViewer1 properties.
        return ResultWeb.setWebViewerPropertiesForRepl();
      case 19:
        return ResultWeb.setWebViewerProperties();
      }
    return super.apply0(method);
  }

  @Override
  public int match0(ModuleMethod method, CallContext ctx)
  {
    // Zero-argument calls have nothing to check, so every selector from 15 to 19 is accepted with
    // pc 0.
    switch (method.selector)
      {
      case 15:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 16:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 17:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 18:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      }
    return super.match0(method, ctx);
  }
}
