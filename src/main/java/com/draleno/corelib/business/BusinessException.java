package com.draleno.corelib.business;

/**
 * A failure inside a {@link BusinessTask}'s work.
 */
public class BusinessException extends Exception {
    /**
     * The message is what BusinessTask.run logs when the task fails.
     */
    public BusinessException(String message) {
        super(message);
    }
}
