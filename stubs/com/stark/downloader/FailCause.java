// Stand-in for the maker's SDK (not served): why a download failed.
package com.stark.downloader;

public class FailCause {
    private final String msg;

    public FailCause(String msg, Throwable throwable) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "FailCause{" + msg + "}";
    }
}
