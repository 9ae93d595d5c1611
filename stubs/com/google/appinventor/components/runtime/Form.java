// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
// It plays the host's part of a screen's life; there is no phone, no activity and no view.
package com.google.appinventor.components.runtime;

/** A screen. The screens of the app extend it. */
public abstract class Form extends ViewComponent implements HandlesEventDispatching {
  private static Form activeForm;

  private Object startValue;
  private boolean finished;

  protected Form() {
    super(null);
  }

  /** The screen the host started last: the current form. */
  public static Form getActiveForm() {
    return activeForm;
  }

  /** Builds the screen's components and binds its handlers. */
  public abstract void $define();

  /**
   * Starts the screen as the host does: makes it the current form, keeps the start value (null for
   * none), calls $define() and fires the screen's Initialize.
   */
  public void start(Object startValue) {
    activeForm = this;
    this.startValue = startValue;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public Object getStartValue() {
    return startValue;
  }

  /** The back key: fires BackPressed, and closes the screen when no handler takes it. */
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      finish();
    }
  }

  /** Closes the screen. */
  public void finish() {
    finished = true;
  }

  public boolean isFinished() {
    return finished;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Lets a component finish its setup once its properties are set; these components need none. */
  protected void callInitialize(Object component) {
  }

  public void AppName(String appName) {
    set("AppName", appName);
  }

  public String AppName() {
    return (String) get("AppName");
  }

  public void Title(String title) {
    set("Title", title);
  }

  public String Title() {
    return (String) get("Title");
  }

  public void TitleVisible(boolean visible) {
    set("TitleVisible", visible);
  }

  public Boolean TitleVisible() {
    return (Boolean) get("TitleVisible");
  }
}
