/*
 * Holds a copied list of TintSpec entries together with a default color and a flag. equals and
 * hashCode use only the list and the flag, so two lists that differ only in defaultColor compare
 * equal and hash alike.
 */
package model.color;

import java.util.ArrayList;
import java.util.List;

public final class StateList {
  public final List<TintSpec> specs;
  public final int defaultColor;
  public final boolean hasDefault;

  @Override public boolean equals(Object other) {
    if (!(other instanceof StateList)) {
      return false;
    }
    StateList list = (StateList) other;
    return this.specs.equals(list.specs) && this.hasDefault == list.hasDefault;
  }

  public StateList(final List<TintSpec> specs, final int defaultColor, final boolean hasDefault) {
    // The list is copied, so later changes to the caller's list do not reach this object.
    this.specs = new ArrayList<TintSpec>(specs);
    this.defaultColor = defaultColor;
    this.hasDefault = hasDefault;
  }

  @Override public int hashCode() {
    // XORs the list hash with the flag's Boolean hash, which is 1231 for true and 1237 for false.
    return specs.hashCode() ^ Boolean.valueOf(hasDefault).hashCode();
  }

  @Override public String toString() {
    return "{ " + specs + " }";
  }
}
