package zaltavia.cardiagnosticpro;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;

import robohost.AppHost;
import robohost.AppTest;

/** About, opened from the main menu's option image: its list and the edition line. */
public class AboutListTest extends AppTest {
    /** Opens About from the main menu's option image. */
    static void openAbout(AppHost host) {
        host.tap("imgmenuoption");
        host.pick("About");
        assertTrue(host.current() instanceof about);
    }

    /** The texts of a row, one line each. */
    static String texts(View v) {
        if (v instanceof TextView)
            return v.isShown() ? ((TextView) v).getText() + "\n" : "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static ImageView logo(View v) {
        if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null)
            return (ImageView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView f = logo(((ViewGroup) v).getChildAt(i));
                if (f != null)
                    return f;
            }
        return null;
    }

    @Test
    public void listShowsLogoEditionVersionAndYear() throws Exception {
        host.launch();
        openAbout(host);
        ImageView logo = logo(host.current().getWindow().getDecorView());
        assertNotNull("no logo", logo);
        assertTrue(logo.getDrawable().getIntrinsicWidth() > 0 && logo.getHeight() > 0);
        // The billing stand-in finds no purchase, so the app is the limited one.
        assertEquals("Car Diagnostics\nLimited Version\n", texts(host.find("lvAppName")));
        String version = host.app.getPackageManager().getPackageInfo(host.app.getPackageName(), 0).versionName;
        assertEquals("Version " + version + "\n", texts(host.find("lvVersion")));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(texts(host.find("lvCopyright")).startsWith("Copyright \u00a9 2011-" + year + " Acme Motorworks."));

        // Once paid, About built again shows the full edition.
        host.back();
        starter._blnnotpaid = false;
        openAbout(host);
        assertEquals("Car Diagnostics\nFull Version\n", texts(host.find("lvAppName")));
    }
}
