// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
package com.google.appinventor.components.runtime;

/** A component of a screen. Its events go to the dispatch delegate it belongs to: its form. */
public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
