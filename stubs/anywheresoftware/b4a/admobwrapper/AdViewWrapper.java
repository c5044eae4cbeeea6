// Stand-in for B4A's AdViewWrapper (written from the app's calls): there is no ads SDK in this build,
// so nothing is loaded or shown.
package anywheresoftware.b4a.admobwrapper;

public class AdViewWrapper {

    /** Ads SDK start-up: nothing to start here. */
    public static class MobileAdsWrapper {
        public void Initialize() {
        }
    }
}
