// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
// The error dialog's stand-in: it prints what a person would read in the dialog.
package com.google.appinventor.components.runtime.util;

public class RuntimeErrorAlert {
  public static void alert(Object context, String message, String title, String buttonText) {
    System.out.println("[error dialog] " + title + ": " + message + " [" + buttonText + "]");
  }
}
