/*
 * Runs httpjob downloads off the main thread and reports each one back through the job's
 * _complete.
 */
package ir.valdero.falhafez;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}

	// Runs the job's GET on a background thread and completes the job on the main thread. A 2xx
	// answer is a success; otherwise _errormessage says why.
	public static String _submitjob(final httpjob _job) {
		new Thread(() -> {
			try {
				HttpURLConnection _c = (HttpURLConnection) new URL(_job._link).openConnection();
				int _code = _c.getResponseCode();
				// Integer division keeps the hundreds digit: 204 gives 2, a success, while 304
				// gives 3, a failure.
				_job._success = _code / 100 == 2;
				InputStream _in = _job._success ? _c.getInputStream() : _c.getErrorStream();
				// A reply without a body stream is stored as an empty array rather than null.
				_job._response = _in == null ? new byte[0] : _in.readAllBytes();
				if (!_job._success) _job._errormessage = _code + " " + _c.getResponseMessage();
			} catch (IOException e) {
				_job._success = false;
				_job._errormessage = e.toString();
			}
			// Posts _complete, and so jobdone, to the main thread after the fields above are set;
			// this happens on success, on an error status and on an IOException alike.
			new Handler(Looper.getMainLooper()).post(_job::_complete);
		}).start();
		return "";
	}
}
