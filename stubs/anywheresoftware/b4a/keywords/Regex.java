// Stand-in for B4A's Regex keyword (written from the app's calls): splitting text with java.util.regex.
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Parts of text between matches of pattern (String.split semantics). */
    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }
}
