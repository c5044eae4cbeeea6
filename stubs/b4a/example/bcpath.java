// Stand-in for the BCPath class module (written from bitmapcreation's calls): only its brush type is used.
package b4a.example;

import android.graphics.Shader;

public class bcpath {
    /** A brush: the pixels of a bitmapcreator used as a shader (made by bitmapcreator._createbrushfrombitmapcreator). */
    public static class _bcbrush {
        public Shader shader;
    }
}
