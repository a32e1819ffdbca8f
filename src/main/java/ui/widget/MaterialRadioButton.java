package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.p_2;

import attrs.Styleable;

import com.facebook.internal.s_2;
import com.qiuwifi.R;

import overlay.ThemeOverlay;
import resources.ColorResources;
import theme.ThemeUtils;

/**
 * A RadioButton which supports Material theming in XML.
 */
public class MaterialRadioButton extends p_2 {
  /**
   * Row order matters: a ColorStateList takes the first row that matches, and tintColors uses the
   * same indices.
   */
  public static final int[][] colorStates =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public boolean useMaterialTheme;
  public ColorStateList themeTintList;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        ThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // Reads the context back from the view, so attributes resolve against the overlay theme rather
    // than the caller's context.
    context = getContext();
    TypedArray a =
        ThemeUtils.obtainStyledAttributes(
            context,
            attrs,
            Styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 holds the button tint, index 1 the flag for using the theme colors.
    if (a.hasValue(0)) {
      setButtonTintList(
          ColorResources.getColorStateList(
              context, a, 0));
    }
    useMaterialTheme = a.getBoolean(1, false);

    // The array is recycled only after both values are read.
    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint set in XML takes precedence, because theme colors are applied only while no button
    // tint exists.
    if (useMaterialTheme && (getButtonTintList() == null)) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether this RadioButton tints its button with colors taken from the theme.
   */
  public void setUseMaterialThemeColors(boolean useMaterialTheme) {
    this.useMaterialTheme = useMaterialTheme;
    // Passing false clears every button tint, including one set from XML.
    setButtonTintList(useMaterialTheme ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached, so later theme changes do not reach an existing list.
    if (themeTintList == null) {
      int colorPrimary = s_2.j(this, R.attr.colorControlActivated);
      int colorOnSurface = s_2.j(this, R.attr.colorOnSurface);
      int colorSurface = s_2.j(this, R.attr.colorSurface);
      int count = colorStates.length;
      int[] tintColors = new int[count];
      // One entry per colorStates row, in order: enabled checked, enabled unchecked, and then the
      // two disabled rows, which share 0.38.
      tintColors[0] = s_2.r(colorSurface, colorPrimary, 1f);
      tintColors[1] = s_2.r(colorSurface, colorOnSurface, 0.54f);
      tintColors[2] = s_2.r(colorSurface, colorOnSurface, 0.38f);
      tintColors[3] = s_2.r(colorSurface, colorOnSurface, 0.38f);
      themeTintList = new ColorStateList(colorStates, tintColors);
    }
    return themeTintList;
  }
}
