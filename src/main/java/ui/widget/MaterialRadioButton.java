/*
 * Radio button that can tint its button with colors from the Material theme. The constructor wraps
 * the context in a theme overlay, applies any explicit buttonTint at once and stores the
 * useMaterialThemeColors flag. On attach, when the flag is set and no tint exists yet, it builds a
 * four-state tint list from the theme's activated, on-surface and surface colors and caches it in
 * themeTintList. An explicit tint therefore wins at attach time, but setUseMaterialThemeColors
 * replaces whatever tint is set.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;


import com.google.android.material.color.MaterialColors;
import com.qiuwifi.R;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.internal.ThemeEnforcement;

/**
 * A RadioButton which supports Material theming in XML.
 */
public class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Rows cover each enabled and checked combination once, and a negative attribute means that
   * state must be absent; row i takes tintColors[i].
   */
  public static final int[][] colorStates =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public boolean useMaterialTheme;
  /**
   * Built once per button and reused, so later theme changes do not reach it.
   */
  public ColorStateList themeTintList;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The overlay wraps the context before super runs, so the inherited setup already reads the
    // themed values.
    super(
        MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // Switches to the wrapped context returned by getContext, so the attribute lookups below see
    // the overlay.
    context = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(
          MaterialResources.getColorStateList(
              context, a, R.styleable.MaterialRadioButton_buttonTint));
    }
    // The flag is only stored here and takes effect in onAttachedToWindow.
    useMaterialTheme = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    // The TypedArray is recycled after its last read and must not be used afterwards.
    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint already set from XML or by code is kept.
    if (useMaterialTheme && (getButtonTintList() == null)) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether this RadioButton tints its button with colors taken from the theme.
   */
  public void setUseMaterialThemeColors(boolean useMaterialTheme) {
    this.useMaterialTheme = useMaterialTheme;
    // Passing false sets the tint to null, which removes any tint, including one that came from
    // XML.
    setButtonTintList(useMaterialTheme ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (themeTintList == null) {
      int colorPrimary = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int count = colorStates.length;
      int[] tintColors = new int[count];
      // layer draws the second color over surface at the given alpha: checked and enabled uses the
      // full activated color, unchecked and enabled uses on-surface at 54 percent, and both
      // disabled states use 38 percent.
      tintColors[0] = MaterialColors.layer(colorSurface, colorPrimary, 1f);
      tintColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      tintColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      tintColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      themeTintList = new ColorStateList(colorStates, tintColors);
    }
    return themeTintList;
  }
}
