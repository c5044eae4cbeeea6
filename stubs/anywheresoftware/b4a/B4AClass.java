// Stand-in for B4A's B4AClass (written from the app's calls): namespace of the class-module base class.
package anywheresoftware.b4a;

public interface B4AClass {
    /** Base of the class modules: the module's BA lives in {@link #ba} (made in the module's innerInitialize). */
    class ImplB4AClass {
        public BA ba;

        public ImplB4AClass() {
        }

        /** True once the module's _initialize ran (its BA exists then). */
        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity that is currently in front (or this module's BA when there is none). */
        public BA getActivityBA() {
            if (ba == null)
                return null;
            BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            if (a == null && ba.processBA != null && ba.processBA.sharedProcessBA.activityBA != null)
                a = ba.processBA.sharedProcessBA.activityBA.get();
            return a != null ? a : ba;
        }
    }
}
