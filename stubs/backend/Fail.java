package stubs.backend;

/**
 * A refused request: the server's error code and its message, answered as {code, message, data: null}.
 */
class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
