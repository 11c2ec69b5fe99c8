package com.dalrelia.truthordare.billingutils;

/**
 * Represents the result of an in-app billing operation. A result is
 * composed of a response code (an integer) and possibly a message (String). You can 
 * get those by calling {@link #getResponse()} and {@link #getMessage()}.
 */
public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        // A null or blank message is replaced by the code's description. Otherwise the description
        // is appended as " (response: ...)".
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        }
        else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() { return response; }
    public String getMessage() { return message; }
    /**
     * Only response code 0 counts as success.
     */
    public boolean isSuccess() { return response == 0; }
    public boolean isFailure() { return !isSuccess(); }
    @Override
    public String toString() { return "IabResult: " + getMessage(); }
}
