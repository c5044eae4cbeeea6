/*
 * Wraps an AndroidX AppCompatButton in a B4A ButtonWrapper that also works as a designer custom
 * view. Each initializer builds the button under a themed context (the AppCompat button style or a
 * style named at run time), then hands it to the parent with keepOldObject true so the parent
 * keeps it. The designer path copies the placeholder label's text and look onto the button,
 * applies an optional color, and then swaps the button in for the base panel. Button colors become
 * a background tint list built from theme attributes. The layout and animation overrides at the
 * end only forward to ButtonWrapper.
 */
package de.qualalor.objects.appcompat.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.R;
import anywheresoftware.b4a.objects.collections.Map;

public class  InternalACButtonWrapper extends ButtonWrapper  implements Common.DesignerCustomView {


    /**
     * A negative attribute id matches only when that state is absent. EMPTY_STATE_SET matches
     * every state, so it only works as the last, fallback entry of a list.
     */
    private final static int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    private final static int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    private final static int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    private final static int[] EMPTY_STATE_SET = {};

    @SuppressWarnings("deprecation")
    private static int getDisabledButtonBackgroundColor(Context context) {
        TypedValue tintAlpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tintAlpha, true);
        float alpha = tintAlpha.getFloat();

        int colorNormal = getThemeAttrColor(context, R.attr.colorButtonNormal);
        int colorNormalA = Color.alpha(colorNormal);
        return ColorUtils.setAlphaComponent(colorNormal, Math.round(colorNormalA * alpha));
    }

    private static int getHighlightedBackgroundColor(Context context, int color) {
        // colorControlHighlight is composited on top of the given color, so a translucent
        // highlight only shades it.
        int colorHighlight = getThemeAttrColor(context, R.attr.colorControlHighlight);
        return ColorUtils.compositeColors(colorHighlight, color);
    }

    private static int getThemeAttrColor(Context context, int attr) {
        // With a null attribute set the value comes from the context's theme. An unresolved
        // attribute yields the default 0, which is fully transparent. Recycling in finally returns
        // the TypedArray even if getColor throws.
        final TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    private static ColorStateList getButtonColorStateList(int color) {

        float[] hsl = new float[3];
        // The array holds HSV, not HSL. Multiplying index 2 (value) by 0.9 darkens the color, e.g.
        // value 1.0 becomes 0.9, while hue and saturation stay the same.
        Color.colorToHSV(color, hsl);
        hsl[2] *= 0.9f;
        int dsblColor = Color.HSVToColor(hsl);

        int[][] states = new int[][]{DISABLED_STATE_SET, DISABLED_STATE_SET, {android.R.attr.state_enabled}};

        int[] colors = new int[]{dsblColor, Color.rgb(221, 221, 221), color};
        return new ColorStateList(states, colors);
    }
    private static void setBackgroundTintAppCompat(View v, ColorStateList tint) {

        v.getBackground();
        if (Build.VERSION.SDK_INT >= 21) { // Lollipop
            if (v instanceof AppCompatButton) {
                ViewCompat.setBackgroundTintList((AppCompatButton) v, tint);
            } else {
                ViewCompat.setBackgroundTintList((AppCompatButton) v, tint);
            }

        } else {
            ViewCompat.setBackgroundTintList((AppCompatButton) v, tint);
        }
    }
    public void Initialize(BA ba, String baseEvent) {
        super.Initialize(ba,baseEvent);
    }

    public void Initialize2(BA ba, String baseEvent, String theme) {
        // The event name is lower-cased with BA.cul here. keepOldObject false forces a new button
        // styled by the named theme.
        innerInitialize2(ba, baseEvent.toLowerCase(BA.cul), false,theme);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // Only when no object is kept is a fresh AppCompatButton built under
        // Widget_AppCompat_Button. Passing true to the parent keeps that button instead of
        // replacing it.
        if (!keepOldObject) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(ba.context, R.style.Widget_AppCompat_Button);
            setObject(new AppCompatButton(ctw));
        }
        super.innerInitialize(ba, eventName, true);
    }
    private void innerInitialize2(BA ba, String eventName, boolean keepOldObject, String theme) {
        if (!keepOldObject) {
            // theme is looked up by its style resource name
            ContextThemeWrapper ctw = new ContextThemeWrapper(ba.context, BA.applicationContext.getResources().getIdentifier(theme, "style", BA.packageName));
            setObject(new AppCompatButton(ctw));
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
                                   Map props) {

        // Text, font, size, color and gravity come from the designer label so the button matches
        // its placeholder.
        this.setText(lw.getText());
        // Get the label's font
        this.setTypeface(lw.getTypeface());
        // Get the label's font size
        this.setTextSize(lw.getTextSize());
        // Get the label's font color
        this.setTextColor(lw.getTextColor());
        this.setGravity(lw.getGravity());
        // if this view is set to visible false in the designer, propagate it
        this.setVisible(base.getVisible());

        (((AppCompatButton) this.getObject())).setEnabled(base.getEnabled());
        // ButtonColor is optional. It is applied only when present and different from -984833;
        // otherwise the theme's default tint stays.
        if (props.Get("ButtonColor") != null) {

            if ((Integer)props.Get("ButtonColor") != -984833)
            this.setButtonColor((Integer) props.Get("ButtonColor"));
        }

        // Runs last, after every property is set, and replaces the base panel with the button.
        CustomViewWrapper.replaceBaseWithView2(base, this.getObject());
    }
    /**
     * sets the color of the button
     * The color is used as the background tint of the button; a disabled color is derived from the theme.
     * @param color color as an integer value
     */
    public void setButtonColor(int color) {
        getObject().getDrawableState();
        // The tint list from getColorStateList supplies a theme-derived disabled color and the
        // given color as the default.
        ViewCompat.setBackgroundTintList(this.getObject(), getColorStateList(color));
    }
    /**
     * sets the colors of the button
     * colorPushed is used in the pressed state, colorFocused in the focused and default states
     * and colorNormal in the disabled state.
     * @param colorPushed color as an integer value
     */
    public void SetButtonColors(int colorPushed, int colorFocused, int colorNormal) {
        getObject().getDrawableState();
        // ColorStateList uses the first entry whose states all match, so the disabled entry wins
        // over pressed and pressed over focused.
        ViewCompat.setBackgroundTintList(this.getObject(), new ColorStateList(new int[][]{
                {-android.R.attr.state_enabled},
                {android.R.attr.state_pressed},
                {android.R.attr.state_focused},
                {0}
        }, new int[]{colorNormal, colorPushed,colorFocused,colorFocused}));
    }
    private ColorStateList getColorStateList(int color) {
        // Below Lollipop the list has 4 entries (disabled, pressed, focused, default); from
        // Lollipop it has 2 (disabled, default). Example: on API 19, i runs 0..3.
        int numStateCombos = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 4 : 2;
        int[][] states = new int[numStateCombos][];
        int[] colors = new int[numStateCombos];

        int i = 0;
        states[i] = DISABLED_STATE_SET;
        colors[i++] = getDisabledButtonBackgroundColor(this.getObject().getContext());

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Pressed and focused share one highlighted color, computed once from the theme.
            int colorHi = getHighlightedBackgroundColor(this.getObject().getContext(), color);
            states[i] = PRESSED_STATE_SET;
            colors[i++] = colorHi;

            states[i] = FOCUSED_STATE_SET;
            colors[i++] = colorHi;

        }

        // The fallback entry goes last because it matches every state; any entry after it would
        // never be chosen.
        states[i] = EMPTY_STATE_SET;
        colors[i] = color;

        return new ColorStateList(states, colors);
    }

    @Override
    public void _initialize(BA ba, Object arg1, String baseEvent) throws IllegalArgumentException {
        Initialize(ba, baseEvent);

    }

    @Override
    public void Invalidate2(Rect validRegion) {
        super.Invalidate2(validRegion);
    }

    @Override
    public void Invalidate3(int Left, int Top, int Right, int Bottom) {
        super.Invalidate3(Left, Top, Right, Bottom);
    }

    @Override
    public void SetColorAnimated(int Duration, int FromColor, int ToColor) {
        super.SetColorAnimated(Duration, FromColor, ToColor);
    }

    @Override
    public void SetVisibleAnimated(int Duration, boolean Visible) {
        super.SetVisibleAnimated(Duration, Visible);
    }

    @Override
    public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) {
        super.SetLayoutAnimated(Duration, Left, Top, Width, Height);
    }

    @Override
    public void SetLayout(int Left, int Top, int Width, int Height) {
        super.SetLayout(Left, Top, Width, Height);
    }

    @Override
    public void setLeft(int left) {
        super.setLeft(left);
    }

    @Override
    public int getLeft() {
        return super.getLeft();
    }

    @Override
    public void setTop(int top) {
        super.setTop(top);
    }

    @Override
    public int getTop() {
        return super.getTop();
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }

    @Override
    public int getWidth() {
        return super.getWidth();
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public int getHeight() {
        return super.getHeight();
    }
}
