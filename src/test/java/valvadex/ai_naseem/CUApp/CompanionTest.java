/*
 * Runs a screen's run() with the runtime's companion flag on, after that screen was already
 * started the normal way, then checks that the components and handlers it makes land on the
 * started form rather than on the fresh instance.
 */
package valvadex.ai_naseem.CUApp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valvadex.ai_naseem.CUApp.Host.start;
import static valvadex.ai_naseem.CUApp.Host.symbol;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.youngandroid.runtime;
import org.junit.jupiter.api.Test;

/** In the companion (the REPL), a screen's run() builds its components on the current form at once. */
class CompanionTest {
  @Test
  void runInTheCompanionBuildsTheScreenOnTheCurrentFormAndBindsItsHandlers() throws Throwable {
    TelephoneDirectory current = start(TelephoneDirectory.class, null);
    current.Title("Edited");
    // The flag is static, so the finally clears it even if run() throws, and later tests start
    // screens the normal way.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new TelephoneDirectory().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // The title was set to "Edited" after the start, so reading back the screen's own name shows
    // run() applied its properties again to the current form.
    assertEquals("TelephoneDirectory", current.Title());
    HorizontalArrangement bar = (HorizontalArrangement) current.lookupInFormEnvironment(symbol("HorizontalArrangement1"));
    Button button = (Button) current.lookupInFormEnvironment(symbol("Button1"));
    // run() makes new components and binds those in the environment, so the field filled at start
    // is a different object.
    assertNotSame(current.HorizontalArrangement1, bar);
    assertTrue(current.getChildren().contains(bar));
    assertTrue(bar.getChildren().contains(button));
    assertEquals(42, bar.Height());
    assertEquals("back.png", button.Image());
    assertEquals("University of Calicut", ((Label) current.lookupInFormEnvironment(symbol("Label1"))).Text());

    assertFalse(current.isFinished());
    // Click reaches the handler that run() bound, and that handler closes the current form.
    button.Click();
    assertTrue(current.isFinished());
  }
}
