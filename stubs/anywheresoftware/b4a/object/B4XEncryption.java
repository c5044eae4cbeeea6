// Stand-in for B4A's B4XEncryption (written from the app's calls): encryption is not part of this build;
// Decrypt decodes nothing and always fails.
package anywheresoftware.b4a.object;

public class B4XEncryption {

    /** Always throws: there is no cipher in this build. */
    public byte[] Decrypt(byte[] data, String password) throws Exception {
        throw new Exception("encryption is not available in this build");
    }
}
