/*
 * Holds one GET download. _initialize names the job and sets the target whose BA receives jobdone.
 * _download stores the link and hands the job to httputils2service, which fills _success,
 * _errormessage and _response and then calls _complete on the main thread.
 */
package ir.valdero.falhafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.nio.charset.StandardCharsets;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public String _link = "";
	public byte[] _response = null;

	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		_jobname = _name;
		this._target = _target;
		return "";
	}

	// Sends a GET for the link; jobdone is raised when it ends.
	public String _download(String _link) throws Exception {
		this._link = _link;
		httputils2service._submitjob(this);
		return "";
	}

	public String _getstring() throws Exception {
		// Throws a NullPointerException if called before the job completed or after _release.
		return new String(_response, StandardCharsets.UTF_8);
	}

	public String _release() throws Exception {
		_response = null;
		return "";
	}

	// Raises jobdone on the target module's BA, with this job as sender and argument.
	public String _complete() {
		Common.getComponentBA(_target).raiseEvent(this, "jobdone", this);
		return "";
	}
}
