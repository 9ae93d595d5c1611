// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
package com.google.appinventor.components.runtime;

/** What runs the handlers of the events registered on it: a screen. */
public interface HandlesEventDispatching {
  /** Runs the handler of componentName's event; true when a handler ran without failing. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
