// Stands in for the B4A runtime's B4AException: wraps the exception a sub threw.
package anywheresoftware.b4a.objects;

public class B4AException {
	private final Throwable exception;

	public B4AException(Throwable exception) {
		this.exception = exception;
	}

	public Throwable getObject() {
		return exception;
	}

	@Override
	public String toString() {
		return String.valueOf(exception);
	}
}
