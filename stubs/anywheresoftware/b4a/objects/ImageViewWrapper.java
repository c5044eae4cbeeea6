// Stand-in for B4A's ImageViewWrapper (written from the app's calls): wraps android.widget.ImageView
// (bitmap stretched to the view).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    public void setBitmap(Bitmap bitmap) { getObject().setImageBitmap(bitmap); }
}
