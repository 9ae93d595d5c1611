// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
// The stand-in of the channel that carries an error back to the blocks editor while the app runs in
// the companion: it prints the message.
package com.google.appinventor.components.runtime.util;

public class RetValManager {
  public static void sendError(String error) {
    System.out.println("[to the blocks editor] error: " + error);
  }
}
