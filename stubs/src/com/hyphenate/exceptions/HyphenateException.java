// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9): HyphenateException, a checked exception.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(int errorCode, String description) {
        super(description);
    }

    public String getDescription() {
        return getMessage();
    }
}
