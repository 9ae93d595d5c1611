// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
package com.google.appinventor.components.runtime;

/** Holds components one above the other, scrolling when they are taller than it. */
public class VerticalScrollArrangement extends ViewComponent {
  public VerticalScrollArrangement(ViewComponent container) {
    super(container);
  }
}
