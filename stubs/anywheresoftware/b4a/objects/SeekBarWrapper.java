// Stand-in for B4A's SeekBarWrapper (written from the app's calls): wraps android.widget.SeekBar;
// <event>_ValueChanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar createView(Context context) {
        return new SeekBar(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (hasSub("_valuechanged"))
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    raise("_valuechanged", progress, fromUser);
                }
                public void onStartTrackingTouch(SeekBar s) { }
                public void onStopTrackingTouch(SeekBar s) { }
            });
    }

    public int getValue() { return getObject().getProgress(); }
    public void setValue(int value) { getObject().setProgress(value); }
    public void setMax(int max) { getObject().setMax(max); }
}
