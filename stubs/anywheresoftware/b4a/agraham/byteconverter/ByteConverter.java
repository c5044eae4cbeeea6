// Stand-in for the ByteConverter library (written from the app's calls): bytes to hex text.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {

    /** Two upper-case hex digits a byte, no separators: {0x41, 0x0D} gives "410D". */
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
              .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        return sb.toString();
    }
}
