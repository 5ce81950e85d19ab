/*
 * Color node under a given parent whose only override reports the name "empty".
 */
package app.lorroren.style;

import com.allevan.lorroren.color.ColorNode;

public final class EmptyColorStyle extends ColorNode {
  public EmptyColorStyle(ColorNode parent) {
    super(parent);
  }

  @Override
  public final String getName() {
    return "empty";
  }
}
