package com.dalrelia.truthordare.billingutils;

/**
 * Exception thrown when something went wrong with in-app billing. An IabException has an associated
 * IabResult (an error). To get the IAB result that caused this exception to be thrown, call
 * {@link #getResult()}.
 */
public class IabException extends Exception {
    IabResult result;

    /**
     * The message is passed through IabResult, so the response description is attached to it.
     */
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }
    public IabException(IabResult result) {
        this(result, null);
    }
    public IabException(IabResult result, Exception cause) {
        // The exception message is the result's message. cause may be null.
        super(result.getMessage(), cause);
        this.result = result;
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return result; }
}
