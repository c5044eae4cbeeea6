// Stand-in for the XTEA library class (written from the app's calls): only constructed by the app;
// it holds no cipher.
package XTEALIB;

public class XTEA {
}
