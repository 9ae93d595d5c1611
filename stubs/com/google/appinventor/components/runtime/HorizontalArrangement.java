// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
package com.google.appinventor.components.runtime;

/** Holds components side by side. */
public class HorizontalArrangement extends ViewComponent {
  public HorizontalArrangement(ViewComponent container) {
    super(container);
  }

  public void AlignVertical(int alignment) {
    set("AlignVertical", alignment);
  }

  public Integer AlignVertical() {
    return (Integer) get("AlignVertical");
  }

  public void BackgroundColor(int argb) {
    set("BackgroundColor", argb);
  }

  public Integer BackgroundColor() {
    return (Integer) get("BackgroundColor");
  }
}
