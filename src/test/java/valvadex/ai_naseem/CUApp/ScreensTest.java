/*
 * Starts each screen through Host.start with the start value its caller would give, then checks
 * the component tree, the properties set at start and what pressing back or a button does. Web
 * screens are found by class name. Their viewers keep a list of the pages shown, so CurrentUrl
 * reports the loaded address and going back removes the last one. Output printed during a start is
 * captured to check the error dialog.
 */
package valvadex.ai_naseem.CUApp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valvadex.ai_naseem.CUApp.Host.printed;
import static valvadex.ai_naseem.CUApp.Host.start;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.NullSource;
import org.junit.jupiter.params.provider.ValueSource;

/** Each screen started as its host starts it, then used as a person would. */
class ScreensTest {
  private static final String TIMETABLE = "http://127.0.0.1:8080/timetable";

  @ParameterizedTest
  @CsvSource({
    "EPay, https://203.0.113.7/mobile/epay/epaymenu",
    "ResultWeb, https://203.0.113.7/mobile/result/resultform"
  })
  void webScreenShowsItsPageAndTheBackKeyClosesIt(String name, String page) throws Throwable {
    // Each name is resolved to its screen class, so both web screens run through one test body.
    Form screen = start(Class.forName("valvadex.ai_naseem.CUApp." + name).asSubclass(Form.class), null);
    assertEquals("CUApp", screen.AppName());
    assertEquals(name, screen.Title());
    assertFalse(screen.TitleVisible());
    WebViewer viewer = (WebViewer) screen.getClass().getField("WebViewer1").get(screen);
    // The viewer is the screen's only child, so nothing else was built on these screens.
    assertEquals(List.of(viewer), screen.getChildren());
    assertEquals(-2, viewer.Width());
    assertEquals(-2, viewer.Height());
    // The home page set at start is the viewer's first and only page, so CurrentUrl returns it.
    assertEquals(page, viewer.CurrentUrl());

    // With only the home page shown, one press of the back key closes the screen.
    screen.onBackPressed();
    assertTrue(screen.isFinished());
  }

  @Test
  void telephoneDirectoryShowsItsHeaderAndDirectoryAndItsButtonClosesIt() throws Throwable {
    TelephoneDirectory screen = start(TelephoneDirectory.class, null);
    assertEquals("TelephoneDirectory", screen.Title());
    assertEquals(List.of(screen.HorizontalArrangement1, screen.VerticalScrollArrangement1), screen.getChildren());
    // Colours are checked as ARGB ints, with FF as the alpha byte.
    assertEquals(0xFF888888, screen.HorizontalArrangement1.BackgroundColor());
    assertEquals(42, screen.HorizontalArrangement1.Height());
    assertEquals(-2, screen.HorizontalArrangement1.Width());
    assertEquals(List.of(screen.Button1, screen.VerticalArrangement1), screen.HorizontalArrangement1.getChildren());
    assertEquals("back.png", screen.Button1.Image());
    assertEquals(List.of(screen.Label1, screen.Label2), screen.VerticalArrangement1.getChildren());
    assertTrue(screen.Label1.FontBold());
    assertEquals(13f, screen.Label1.FontSize());
    assertEquals(0xFFFFFFFF, screen.Label1.TextColor());
    assertEquals(1, screen.Label1.TextAlignment());
    assertEquals("Telephone Directory", screen.Label2.Text());
    assertEquals(12f, screen.Label2.FontSize());
    assertEquals(List.of(screen.Label3), screen.VerticalScrollArrangement1.getChildren());
    // The directory text is one string with line breaks and tabs. Only its two ends are checked,
    // so an edit in the middle does not fail this test.
    assertTrue(screen.Label3.Text().startsWith("STD Code: 0494, Fax:0494-5550100\n"));
    assertTrue(screen.Label3.Text().endsWith("Adv. Chris Young\t 0484 5550130\n"));

    // The header button's Click handler closes the screen.
    screen.Button1.Click();
    assertTrue(screen.isFinished());
  }

  @Test
  void webViewShowsTheTitleAndAddressOfItsStartValue() throws Throwable {
    // "Timetable | " plus the address splits at the bar. The title label gets "Timetable" without
    // the spaces around the bar, and the viewer loads the address as its first page.
    WebView screen = start(WebView.class, "Timetable | " + TIMETABLE);
    assertEquals("Timetable", screen.TitleLabel.Text());
    assertEquals(TIMETABLE, screen.WebViewer1.CurrentUrl());
    assertEquals(List.of(screen.HorizontalArrangement1, screen.WebViewer1, screen.HorizontalArrangement3),
        screen.getChildren());
    assertEquals(List.of(screen.BackBtn, screen.HorizontalArrangement2, screen.VerticalArrangement1),
        screen.HorizontalArrangement1.getChildren());
    assertEquals(40, screen.BackBtn.Width());
    assertEquals(40, screen.BackBtn.Height());
    assertEquals("back.png", screen.BackBtn.Image());
    assertEquals(List.of(screen.Label1, screen.TitleLabel), screen.VerticalArrangement1.getChildren());
    assertEquals(List.of(screen.Label2), screen.HorizontalArrangement3.getChildren());
    assertEquals("Powered by Example Computer Centre, Example University", screen.Label2.Text());
    assertFalse(screen.isFinished());
  }

  @ParameterizedTest
  @NullSource
  @ValueSource(strings = "Timetable")
  void webViewWithoutAnAddressInItsStartValueShowsTheErrorDialogAndStaysOpen(String startValue) throws Throwable {
    // The one-element array lets the lambda hand back the started screen, since a lambda cannot
    // assign a local variable.
    WebView[] screen = new WebView[1];
    String shown = printed(() -> screen[0] = start(WebView.class, startValue));
    // Both start values give a one-item list, so asking for item 2 fails and prints the error
    // dialog instead of throwing out of start.
    assertTrue(shown.contains("[error dialog] Bad list index: Select list item: Attempt to get item number 2"
        + " of a list of length 1"), shown);
    assertTrue(shown.contains("[End Application]"), shown);
    // The failure leaves the viewer with no page, so CurrentUrl gives "". The title label keeps
    // the text it had before, and the screen stays open.
    assertEquals("", screen[0].WebViewer1.CurrentUrl());
    assertEquals("Mobile App", screen[0].TitleLabel.Text());
    assertFalse(screen[0].isFinished());
  }

  @ParameterizedTest
  @ValueSource(strings = {"BackBtn", "back key"})
  void webViewGoesBackToTheFirstPageThenCloses(String press) throws Throwable {
    WebView screen = start(WebView.class, "Timetable | " + TIMETABLE);
    // The Back button and the device back key must behave the same, so one body runs with either
    // press.
    Runnable back = press.equals("BackBtn") ? screen.BackBtn::Click : screen::onBackPressed;
    // Following a link makes two pages in the history, so the first press has a page to go back
    // to.
    screen.WebViewer1.followLink(TIMETABLE + "/week");

    // The first press goes back to the start page instead of closing the screen.
    back.run();
    assertEquals(TIMETABLE, screen.WebViewer1.CurrentUrl());
    assertFalse(screen.isFinished());

    // With one page left there is nothing to go back to, so the second press closes the screen.
    back.run();
    assertTrue(screen.isFinished());
  }
}
