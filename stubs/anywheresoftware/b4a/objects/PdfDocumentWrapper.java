// Stand-in for B4A's PdfDocument wrapper (written from the app's calls): records the text drawn on each page
// and writes it with Apache PDFBox in the standard Helvetica fonts (text only): Robolectric's
// android.graphics.pdf.PdfDocument has no native side to write with. Printer hands a PDF file to Android's
// PrintManager.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PdfDocumentWrapper extends AbsObjectWrapper<ArrayList<PdfDocumentWrapper.TextPage>> {
    private CanvasWrapper canvas;

    public void Initialize() {
        setObject(new ArrayList<TextPage>());
    }

    /** Starts a new page of width x height points; getCanvas draws on it. */
    public void StartPage(int width, int height) {
        TextPage p = new TextPage(width, height);
        getObject().add(p);
        canvas = new CanvasWrapper();
        canvas.canvas = p;
    }

    /** The canvas of the current page. */
    public CanvasWrapper getCanvas() {
        return canvas;
    }

    public void FinishPage() {
        canvas = null;
    }

    public void Close() {
        setObject(null);
        canvas = null;
    }

    /** A page: records the text drawn on it (left x, base line y, paint). */
    static class TextPage extends Canvas {
        final int width, height;
        final ArrayList<Text> texts = new ArrayList<Text>();

        TextPage(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(new Text(text, x, y, new Paint(paint)));
        }
    }

    private record Text(String text, float x, float y, Paint paint) {}

    /** Writes the recorded text as a PDF: black Helvetica (bold for a bold typeface) at the paint's size, left or right aligned. */
    public void WriteToStream(OutputStream out) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (TextPage p : getObject()) {
                PDPage page = new PDPage(new PDRectangle(p.width, p.height));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    for (Text t : p.texts) {
                        Paint paint = t.paint();
                        PDType1Font font = paint.getTypeface() != null && paint.getTypeface().isBold()
                                ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA;
                        StringBuilder text = new StringBuilder();
                        for (char ch : t.text().toCharArray()) {
                            try {
                                font.encode(String.valueOf(ch));
                                text.append(ch);
                            } catch (IllegalArgumentException notInFont) {
                                text.append(ch < ' ' ? ' ' : '?');
                            }
                        }
                        float size = paint.getTextSize();
                        float w = font.getStringWidth(text.toString()) / 1000 * size;
                        float x = t.x() - (paint.getTextAlign() == Paint.Align.RIGHT ? w : 0);
                        cs.beginText();
                        cs.setFont(font, size);
                        cs.newLineAtOffset(x, p.height - t.y());
                        cs.showText(text.toString());
                        cs.endText();
                    }
                }
            }
            doc.save(out);
        }
    }

    /** Prints PDF files through the system print service. */
    public static class Printer {
        private BA ba;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
        }

        /** Hands dir/file (a PDF) to Android's PrintManager under jobName (its dialog takes over). */
        public void PrintPdf(String jobName, String dir, String file) {
            final java.io.File pdf = new java.io.File(dir, file);
            Activity act = ba.activity;
            PrintManager pm = (PrintManager) act.getSystemService(Context.PRINT_SERVICE);
            final String name = pdf.getName();
            android.print.PrintJob job = pm.print(jobName, new PrintDocumentAdapter() {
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
            if (job == null) // Android has no print service here (as under Robolectric)
                BA.LogInfo("No print service: " + pdf + " was not printed.");
        }
    }
}
