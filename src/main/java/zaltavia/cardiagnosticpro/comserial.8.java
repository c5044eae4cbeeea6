package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.collections.List;

public class comserial extends Service {
    /**
     * This is the FindReadWrite sub as a state machine. Its fields hold the loop counters and
     * payload so they survive each Sleep, when resume returns and is later called again at the
     * stored state.
     */
    public static class ResumableSub_FindReadWrite extends BA.ResumableSub {
        int notifyLimit;
        int notifyStep;
        int serviceLimit;
        int writeLimit;
        int writeStep;

        /**
         * data is kept as given; the terminator is added at state 0.
         */
        public ResumableSub_FindReadWrite(comserial parent, String data) {
            this.parent = parent;
            this.data = data;
        }
        String data;

        comserial parent;

        int serviceStep;

        int writeIndex = 0;
        byte[] dataBytes = null;
        int serviceIndex = 0;
        int notifyIndex = 0;

        // Walks every service and characteristic, enabling notify and writing the data to each.
        // A Sleep call returns here and the sub resumes later at the stored state.
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop re-enters the dispatch after a caught exception. The catch handler
            // moves state to the recovery case, and the inner loop carries on from there within
            // the same resume call.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                // The terminator from starter._carriagereturn is appended once,
                                // before encoding, so every write in the loops carries it.
                                data = data + BA.ObjectToString(Common.Chr(starter._carriagereturn));
                                // The data is encoded once and reused by every WriteData. "UTF8"
                                // is a charset alias Java accepts. Non-ASCII characters take more
                                // than one byte, so the payload can be longer than the string.
                                dataBytes = data.getBytes("UTF8");
                                // The flags are reset before the loops, so a cancel or discovery
                                // result left from an earlier run does not stop this one. Setting
                                // _blnreadwritestatus to true lets the guards pass until it is
                                // cleared during a Sleep.
                                _blndisconnectmsg = false;
                                _blnbypassaddcharacteristics = true;
                                _blnreadwritestatus = true;
                                _blndiscoveryfound = false;
                                continue;
                            case 1:
                                state = 6;
                                // UI calls go to main only while it is not paused. When it is
                                // paused, the call is skipped, not queued.
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                Common.CallSubNew(processBA, main.getObject(), "ProgressBLEReadWriteStatus");
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 12;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 12;
                                Common.CallSubNew(processBA, main.getObject(), "SetOrientationView");
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                // loop over the connected services
                                state = 225;
                                serviceStep = 1;
                                // The limit is size-1 because the loop test is inclusive.
                                serviceLimit = _mybledevice.ConnectedServicesList.getSize() - 1;
                                serviceIndex = 0;
                                state = 247;
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 43;
                                // The cancel test is repeated at the top of every service, notify
                                // and write pass. Status cleared with nothing found means the run
                                // was stopped. In that case the connection is reset, the user is
                                // told, and the sub ends at state 42. If a discovery was found,
                                // this branch is skipped and the next test ends the sub instead.
                                if (!_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                continue;
                            case 19:
                                state = 24;
                                if (starter._blnshowlog) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 24;
                                Common.LogImpl("649545233", "From FindReadWrite", 0);
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 30;
                                if (statemanager._blnlogdebug) {
                                    state = 27;
                                }
                                continue;
                            // This enters the protected region. From here until state 142, any
                            // exception jumps to 135, is logged, and the loop moves on to the
                            // write loop for this characteristic.
                            case 27:
                                state = 30;
                                statemanager._appenddebuglog(processBA,
                                        "From FindReadWrite" + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 30:
                                state = 31;
                                _ble_connected(false, false);
                                continue;
                            case 31:
                                state = 36;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 36;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been cancelled");
                                continue;
                            case 36:
                                state = 37;
                                continue;
                            case 37:
                                state = 42;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 42;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 42:
                                // This returns without a Sleep, so the sub ends here instead of
                                // continuing with the service.
                                state = 43;
                                break;
                            case 43:
                                state = 64;
                                // A found discovery ends the sub without resetting the connection
                                // or showing a message. Only the orientation lock is released.
                                if (_blndiscoveryfound) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 51;
                                if (starter._blnshowlog) {
                                    state = 48;
                                }
                                continue;
                            case 48:
                                state = 51;
                                Common.LogImpl("649545246", "Discovery = true: From FindReadWrite Return only", 0);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 57;
                                if (statemanager._blnlogdebug) {
                                    state = 54;
                                }
                                continue;
                            case 54:
                                state = 57;
                                statemanager._appenddebuglog(processBA,
                                        "Dicovery = true: From FindReadWrite return Only"
                                        + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 57:
                                state = 58;
                                continue;
                            case 58:
                                state = 63;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 63;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 63:
                                state = 64;
                                break;
                            case 64:
                                state = 65;
                                _mybledevice.Found_Service_ID = BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(serviceIndex));
                                // The service ID is recorded before the notify loop, so it names
                                // the service being tried. Sleep(0) yields to the message queue
                                // between passes, so the flags can change and the UI keeps
                                // running. The sub resumes at 249.
                                Common.Sleep(processBA, this, 0);
                                state = 249;
                                break;
                            case 65:
                                // loop over the characteristics looking for the notify one
                                state = 224;
                                notifyStep = 1;
                                // Recomputed at the start of each service pass, from the same
                                // characteristic list for every service.
                                notifyLimit = _mybledevice.ConnectedCharacteristicList.getSize() - 1;
                                notifyIndex = 0;
                                state = 250;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 95;
                                if (!_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                continue;
                            case 71:
                                state = 76;
                                if (starter._blnshowlog) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 76;
                                Common.LogImpl("649545261", "From FindReadWrite", 0);
                                continue;
                            case 76:
                                state = 77;
                                continue;
                            case 77:
                                state = 82;
                                if (statemanager._blnlogdebug) {
                                    state = 79;
                                }
                                continue;
                            case 79:
                                state = 82;
                                statemanager._appenddebuglog(processBA,
                                        "From FindReadWrite" + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 82:
                                state = 83;
                                _ble_connected(false, false);
                                continue;
                            case 83:
                                state = 88;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 88;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been cancelled");
                                continue;
                            case 88:
                                state = 89;
                                continue;
                            case 89:
                                state = 94;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 91;
                                }
                                continue;
                            case 91:
                                state = 94;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 94:
                                state = 95;
                                break;
                            case 95:
                                state = 116;
                                if (_blndiscoveryfound) {
                                    state = 97;
                                }
                                continue;
                            case 97:
                                state = 98;
                                continue;
                            case 98:
                                state = 103;
                                if (starter._blnshowlog) {
                                    state = 100;
                                }
                                continue;
                            case 100:
                                state = 103;
                                Common.LogImpl("649545274", "Discovery = true: From FindReadWrite Return only", 0);
                                continue;
                            case 103:
                                state = 104;
                                continue;
                            case 104:
                                state = 109;
                                if (statemanager._blnlogdebug) {
                                    state = 106;
                                }
                                continue;
                            case 106:
                                state = 109;
                                statemanager._appenddebuglog(processBA,
                                        "Dicovery = true: From FindReadWrite Return Only"
                                        + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 109:
                                state = 110;
                                continue;
                            case 110:
                                state = 115;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 112;
                                }
                                continue;
                            case 112:
                                state = 115;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 115:
                                state = 116;
                                break;
                            case 116:
                                state = 143;
                                // Notify is attempted only while the run is active and nothing has
                                // been found. Otherwise the pass falls through to the write loop
                                // with no SetNotify call.
                                if (_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 118;
                                }
                                continue;
                            case 118:
                                state = 119;
                                // This Get runs before catchState is set, so an index error here
                                // is not caught by the notify handler and leaves resume.
                                _mybledevice.Found_Notify_ID = BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(notifyIndex));
                                continue;
                            case 119:
                                state = 142;
                                catchState = 135;
                                state = 121;
                                continue;
                            case 121:
                                state = 122;
                                catchState = 135;
                                continue;
                            case 122:
                                state = 127;
                                if (starter._blnshowlog) {
                                    state = 124;
                                }
                                continue;
                            case 124:
                                state = 127;
                                // Indices are shown 1-based: serviceIndex 0 and notifyIndex 2 log
                                // as Service: 1 Characteristic: 3.
                                Common.LogImpl("649545285", "Notify:  Service: " + BA.NumberToString(serviceIndex + 1)
                                        + " Characteristic: " + BA.NumberToString(notifyIndex + 1), Colors.Green);
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 133;
                                if (statemanager._blnlogdebug) {
                                    state = 130;
                                }
                                continue;
                            case 130:
                                state = 133;
                                statemanager._appenddebuglog(processBA,
                                        "Notify:  Service: " + BA.NumberToString(serviceIndex + 1) + " Characteristic: "
                                        + BA.NumberToString(notifyIndex + 1) + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 133:
                                state = 142;
                                // Set before the call, so the flag matches the operation in flight
                                // during the one-second wait.
                                _blniswrite = false;
                                _manager1.SetNotify(BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(serviceIndex)),
                                        BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(notifyIndex)),
                                        true);
                                // This puts one second between BLE operations. It resumes at 252,
                                // which leads to 142 and closes the protected region.
                                Common.Sleep(processBA, this, 1000);
                                state = 252;
                                break;
                            case 135:
                                // catchState is cleared first, so an exception inside the handler
                                // itself propagates instead of landing back here.
                                state = 136;
                                catchState = 0;
                                continue;
                            case 136:
                                state = 141;
                                if (starter._blnshowlog) {
                                    state = 138;
                                }
                                continue;
                            case 138:
                                state = 141;
                                Common.LogImpl("649545294", "Error Send Message: "
                                        + Common.LastException(processBA).getMessage(), Colors.Yellow);
                                continue;
                            case 141:
                                state = 142;
                                continue;
                            case 142:
                                state = 143;
                                // This closes the protected region on both the normal path and
                                // after the handler.
                                catchState = 0;
                                continue;
                            case 143:
                                state = 144;
                                // This yields before the write loop starts and resumes at 253.
                                Common.Sleep(processBA, this, 0);
                                state = 253;
                                break;
                            case 144:
                                // loop over the characteristics looking for the write one
                                state = 223;
                                // The write loop sits inside the notify loop, which sits inside
                                // the service loop. All three walk the same
                                // ConnectedCharacteristicList for every service. With 2 services
                                // and 3 characteristics, that is 6 SetNotify calls and 18
                                // WriteData calls, each followed by a one-second Sleep, so about
                                // 24 seconds when every guard passes.
                                writeStep = 1;
                                // The limit is read once when the loop starts, which happens again
                                // on every pass of the enclosing notify loop. A size change during
                                // a Sleep is only seen at the next start.
                                writeLimit = _mybledevice.ConnectedCharacteristicList.getSize() - 1;
                                writeIndex = 0;
                                state = 254;
                                continue;
                            case 146:
                                state = 147;
                                continue;
                            case 147:
                                state = 174;
                                if (!_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 149;
                                }
                                continue;
                            case 149:
                                state = 150;
                                continue;
                            case 150:
                                state = 155;
                                if (starter._blnshowlog) {
                                    state = 152;
                                }
                                continue;
                            case 152:
                                state = 155;
                                Common.LogImpl("649545305", "From FindReadWrite", 0);
                                continue;
                            case 155:
                                state = 156;
                                continue;
                            case 156:
                                state = 161;
                                if (statemanager._blnlogdebug) {
                                    state = 158;
                                }
                                continue;
                            case 158:
                                state = 161;
                                statemanager._appenddebuglog(processBA,
                                        "From FindReadWrite" + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 161:
                                state = 162;
                                _ble_connected(false, false);
                                continue;
                            case 162:
                                state = 167;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 164;
                                }
                                continue;
                            case 164:
                                state = 167;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been cancelled");
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 173;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 170;
                                }
                                continue;
                            case 170:
                                state = 173;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 173:
                                state = 174;
                                break;
                            case 174:
                                state = 195;
                                if (_blndiscoveryfound) {
                                    state = 176;
                                }
                                continue;
                            case 176:
                                state = 177;
                                continue;
                            case 177:
                                state = 182;
                                if (starter._blnshowlog) {
                                    state = 179;
                                }
                                continue;
                            case 179:
                                state = 182;
                                Common.LogImpl("649545318", "Discovery = true: From FindReadWrite Return only", 0);
                                continue;
                            case 182:
                                state = 183;
                                continue;
                            case 183:
                                state = 188;
                                if (statemanager._blnlogdebug) {
                                    state = 185;
                                }
                                continue;
                            case 185:
                                state = 188;
                                statemanager._appenddebuglog(processBA,
                                        "Discovery = true: From FindReadWrite Return only"
                                        + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 188:
                                state = 189;
                                continue;
                            case 189:
                                state = 194;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 191;
                                }
                                continue;
                            case 191:
                                state = 194;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 194:
                                state = 195;
                                break;
                            case 195:
                                state = 222;
                                if (_blnreadwritestatus && !_blndiscoveryfound) {
                                    state = 197;
                                }
                                continue;
                            case 197:
                                state = 198;
                                // Like Found_Notify_ID, this is set only when the guard passes.
                                // After a full run, both hold the last characteristic the run
                                // reached.
                                _mybledevice.Found_Write_ID = BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(writeIndex));
                                continue;
                            case 198:
                                state = 221;
                                catchState = 214;
                                state = 200;
                                continue;
                            case 200:
                                state = 201;
                                catchState = 214;
                                continue;
                            case 201:
                                state = 206;
                                if (starter._blnshowlog) {
                                    state = 203;
                                }
                                continue;
                            case 203:
                                state = 206;
                                Common.LogImpl("649545329", "Write:  Service: " + BA.NumberToString(serviceIndex + 1)
                                        + " Characteristic: " + BA.NumberToString(writeIndex + 1), Colors.Blue);
                                continue;
                            case 206:
                                state = 207;
                                continue;
                            case 207:
                                state = 212;
                                if (statemanager._blnlogdebug) {
                                    state = 209;
                                }
                                continue;
                            case 209:
                                state = 212;
                                statemanager._appenddebuglog(processBA,
                                        "Write:  Service: " + BA.NumberToString(serviceIndex + 1) + " Characteristic: "
                                        + BA.NumberToString(writeIndex + 1) + BA.ObjectToString(Common.Chr(10)));
                                continue;
                            case 212:
                                state = 221;
                                _blniswrite = true;
                                _manager1.WriteData(BA.ObjectToString(_mybledevice.ConnectedServicesList.Get(serviceIndex)),
                                        BA.ObjectToString(_mybledevice.ConnectedCharacteristicList.Get(writeIndex)),
                                        dataBytes);
                                // Every write sends the same payload and waits one second. It
                                // resumes at 256, which closes the region at 221.
                                Common.Sleep(processBA, this, 1000);
                                state = 256;
                                break;
                            case 214:
                                state = 215;
                                catchState = 0;
                                continue;
                            case 215:
                                state = 220;
                                if (starter._blnshowlog) {
                                    state = 217;
                                }
                                continue;
                            case 217:
                                state = 220;
                                Common.LogImpl("649545338", "Error Send Message: "
                                        + Common.LastException(processBA).getMessage(), Colors.Yellow);
                                continue;
                            case 220:
                                state = 221;
                                continue;
                            case 221:
                                state = 222;
                                catchState = 0;
                                continue;
                            case 222:
                                state = 255;
                                // This yields once per write index even when the write was
                                // skipped. It resumes at 257, then the index is incremented.
                                Common.Sleep(processBA, this, 0);
                                state = 257;
                                break;
                            // The write loop is finished, so the notify index advances.
                            case 223:
                                state = 251;
                                continue;
                            // The notify loop is finished, so the service index advances.
                            case 224:
                                state = 248;
                                continue;
                            case 225:
                                state = 230;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 227;
                                }
                                continue;
                            case 227:
                                state = 230;
                                Common.CallSubNew(processBA, main.getObject(), "ProgressBLEReadWriteClose");
                                continue;
                            case 230:
                                state = 231;
                                continue;
                            case 231:
                                state = 236;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 233;
                                }
                                continue;
                            case 233:
                                state = 236;
                                Common.CallSubNew2(processBA, main.getObject(), "ReleaseOrientationView", false);
                                continue;
                            case 236:
                                state = 237;
                                continue;
                            case 237:
                                state = 246;
                                // The completion message and the connection reset happen only when
                                // starter reports no connection and nothing was found. Otherwise
                                // the sub just closes the progress UI and ends.
                                if (!starter._blnconnected && !_blndiscoveryfound) {
                                    state = 239;
                                }
                                continue;
                            case 239:
                                state = 240;
                                continue;
                            case 240:
                                state = 245;
                                if (!Common.IsPaused(processBA, main.getObject())) {
                                    state = 242;
                                }
                                continue;
                            case 242:
                                state = 245;
                                Common.CallSubNew2(processBA, main.getObject(), "SnackBarMsg",
                                        "Discovery has been completed");
                                continue;
                            case 245:
                                state = 246;
                                _ble_connected(false, false);
                                continue;
                            case 246:
                                state = -1;
                                continue;
                            case 247:
                                // service loop condition
                                state = 225;
                                // Step is always 1 here, so only the first half of the test
                                // applies and indices run from 0 to size-1 inclusive. With 3
                                // services the body runs for 0, 1 and 2. An empty list gives a
                                // limit of -1, and the body never runs.
                                if (serviceStep > 0 && serviceIndex <= serviceLimit
                                        || serviceStep < 0 && serviceIndex >= serviceLimit) {
                                    state = 15;
                                }
                                continue;
                            case 248:
                                state = 247;
                                serviceIndex = serviceIndex + 0 + serviceStep;
                                continue;
                            case 249:
                                state = 65;
                                continue;
                            case 250:
                                // notify loop condition
                                state = 224;
                                if (notifyStep > 0 && notifyIndex <= notifyLimit
                                        || notifyStep < 0 && notifyIndex >= notifyLimit) {
                                    state = 67;
                                }
                                continue;
                            case 251:
                                state = 250;
                                notifyIndex = notifyIndex + 0 + notifyStep;
                                continue;
                            case 252:
                                state = 142;
                                continue;
                            case 253:
                                state = 144;
                                continue;
                            case 254:
                                // write loop condition
                                state = 223;
                                if (writeStep > 0 && writeIndex <= writeLimit
                                        || writeStep < 0 && writeIndex >= writeLimit) {
                                    state = 146;
                                }
                                continue;
                            case 255:
                                state = 254;
                                writeIndex = writeIndex + 0 + writeStep;
                                continue;
                            case 256:
                                state = 221;
                                continue;
                            case 257:
                                state = 255;
                                continue;
                            default:
                                continue;
                        }
                        // A break out of the switch lands here and leaves resume. If the case that
                        // broke had just called Sleep, the sub comes back later at the state
                        // stored after that call. If not, nothing resumes it and the sub is over.
                        // That is what happens after the cancel branch, after the discovery-found
                        // branch and at state -1.
                        return;
                    }
                } catch (Exception e) {
                    // catchState 0 means no protected region is active, so the exception leaves
                    // resume. Only the notify block (135) and the write block (214) set it. A
                    // failing list Get, getBytes or UI call elsewhere is rethrown.
                    if (catchState == 0) {
                        throw e;
                    }
                    // The exception is stored in processBA so the recovery case can read its
                    // message through LastException.
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * This holds the scan results and the chosen IDs for one device. FindReadWrite reads
     * ConnectedServicesList and ConnectedCharacteristicList and turns each item into a string with
     * ObjectToString.
     */
    public static class _bledevice {
        public boolean IsInitialized;
        public String Found_DeviceName;
        public String Found_DeviceID;
        public String Found_Service_ID;
        public String Found_Notify_ID;
        public String Found_Write_ID;
        public List DeviceNameList;
        public List DeviceIDList;
        public List ConnectedServicesList;
        public List ConnectedCharacteristicList;

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
        /**
         * All lists start new and empty, and the ID and name fields start as empty strings rather
         * than null. Calling it again drops earlier results.
         */
        public void Initialize() {
            IsInitialized = true;
            DeviceNameList = new List();
            DeviceIDList = new List();
            ConnectedServicesList = new List();
            ConnectedCharacteristicList = new List();
            Found_Service_ID = "";
            Found_Notify_ID = "";
            Found_Write_ID = "";
            Found_DeviceName = "";
            Found_DeviceID = "";
        }
    }

    /**
     * These statics are shared by the service and by FindReadWrite. The sub reads the flags again
     * after each Sleep, so a change made between passes takes effect on the next check.
     */
    static comserial mostCurrent;
    public static BA processBA;
    public static BleManager2 _manager1 = null;
    public static _bledevice _mybledevice = null;
    public static boolean _blnbypassaddcharacteristics = false;
    public static boolean _blnreadwritestatus = false;
    public static boolean _blniswrite = false;
    public static boolean _blndisconnectmsg = false;
    public static boolean _blndiscoveryfound = false;
    public zaltavia.cardiagnosticpro.main _main = null;
    public zaltavia.cardiagnosticpro.statemanager _statemanager = null;
    public zaltavia.cardiagnosticpro.starter _starter = null;

}
