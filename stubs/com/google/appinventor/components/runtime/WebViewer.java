// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
// A renderer's stand-in: it fetches nothing, and only keeps the addresses it was shown.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

/** Shows web pages, keeping the pages it showed as its history. */
public class WebViewer extends ViewComponent {
  private final List<String> history = new ArrayList<>();

  public WebViewer(ViewComponent container) {
    super(container);
  }

  /** Sets the home page and loads it. */
  public void HomeUrl(String url) {
    set("HomeUrl", url);
    followLink(url);
  }

  public String HomeUrl() {
    return (String) get("HomeUrl");
  }

  public void IgnoreSslErrors(boolean ignore) {
    set("IgnoreSslErrors", ignore);
  }

  public Boolean IgnoreSslErrors() {
    return (Boolean) get("IgnoreSslErrors");
  }

  public void PromptforPermission(boolean prompt) {
    set("PromptforPermission", prompt);
  }

  public Boolean PromptforPermission() {
    return (Boolean) get("PromptforPermission");
  }

  /** A person following a link on the page: the address is loaded after the pages before it. */
  public void followLink(String url) {
    history.add(url);
  }

  public boolean CanGoBack() {
    return history.size() > 1;
  }

  /** Shows the page before this one, when there is one. */
  public void GoBack() {
    if (CanGoBack()) {
      history.remove(history.size() - 1);
    }
  }

  /** The address of the page shown, or "" when none is. */
  public String CurrentUrl() {
    return history.isEmpty() ? "" : history.get(history.size() - 1);
  }
}
