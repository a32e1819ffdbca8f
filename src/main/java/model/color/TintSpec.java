/*
 * Pairs two StateSpec values with a ColorSpec, any of which may be null, and gives the trio value
 * semantics. equals compares all three fields through equalsNullSafe, and hashCode XORs their
 * hashes with null counted as 0, so equal specs always hash equally.
 */
package model.color;

import core.ColorSpec;
import core.StateSpec;

public final class TintSpec {
  public final StateSpec first;
  public final StateSpec second;
  public final ColorSpec color;

  // The boolean argument is accepted but not used.
  public TintSpec(StateSpec first, StateSpec second, ColorSpec color,
                  final boolean validate) {
    this.first = first;
    this.second = second;
    this.color = color;
  }

  @Override
  public String toString() {
    // A null color prints as "null"; otherwise only its value field is shown.
    return "[ " + first + " , " + second + " : " + (color == null ? "null" :
      color.value) + " ]";
  }

  public static boolean equalsNullSafe(Object x, Object y) {
    // Two nulls are equal, null and non-null are not, and any other pair is decided by x.equals.
    return (x == null) ? (y == null) : x.equals(y);
  }

  public static int hashNullSafe(Object x) {
    return (x == null) ? 0 : x.hashCode();
  }

  @Override public boolean equals(Object other) {
    if (!(other instanceof TintSpec)) {
      return false;
    }
    TintSpec spec = (TintSpec) other;
    return equalsNullSafe(this.first, spec.first) && equalsNullSafe(this.second,
      spec.second) && equalsNullSafe(this.color, spec.color);
  }

  @Override public int hashCode() {
    // XOR ignores order, so specs (a, b, c) and (b, a, c) get the same hash even though they are
    // unequal when a differs from b.
    return hashNullSafe(first) ^ hashNullSafe(second) ^ hashNullSafe(color);
  }
}
