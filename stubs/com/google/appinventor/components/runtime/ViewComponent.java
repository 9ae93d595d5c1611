// Stand-in for App Inventor's component runtime (the host), written from this project's callers.
// There are no views: a component keeps the properties set on it, in the order they were set.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A component shown on a screen, made inside its container (the form or an arrangement). */
public abstract class ViewComponent implements Component {
  private final ViewComponent container;
  private final List<ViewComponent> children = new ArrayList<>();
  private final Map<String, Object> properties = new LinkedHashMap<>();

  protected ViewComponent(ViewComponent container) {
    this.container = container;
    if (container != null) {
      container.children.add(this);
    }
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container.getDispatchDelegate();
  }

  public List<ViewComponent> getChildren() {
    return Collections.unmodifiableList(children);
  }

  public Map<String, Object> getProperties() {
    return Collections.unmodifiableMap(properties);
  }

  protected void set(String property, Object value) {
    properties.put(property, value);
  }

  protected Object get(String property) {
    return properties.get(property);
  }

  public void Width(int width) {
    set("Width", width);
  }

  public Integer Width() {
    return (Integer) get("Width");
  }

  public void Height(int height) {
    set("Height", height);
  }

  public Integer Height() {
    return (Integer) get("Height");
  }
}
