// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
package com.google.appinventor.components.runtime;

/** A button. A tap on it fires its Click. */
public class Button extends ViewComponent {
  public Button(ViewComponent container) {
    super(container);
  }

  /** The image from the app's assets (assets/ on the class path); a missing one leaves none. */
  public void Image(String asset) {
    if (Button.class.getClassLoader().getResource("assets/" + asset) == null) {
      System.out.println("Button: no asset " + asset + ", so the button has no image");
    } else {
      set("Image", asset);
    }
  }

  public String Image() {
    return (String) get("Image");
  }

  public void BackgroundColor(int argb) {
    set("BackgroundColor", argb);
  }

  public Integer BackgroundColor() {
    return (Integer) get("BackgroundColor");
  }

  /** A tap on the button. */
  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
