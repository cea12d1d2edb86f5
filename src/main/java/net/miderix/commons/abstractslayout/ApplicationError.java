package net.miderix.commons.abstractslayout;

/**
 * 服务器错误异常
 *
 */
public class ApplicationError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * 默认错误消息
     */
    public static final String DEFAULT_MSG = "服务器忙，请稍后再试";

    /**
     * Every constructor that takes no errorCode sets 0 here.
     */
    private final int errorCode;

    /**
     * 构造一个具有默认错误消息的服务器错误异常 默认错误消息为"服务器忙，请稍后再试"
     */
    public ApplicationError() {
        this(0);
    }

    /**
     * 构造一个具有默认错误消息的服务器错误异常 默认错误消息为"服务器忙，请稍后再试"
     *
     * @param errorCode
     *            错误代码
     */
    public ApplicationError(int errorCode) {
        // The message is always DEFAULT_MSG in this form; only the code varies.
        super(DEFAULT_MSG);
        this.errorCode = errorCode;
    }

    /**
     * 构造一个新的服务器错误异常，指定详细消息，原因，是否启用或禁用抑制，是否将可写堆栈跟踪
     *
     * @param message
     *            详细消息
     * @param cause
     *            原因
     * @param enableSuppression
     *            是否启用抑制
     * @param writableStackTrace
     *            是否可写堆栈跟踪
     */
    public ApplicationError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        // enableSuppression and writableStackTrace follow Throwable: passing false for
        // writableStackTrace leaves the stack trace empty.
        this(message, cause, enableSuppression, writableStackTrace, 0);
    }

    /**
     * 构造一个新的服务器错误异常，指定详细消息，原因，是否启用或禁用抑制，是否将可写堆栈跟踪
     *
     * @param message
     *            详细消息
     * @param cause
     *            原因
     * @param enableSuppression
     *            是否启用抑制
     * @param writableStackTrace
     *            是否可写堆栈跟踪
     * @param errorCode
     *            错误代码
     */
    public ApplicationError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace,
            int errorCode) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.errorCode = errorCode;
    }

    /**
     * 构造一个新的服务器错误异常，指定详细消息和原因
     *
     * @param message
     *            详细消息
     * @param cause
     *            原因
     */
    public ApplicationError(String message, Throwable cause) {
        this(message, cause, 0);
    }

    /**
     * 构造一个新的服务器错误异常，指定详细消息和原因
     *
     * @param message
     *            详细消息
     * @param cause
     *            原因
     * @param errorCode
     *            错误代码
     */
    public ApplicationError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * 构造一个新的服务器错误异常，指定详细消息
     *
     * @param message
     *            详细消息
     */
    public ApplicationError(String message) {
        this(message, 0);
    }

    /**
     * 构造一个新的服务器错误异常，指定详细消息
     *
     * @param message
     *            详细消息
     * @param errorCode
     *            错误代码
     */
    public ApplicationError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * 构造一个新的服务器错误异常，指定原因
     *
     * @param cause
     *            原因
     */
    public ApplicationError(Throwable cause) {
        this(cause, 0);
    }

    /**
     * 构造一个新的服务器错误异常，指定原因
     *
     * @param cause
     *            原因
     * @param errorCode
     *            错误代码
     */
    public ApplicationError(Throwable cause, int errorCode) {
        // super(cause) sets the message to cause.toString(), or to null when cause is null; it
        // never falls back to DEFAULT_MSG.
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
