/*
 * Outcome of a share, with an int code for each outcome.
 */
package com.zenvotec.sharesdk.share;

public enum ShareResult {
    Failed(-1), Cancel(0), Success(1);

    private int value;

    ShareResult(int value) {
        this.value = value;
    }

    /**
     * Maps -1, 0 and 1 to an outcome; any other code returns null.
     */
    public static ShareResult valueOf(int value) {
        switch (value) {
            case -1: return ShareResult.Failed;

            case 0: return ShareResult.Cancel;

            case 1: return ShareResult.Success;
        }
        return null;
    }
}
