// Stand-in for B4A's StringBuilderWrapper (written from the app's calls): only constructed by the app;
// wraps a java.lang.StringBuilder.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
}
