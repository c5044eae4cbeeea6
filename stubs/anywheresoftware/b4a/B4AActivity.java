// Stand-in for B4A's B4AActivity (written from the app's calls): marker interface of the generated activities.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
