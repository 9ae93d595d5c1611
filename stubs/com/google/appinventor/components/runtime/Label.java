// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
package com.google.appinventor.components.runtime;

/** A label: text with its font, colours and alignment. */
public class Label extends ViewComponent {
  public Label(ViewComponent container) {
    super(container);
  }

  public void Text(String text) {
    set("Text", text);
  }

  public String Text() {
    return (String) get("Text");
  }

  public void FontSize(float size) {
    set("FontSize", size);
  }

  public Float FontSize() {
    return (Float) get("FontSize");
  }

  public void FontBold(boolean bold) {
    set("FontBold", bold);
  }

  public Boolean FontBold() {
    return (Boolean) get("FontBold");
  }

  public void TextColor(int argb) {
    set("TextColor", argb);
  }

  public Integer TextColor() {
    return (Integer) get("TextColor");
  }

  public void TextAlignment(int alignment) {
    set("TextAlignment", alignment);
  }

  public Integer TextAlignment() {
    return (Integer) get("TextAlignment");
  }

  public void BackgroundColor(int argb) {
    set("BackgroundColor", argb);
  }

  public Integer BackgroundColor() {
    return (Integer) get("BackgroundColor");
  }
}
