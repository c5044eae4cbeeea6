package zaltavia.cardiagnosticpro;

import anywheresoftware.b4a.keywords.Common;

/** What the settings tests share: where prefs1 exports to, and what Preference.cfg holds. */
final class SettingsSteps {
    private SettingsSteps() {
    }

    /** The folder of exported settings, where prefs1 puts it. */
    static String exportDir() {
        return (Common.File.getExternalWritable() ? Common.File.getDirRootExternal() : Common.File.getDirInternal())
                + "/" + starter._preferencedir;
    }

    /** A value of Preference.cfg. */
    static Object saved(String key) throws Exception {
        return Common.File.ReadMap(Common.File.getDirInternal(), starter._preffile).Get(key);
    }
}
