// Stand-in for B4A's .xls workbook wrapper (written from the app's calls): hands on to JExcelApi (jxl).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class WorkbookWrapper extends AbsObjectWrapper<Workbook> {

    /** Opens dir/file (an .xls workbook) for reading. */
    public void Initialize(String dir, String file) throws Exception {
        WorkbookSettings ws = new WorkbookSettings();
        ws.setEncoding("Cp1252");
        setObject(Workbook.getWorkbook(new java.io.File(dir, file), ws));
    }

    public String[] GetSheetNames() {
        return getObject().getSheetNames();
    }

    public SheetWrapper GetSheet(int index) {
        SheetWrapper s = new SheetWrapper();
        s.setObject(getObject().getSheet(index));
        return s;
    }

    /** Closes the workbook; does nothing when none is open. */
    public void Close() {
        if (IsInitialized())
            getObject().close();
        setObject(null);
    }

    /** One sheet of a workbook read with Initialize. */
    public static class SheetWrapper extends AbsObjectWrapper<Sheet> {
        /** The cell's text as shown ("" for an empty cell). */
        public String GetCellValue(int column, int row) {
            return getObject().getCell(column, row).getContents();
        }

        public int getRowsCount() {
            return getObject().getRows();
        }

        public int getColumnsCount() {
            return getObject().getColumns();
        }
    }

    public static class WritableWorkbookWrapper extends AbsObjectWrapper<WritableWorkbook> {
    }

    public static class WritableSheetWrapper extends AbsObjectWrapper<WritableSheet> {
    }

    public static class WritableCellFormatWrapper extends AbsObjectWrapper<WritableCellFormat> {
    }
}
