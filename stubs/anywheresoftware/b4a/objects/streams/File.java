// Stand-in for B4A's File (written from the app's calls): file helpers on (dir, name) pairs over java.io;
// the marker dir getDirAssets() is read through the application's AssetManager.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    /** Marker returned by getDirAssets(): files "in" it are the packaged assets. */
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean getExternalReadable() {
        String s = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(s) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(s);
    }

    private static boolean isAssets(String dir) {
        return ASSETS.equals(dir);
    }

    private static java.io.File file(String dir, String name) {
        return new java.io.File(dir, name);
    }

    /** Opens (dir, name) for reading; assets come from the AssetManager. For other stand-ins too. */
    public static InputStream openInputStream(String dir, String name) throws IOException {
        if (isAssets(dir))
            return BA.applicationContext.getAssets().open(name);
        return new FileInputStream(file(dir, name));
    }

    private static OutputStream openOutputStream(String dir, String name, boolean append) throws IOException {
        return new FileOutputStream(file(dir, name), append);
    }

    public static boolean Exists(String dir, String name) {
        return file(dir, name).exists();
    }

    public static boolean IsDirectory(String dir, String name) {
        return file(dir, name).isDirectory();
    }

    public static void Delete(String dir, String name) {
        file(dir, name).delete();
    }

    /** Creates dir (and missing parents) under parent. */
    public static void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    /** The names in dir; an initialized empty list when dir is missing or not a folder. */
    public static List ListFiles(String dir) throws IOException {
        String[] names;
        if (isAssets(dir))
            names = BA.applicationContext.getAssets().list("");
        else
            names = new java.io.File(dir).list();
        List l = new List();
        l.setObject(names == null ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList((Object[]) names)));
        return l;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = openInputStream(dirSource, fileSource);
             OutputStream out = openOutputStream(dirTarget, fileTarget, false)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        try (InputStream in = openInputStream(dir, name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        }
    }

    /** The whole file as UTF-8 text. */
    public static String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }

    /** Same as ReadString. */
    public static String GetText(String dir, String name) throws IOException {
        return ReadString(dir, name);
    }

    /** Writes text as UTF-8, replacing the file. */
    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = openOutputStream(dir, name, false)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(openInputStream(dir, name));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(openOutputStream(dir, name, append));
        return w;
    }

    // Map files: UTF-8 text, one "key=value" a line. In keys and values '\' is written "\\", '=' "\=",
    // a line feed "\n" and a carriage return "\r"; so the first bare '=' of a line ends the key.
    // Lines without a bare '=' (e.g. plain text files) are skipped.

    public static void WriteMap(String dir, String name, Map map) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            sb.append(escape(BA.ObjectToString(e.getKey()))).append('=')
              .append(escape(BA.ObjectToString(e.getValue()))).append('\n');
        WriteString(dir, name, sb.toString());
    }

    public static Map ReadMap(String dir, String name) throws IOException {
        Map m = new Map();
        m.Initialize();
        ReadMap2(dir, name, m);
        return m;
    }

    /** Adds the entries of the map file to map (existing keys are replaced). */
    public static void ReadMap2(String dir, String name, Map map) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(openInputStream(dir, name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                StringBuilder key = new StringBuilder(), value = new StringBuilder();
                StringBuilder cur = key;
                boolean split = false;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '\\' && i + 1 < line.length()) {
                        char n = line.charAt(++i);
                        cur.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n);
                    } else if (c == '=' && !split) {
                        split = true;
                        cur = value;
                    } else {
                        cur.append(c);
                    }
                }
                if (split)
                    map.Put(key.toString(), value.toString());
            }
        }
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '=': sb.append("\\="); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** What OpenInput returns: wraps a java.io.InputStream. */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    /** Wraps a java.io.OutputStream. */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Reads UTF-8 text lines from a stream. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Writes UTF-8 text lines to a stream. */
    public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
        public void Initialize(OutputStream out) {
            setObject(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
