/*
 * Runs the app's always-available background service, its boot-time broadcast receiver and two
 * resumable startup routines. onCreate builds the shared BA runtime once per process, initialises
 * the main module's globals through reflection, registers this class's methods as named events and
 * then raises service_create. That event starts ResumableSub_Service_Create. It launches
 * ResumableSub_get_api_from_host, which downloads a JSON object and writes four ad IDs and a ready
 * flag into codemodule. It then requests consent information and polls until the home activity is
 * no longer paused. Both routines are state machines that return at each wait and resume on the
 * matching event.
 */
package ir.valdero.falhafez;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class starter extends Service {
	// Forwards any broadcast to the starter service, passing the received intent along as the
	// b4a_internal_intent extra so the service can see what triggered it.
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			Intent in = new Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    // Set to the newest instance in onCreate; the static routines reach instance fields through
    // it.
    static starter mostCurrent;
	// Created by the first onCreate in the process and kept across later instances, so the null
	// check there runs the one-time setup only once.
	public static BA processBA;
    private ServiceHelper _service;

    // Used as the event target when the HTTP job is initialised, so its jobdone event is delivered
    // to this module.
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "ir.valdero.falhafez", "ir.valdero.falhafez.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // Failure to find or call the main module's initializeProcessGlobals is rethrown
                // unchecked and aborts service creation.
                Class<?> runtimeClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
				Method runtimeMethod = runtimeClass.getMethod("initializeProcessGlobals");
                runtimeMethod.invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Registers this class's methods so raiseEvent and htSubs can find them by lowercase
			// name, such as service_start.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made for every instance, unlike processBA; handleStart and the
        // foreground stop use it.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.valdero.falhafez.starter", processBA, this._service, Common.Density);
        }
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Service (starter) Create ***");
		processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
    @Override
    public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the helper returns true the start is handled through the runnable; otherwise the
    	// start is queued with addWaitForLayout and raises service_create again before handling
    	// it.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
				handleStart(intent);
            }
        }))
            ;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android does not recreate the service by itself after the process is killed.
		return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    // Raises service_start only if such a method was registered, passing a wrapped intent when
    // that method takes a parameter; _service_start below takes one, so the wrapped branch is
    // used.
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

    @Override
	public IBinder onBind(Intent intent) {
		return null;
	}public static anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public ir.valdero.falhafez.main _main = null;
