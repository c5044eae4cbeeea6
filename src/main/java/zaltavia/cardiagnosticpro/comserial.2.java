package zaltavia.cardiagnosticpro;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;

public class comserial extends Service {
    static comserial mostCurrent;
	public static BA processBA;

    public static boolean _blnreadysend = false;
    public main _main = null;
    public dashboard _dashboard = null;
    public scope _scope = null;
    public trip _trip = null;
    public statemanager _statemanager = null;
    public communicationroutine _communicationroutine = null;
    public starter _starter = null;
    
    
	/**
	 * Called when the BLE connection attempt finishes, successfully or not.
	 */
	public static String _ble_connected(boolean _success,boolean BLE_SMART) throws Exception{
		 if (starter._blnshowlog ) {
			 Common.LogImpl("649741825", "Sub BLE_Connected " + BA.ObjectToString(_success), 0);
		 };
		 	 if (statemanager._blnlogdebug ) {
			 statemanager._appenddebuglog(processBA,"Sub BLE_Conencted " + BA.ObjectToString(_success) + BA.ObjectToString(Common.Chr((int) (10))));
		 };

		 try {
			 if (_success) {

				 Common.CallSubNew2(processBA,main.getObject(),"MainMenuLabelConnectionStatus","Device Connection Ok");
				 starter._blnconnected = true;
				 _blnreadysend = true;
				 starter._msg = "";

				 // Retry and timeout counters restart so a later drop begins counting from zero.
				 starter._tstry = 0;
				 starter._attempt = 0;
				 starter._attempttimeout = 0;

				 // A reconnect skips initialisation and marks the link ready; a fresh connect
				 // restarts the request sequence from the ELM step.
				 if (starter._blnreconnect) {
					 if (statemanager._blnnoncompliantobd && starter._select_module==starter._obdii_generic ) {
						 // Only one screen is told: main if running, otherwise dashboard.
						 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew2(processBA,main.getObject(),"GaugeCenterNonCompliant",(Object)(true));
						 else if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew2(processBA,dashboard.getObject(),"GaugeCenterNonCompliant",(Object)(true));
					 }
					 else {
						 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew2(processBA,main.getObject(),"GaugeCenterReady",(Object)(true));
						 else if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew2(processBA,dashboard.getObject(),"GaugeCenterReady",(Object)(true));
					 };
					 starter._blnobdready = true;
				 }
				 else {
					 starter._startrequest = "ELM";
					 starter._typerequest = "Mode1";
					 starter._trtry = 0;
				 };

				 communicationroutine._timer_requestobd.setEnabled(true);
				 // Requests are polled every 5 ms once connected.
				 communicationroutine._timer_requestobd.setInterval((long) (((5L))));

				 // The scope timer starts only while the scope screen is active.
				 if (!Common.IsPaused(processBA, scope.getObject())) {
					 scope._timerrequestscope.setEnabled(true);
				 };

				 // Cleared only after the branch above has read it.
				 starter._blnreconnect = false; //this flag is used to reconnect bluetooth

				 Phone.PhoneWakeState.KeepAlive(processBA,true); //keep the phone awake while connected

				 if (starter._blnshowlog ) {
					 Common.LogImpl("649741877", "BLE SMART_Connected: Success = TRUE", 0);
				 };
				 					 if (statemanager._blnlogdebug ) {
						 statemanager._appenddebuglog(processBA,"BLE SMART_Connected: Success = TRUE" + BA.ObjectToString(Common.Chr((int) (10))));
					 };
			 }
			 else {
				 starter._blnconnected = false;
				 if (starter._blnshowlog ) {
					 Common.LogImpl("649741882", "BLE SMART_Connected: Success = FALSE", 0);
				 };
				 
				 if (statemanager._blnlogdebug ) {
					 statemanager._appenddebuglog(processBA,"BLE SMART_Connected: Success = FALSE" + BA.ObjectToString(Common.Chr((int) (10))));
				 };
				 
				 starter._blnresetelm = true;

				 // A failed connect runs the normal disconnect path before any screen is told.
				 Common.CallSubNew(processBA,communicationroutine.getObject(),"mnuDisconnect_Click");

				 if (BLE_SMART) {

					 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew(processBA,main.getObject(),"SerialMsgbox2");

					 if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew(processBA,dashboard.getObject(),"SerialMsgbox2");

					 if (!Common.IsPaused(processBA, trip.getObject())) Common.CallSubNew(processBA,trip.getObject(),"SerialMsgbox2");

					 if (!Common.IsPaused(processBA, scope.getObject())) Common.CallSubNew(processBA,scope.getObject(),"SerialMsgbox2");

					 starter._blnrequestedconnect = false;
				 }
			 }

		 } catch (Exception e) {
			 processBA.setLastException(e);
			 
			 //serial exception occurred

			 if (!Common.IsPaused(processBA, main.getObject())) Common.CallSubNew2(processBA,main.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 if (!Common.IsPaused(processBA, dashboard.getObject())) Common.CallSubNew2(processBA,dashboard.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 if (!Common.IsPaused(processBA, trip.getObject())) Common.CallSubNew2(processBA,trip.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 if (!Common.IsPaused(processBA, scope.getObject())) Common.CallSubNew2(processBA,scope.getObject(),"SerialMsgbox3",Common.LastException(processBA).getMessage());

			 // Cleared so a new connect request can be made after the error.
			 starter._blnrequestedconnect = false;

		 };

		 return "";
	}
	public static String _ble_dataavailable(byte[] Buffer) throws Exception{
try {
			if (starter._blnconnected == true) {
				starter._msg = starter._msg + Common.BytesToString(Buffer,(int) 0,Buffer.length,"UTF8");

				// Carriage returns become line feeds so later parsing only has to split on one
				// character.
				starter._msg = starter._msg.replace(BA.ObjectToString(Common.Chr((int) (starter._carriagereturn))),BA.ObjectToString(Common.Chr((int) (10))));

				// a complete response ends with the ELM prompt
				if (starter._msg.endsWith(">") == true) {
					if (statemanager._blnlogdebug ) {
						 statemanager._appenddebuglog(processBA,"BLE_DataAvailable: " + starter._msg + BA.ObjectToString(Common.Chr((int) (10))));
					}
					 
					// The buffer is kept, not cleared, so the consumer can read the finished
					// response; only the send flag and timeouts change.
					_blnreadysend = true;
					
					if (!Common.IsPaused(processBA, scope.getObject())) {
						scope._timer_timeout2.setEnabled(false);
					}
					
					communicationroutine._timer_timeout.setEnabled(false);
				}
				else {
					// A prompt that is not last means the buffer mixes responses, so it is dropped
					// while sending is still unblocked.
					if (starter._msg.contains(">") == true) {
						if (statemanager._blnlogdebug ) {
							statemanager._appenddebuglog(processBA,"BLE_DataAvailable: Bad Data " + starter._msg + BA.ObjectToString(Common.Chr((int) (10))));
						};
						
						_blnreadysend = true;
						
						if (!Common.IsPaused(processBA, scope.getObject())) {
							scope._timer_timeout2.setEnabled(false);
						}
						
						communicationroutine._timer_timeout.setEnabled(false);
						starter._msg = "";
					}
				};
			}
			else {
				starter._msg = starter._msg + Common.BytesToString(Buffer,(int) 0,Buffer.length,"UTF8");
			};
		} catch (Exception e) {
			processBA.setLastException(e);
			
			
			if (statemanager._blnlogdebug ) {
				statemanager._appenddebuglog(processBA,"BLE_DataAvailable: Error Data " + starter._msg + BA.ObjectToString(Common.Chr((int) (10))));
			};
			
			// Sending is unblocked and the buffer emptied on error so the request loop cannot
			// stall waiting for a prompt.
			_blnreadysend = true;
			
			if (!Common.IsPaused(processBA, scope.getObject())) {
				scope._timer_timeout2.setEnabled(false);
			}
			
			communicationroutine._timer_timeout.setEnabled(false);
			
			starter._msg = "";

			Common.LogImpl("649676321",BA.ObjectToString(Common.LastException(processBA)),0);
		};
		return "";
	}
	public static void _ble_dataavailableforreadwrite(byte[] Buffer,String command,String requester) throws Exception{
		 // The resumable sub runs up to its first wait; this method returns without waiting for it
		 // to finish.
		 new ResumableSub_BLE_DataAvailableForReadWrite(null,Buffer,command,requester).resume(processBA, null);
	}
	
}
