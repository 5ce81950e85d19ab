/*
 * Text style node under a given parent whose only override reports the name "empty".
 */
package app.lorroren.style;

import com.allevan.lorroren.textstyle.subsystem.TextStyleNode;

public final class EmptyTextStyle extends TextStyleNode {
  public EmptyTextStyle(TextStyleNode parent) {
    super(parent);
  }

  @Override
  public final String getName() {
    return "empty";
  }
}
