// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
package com.google.appinventor.components.runtime;

/** Holds components one above the other. */
public class VerticalArrangement extends ViewComponent {
  public VerticalArrangement(ViewComponent container) {
    super(container);
  }

  public void BackgroundColor(int argb) {
    set("BackgroundColor", argb);
  }

  public Integer BackgroundColor() {
    return (Integer) get("BackgroundColor");
  }
}
