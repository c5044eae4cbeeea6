// Stand-in for the dark AppCompat toolbar (written from the app's calls): a designer custom view made of an
// android.widget.Toolbar (white title/subtitle on a dark bar, a back arrow) that becomes the activity's action
// bar when the activity has none, so the options menu shows in it; InitMenuListener makes the arrow raise
// <event>_NavigationItemClick.
package de.qualalor.objects.appcompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> implements Common.DesignerCustomView {
    @Override
    protected Toolbar createView(Context context) {
        Toolbar t = new Toolbar(new ContextThemeWrapper(context, android.R.style.ThemeOverlay_Material_Dark_ActionBar));
        float d = context.getResources().getDisplayMetrics().density;
        t.setBackgroundColor(0xFF212121);
        t.setTitleTextColor(Color.WHITE);
        t.setSubtitleTextColor(0xB3FFFFFF);
        t.setElevation(4 * d);
        t.setNavigationIcon(backArrow(context, d));
        return t;
    }

    @Override
    public void _initialize(BA ba, Object callbackModule, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    /** Takes the base panel's place and name (tag). */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        Toolbar t = getObject();
        t.setTag(base.getObject().getTag());
        CustomViewWrapper.replaceBaseWithView2(base, t);
        Activity a = ba.activity;
        if (a.getActionBar() == null)
            a.setActionBar(t);
    }

    /** Routes the navigation arrow to <event>_NavigationItemClick (menu items reach their own click subs). */
    public void InitMenuListener() {
        getObject().setNavigationOnClickListener(v -> ba.raiseEvent(getObject(), eventName + "_navigationitemclick"));
        ba.activity.invalidateOptionsMenu();
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        getObject().setSubtitle(subTitle);
    }

    /** White left arrow, 24 dip. */
    private static Drawable backArrow(Context c, float d) {
        int s = Math.max(1, (int) (24 * d));
        Bitmap b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2 * d);
        p.setStrokeCap(Paint.Cap.ROUND);
        Path path = new Path();
        path.moveTo(s * 0.2f, s * 0.5f);
        path.lineTo(s * 0.8f, s * 0.5f);
        path.moveTo(s * 0.5f, s * 0.2f);
        path.lineTo(s * 0.2f, s * 0.5f);
        path.lineTo(s * 0.5f, s * 0.8f);
        new Canvas(b).drawPath(path, p);
        return new BitmapDrawable(c.getResources(), b);
    }
}
