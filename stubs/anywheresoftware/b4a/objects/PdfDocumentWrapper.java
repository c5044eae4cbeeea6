// Stand-in for B4A's PdfDocument wrapper (written from the app's calls): wraps android.graphics.pdf.PdfDocument;
// Printer hands a PDF file to Android's PrintManager. Where the platform's PdfDocument has no native side
// (it reports itself closed at once, as under Robolectric), the text drawn on the pages is written out as a
// PDF with the standard Helvetica fonts instead (text only).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class PdfDocumentWrapper extends AbsObjectWrapper<PdfDocument> {
    private PdfDocument.Page page;
    private CanvasWrapper canvas;
    /** Pages of the text-only writer, or null while the platform's PdfDocument is used. */
    private ArrayList<TextPage> textPages;

    public void Initialize() {
        setObject(new PdfDocument());
        textPages = null;
    }

    /** Starts a new page of width x height points; getCanvas draws on it until FinishPage. */
    public void StartPage(int width, int height) {
        PdfDocument doc = getObject();
        canvas = new CanvasWrapper();
        if (textPages == null) {
            try {
                page = doc.startPage(new PdfDocument.PageInfo.Builder(width, height, doc.getPages().size() + 1).create());
                canvas.canvas = page.getCanvas();
                return;
            } catch (IllegalStateException noNativeDocument) {
                if (!doc.getPages().isEmpty())
                    throw noNativeDocument;
                textPages = new ArrayList<TextPage>();
            }
        }
        TextPage p = new TextPage(width, height);
        textPages.add(p);
        canvas.canvas = p;
    }

    /** The canvas of the current page. */
    public CanvasWrapper getCanvas() {
        if (canvas == null)
            throw new RuntimeException("StartPage was not called.");
        return canvas;
    }

    public void FinishPage() {
        if (textPages == null)
            getObject().finishPage(page);
        page = null;
        canvas = null;
    }

    /** Writes the finished pages as a PDF file. */
    public void WriteToStream(OutputStream out) throws IOException {
        if (textPages == null)
            getObject().writeTo(out);
        else
            writeTextPdf(out);
    }

    public void Close() {
        if (IsInitialized() && textPages == null)
            getObject().close();
        setObject(null);
        page = null;
        canvas = null;
    }

    /** A page of the text-only writer: records the text drawn on it. */
    private static class TextPage extends Canvas {
        final int width, height;
        final StringBuilder content = new StringBuilder();

        TextPage(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            float w = paint.measureText(text);
            if (paint.getTextAlign() == Paint.Align.RIGHT)
                x -= w;
            else if (paint.getTextAlign() == Paint.Align.CENTER)
                x -= w / 2;
            Typeface tf = paint.getTypeface();
            int c = paint.getColor();
            StringBuilder s = new StringBuilder();
            for (char ch : text.toCharArray())
                s.append(ch == '(' || ch == ')' || ch == '\\' ? "\\" + ch : String.valueOf(ch));
            content.append(String.format(java.util.Locale.US, "BT /%s %.2f Tf %.3f %.3f %.3f rg %.2f %.2f Td (%s) Tj ET\n",
                    tf != null && tf.isBold() ? "F2" : "F1", paint.getTextSize(), ((c >> 16) & 255) / 255f,
                    ((c >> 8) & 255) / 255f, (c & 255) / 255f, x, height - y, s));
        }
    }

    private void writeTextPdf(OutputStream out) throws IOException {
        Charset cs = Charset.forName("windows-1252");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ArrayList<Integer> offsets = new ArrayList<Integer>();
        int n = textPages.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++)
            kids.append(5 + 2 * i).append(" 0 R ");
        ArrayList<String> objects = new ArrayList<String>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < n; i++) {
            TextPage p = textPages.get(i);
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + p.width + " " + p.height
                    + "] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + (6 + 2 * i) + " 0 R >>");
            byte[] data = p.content.toString().getBytes(cs);
            objects.add("<< /Length " + data.length + " >>\nstream\n" + p.content + "endstream");
        }
        b.write("%PDF-1.4\n".getBytes(cs));
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(b.size());
            b.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(cs));
        }
        int xref = b.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets)
            x.append(String.format(java.util.Locale.US, "%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        b.write(x.toString().getBytes(cs));
        b.writeTo(out);
    }

    /** Prints PDF files through the system print service. */
    public static class Printer {
        private BA ba;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
        }

        /** Hands dir/file (a PDF) to Android's PrintManager under jobName. */
        public void PrintPdf(String jobName, String dir, String file) {
            final java.io.File pdf = new java.io.File(dir, file);
            Activity act = ba.activity != null ? ba.activity : BA.currentActivity();
            if (act == null)
                throw new RuntimeException("Printing needs an activity.");
            PrintManager pm = (PrintManager) act.getSystemService(Context.PRINT_SERVICE);
            final String name = pdf.getName();
            pm.print(jobName, new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                     CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                    if (cancellationSignal.isCanceled()) {
                        callback.onLayoutCancelled();
                        return;
                    }
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                    CancellationSignal cancellationSignal, WriteResultCallback callback) {
                    try (InputStream in = new FileInputStream(pdf);
                         OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0)
                            out.write(buf, 0, n);
                        callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
                    } catch (Exception e) {
                        callback.onWriteFailed(e.getMessage());
                    }
                }
            }, null);
        }
    }
}
