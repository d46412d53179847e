/*
 * Checked exception raised by the configuration setters when a value fails its check, optionally
 * carrying two numeric error codes.
 */
package com.pelbevia.tlq.admin.conf;

public class TlqConfException extends Exception {

    /**
     * Both codes stay 0 unless one of the two constructors taking p_errno and p_sys_errno is used.
     */
    public int tlq_errno;
    public int sys_errno;

    public TlqConfException() {
    }

    public TlqConfException(String message) {
        super(message);
    }

    public TlqConfException(String message, int p_errno, int p_sys_errno) {
        super(message);

        this.tlq_errno = p_errno;
        this.sys_errno = p_sys_errno;
    }

    public TlqConfException(String message, Throwable cause,
            int p_errno, int p_sys_errno) {
        super(message, cause);

        this.tlq_errno = p_errno;
        this.sys_errno = p_sys_errno;
    }

    public TlqConfException(String message, Throwable cause) {
        super(message, cause);
    }

    public TlqConfException(Throwable cause) {
        super(cause);
    }

    public TlqConfException(String message, String reason) {
        // A non-null reason is appended in parentheses, e.g. "bad port" with "busy" gives "bad
        // port (busy)"; a null reason leaves the message as is.
        super (message + ((reason == null) ? "" : (" (" + reason + ")")));
    }
}
