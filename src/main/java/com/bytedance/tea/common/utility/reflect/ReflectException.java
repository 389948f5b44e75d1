/*
 * Unchecked exception whose four constructors match RuntimeException's message and cause forms.
 */
package com.bytedance.tea.common.utility.reflect;

/**
 * A wrapper for all reflection related exceptions.
 */
public class ReflectException extends RuntimeException {

    /**
     * Fixed version id for Java serialization of this exception.
     */
    private static final long serialVersionUID = -2243843843843438438L;

    public ReflectException(String pMessage) {
        super(pMessage);
    }

    public ReflectException(String pMessage, Throwable pThrowable) {
        super(pMessage, pThrowable);
    }

    public ReflectException() {
        super();
    }

    public ReflectException(Throwable pThrowable) {
        super(pThrowable);
    }

}