public ir.valdero.falhafez.home _home = null;
public ir.valdero.falhafez.fallhafez _fallhafez = null;
public ir.valdero.falhafez.ghazalha _ghazalha = null;
public ir.valdero.falhafez.fallhafez1 _fallhafez1 = null;
public ir.valdero.falhafez.basicapp _basicapp = null;
public ir.valdero.falhafez.codemodule _codemodule = null;
public ir.valdero.falhafez.httputils2service _httputils2service = null;
// Returns true for every error.
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static void  _get_api_from_host() throws Exception{
// The parent is null, so parent.mostCurrent in the routine resolves to the static field without
// dereferencing anything.
ResumableSub_get_api_from_host rsub = new ResumableSub_get_api_from_host(null);
rsub.resume(processBA, null);
}
// State machine that downloads the ad settings from the host and stores them in codemodule
public static class ResumableSub_get_api_from_host extends BA.ResumableSub {
public ResumableSub_get_api_from_host(ir.valdero.falhafez.starter parent) {
this.parent = parent;
}
ir.valdero.falhafez.starter parent;
ir.valdero.falhafez.httpjob _job1 = null;
/**
 * Values live in fields rather than locals because resume returns at each wait and must find them
 * again.
 */
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The break re-enters the switch with the new state; each case sets the next state before its
// work.
if (true) break;

case 1:
this.state = 12;
// States 3 to 9 run with catchState 11, so an exception there moves to state 11 instead of
// escaping; case 1 sets state 12 first, but state 3 is the one that takes effect.
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_job1 = new ir.valdero.falhafez.httpjob();
_job1._initialize(processBA,"",ir.valdero.falhafez.starter.getObject());
_job1._download(parent.mostCurrent._codemodule._php_address_myhost /*String*/ );
// Returns after registering for jobdone; the next resume enters state 13 with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job1);
this.state = 13;
return;
case 13:
this.state = 4;
_job1 = (ir.valdero.falhafez.httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
// Success path: 4, 6, 9, 12, -1; failure path: 4, 8, 9, 12, -1.
if (_job1._success /*boolean*/ ) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_res = _job1._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("25767180","Back from Job:"+_job1._jobname,-2987746);
anywheresoftware.b4a.keywords.Common.LogImpl("25767181","Response from server: "+_res,-2987746);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// Expects the body to be a JSON object; a parse failure throws and is routed to state 11.
_root = _parser.NextObject();
parent.mostCurrent._codemodule._publisher_id /*String*/  = BA.ObjectToString(_root.Get("Publisher_ID"));
parent.mostCurrent._codemodule._ad_unit_id_interstitial /*String*/  = BA.ObjectToString(_root.Get("Ad_unit_ID_Interstitial"));
parent.mostCurrent._codemodule._ad_unit_id_rewarded_video /*String*/  = BA.ObjectToString(_root.Get("Ad_unit_ID_Rewarded_Video"));
parent.mostCurrent._codemodule._ad_unit_id_banner /*String*/  = BA.ObjectToString(_root.Get("Ad_unit_ID_Banner"));
anywheresoftware.b4a.keywords.Common.LogImpl("25767197","\u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0632 \u0647\u0627\u0633\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f \u0648 \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a API\u0645\u0642\u0627\u062f\u06cc\u0631 ",anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("25767198",parent.mostCurrent._codemodule._publisher_id /*String*/ ,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("25767199",parent.mostCurrent._codemodule._ad_unit_id_interstitial /*String*/ ,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("25767200",parent.mostCurrent._codemodule._ad_unit_id_rewarded_video /*String*/ ,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("25767201",parent.mostCurrent._codemodule._ad_unit_id_banner /*String*/ ,anywheresoftware.b4a.keywords.Common.Colors.Green);
// Set only after all four IDs are stored, so a true flag means they came from this response.
parent.mostCurrent._codemodule._admob_api_is_ready /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("25767208","\u0627\u0632 \u0647\u0627\u0633\u062a\u060c\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0641\u0627\u06cc\u0644 \u0648 \u06cc\u0627 \u0622\u062f\u0631\u0633 \u0648 \u0627\u0633\u0645 \u0641\u0627\u06cc\u0644 \u062f\u0631\u0647\u0627\u0633\u062a \u0631\u0627 \u0628\u0627\u062f\u0642\u062a \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f API \u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0642\u0627\u062f\u0631\u06cc\u0631 ",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("25767209","\u062e\u0637\u0627\u06cc \u0631\u0633\u06cc\u062f\u0647"+anywheresoftware.b4a.keywords.Common.CRLF+_job1._errormessage /*String*/ ,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// On download failure, every ID is reset to an empty string and the ready flag is cleared, so
// earlier values are not kept.
parent.mostCurrent._codemodule._publisher_id /*String*/  = "";
parent.mostCurrent._codemodule._ad_unit_id_interstitial /*String*/  = "";
parent.mostCurrent._codemodule._ad_unit_id_rewarded_video /*String*/  = "";
parent.mostCurrent._codemodule._ad_unit_id_banner /*String*/  = "";
parent.mostCurrent._codemodule._admob_api_is_ready /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 9:
this.state = 12;
// Both success and failure reach state 9, so the job is released on either path, but not when
// state 11 handles an exception.
_job1._release();
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
// Logs the exception stored by the catch block below, then finishes through state 12.
anywheresoftware.b4a.keywords.Common.LogImpl("25767220",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;
}
        } catch (Exception e) {
            // With catchState 0 the exception propagates to the caller of resume.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                // Stored so state 11 can read it through LastException.
                processBA.setLastException(e);
            }
        }
    }
}
}
// Kept empty; the jobdone event is consumed by the WaitFor in ResumableSub_get_api_from_host.
public static void  _jobdone(ir.valdero.falhafez.httpjob _job) throws Exception{
}
public static String  _process_globals() throws Exception{
_consent = new anywheresoftware.b4a.admobwrapper.ConsentManager();
return "";
}
public static void  _service_create() throws Exception{
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
// State machine: fetches the ad settings, requests consent info, then waits until the home activity is running
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(ir.valdero.falhafez.starter parent) {
this.parent = parent;
}
ir.valdero.falhafez.starter parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// This call returns once its download is pending, so the consent request below runs with the
// _publisher_id value held at that moment.
_get_api_from_host();
_consent.Initialize(processBA,"consent");
_consent.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent.mostCurrent._codemodule._publisher_id /*String*/ }));
// Resumes in state 9 with the consent_infoupdated success value in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Reports the last stored exception when the update failed; execution continues to state 4 either
// way.
anywheresoftware.b4a.keywords.Common.LogImpl("2393236","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("2393238","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_consent.getConsentState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393239","EU: "+BA.ObjectToString(_consent.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
this.state = 8;
// The while acts as a one-pass test: if home is paused it goes to state 7, otherwise to state 8.
while (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,home.getObject())) {
this.state = 7;
if (true) break;
}
if (true) break;

case 7:
this.state = 5;
// Polls every 100 ms; for example, if home resumes 250 ms after the first check, it passes at the
// fourth check, about 300 ms in.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 10;
return;
case 10:
this.state = 5;
 if (true) break;

case 8:
this.state = -1;
// A zero sleep returns once and resumes in state 11 before stopping the automatic foreground mode.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,0);
this.state = 11;
return;
case 11:
this.state = -1;
parent.mostCurrent._service.StopAutomaticForeground();
if (true) break;
}
}
}
}
// Kept empty; the event is consumed by the WaitFor in ResumableSub_Service_Create.
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
