/*
 * A mutable pair of feedback type and text, filled through setters before sending or read back
 * from a reply; the type is kept as a plain string.
 */
package com.tornetec.qcw.bean;

/**
 * A feedback entry: its type name (see subbean/FeedType) and text.
 */
public class JkwlQcwFeedback {

    private String feedType;
    private String feedText;

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getFeedText() {
        return feedText;
    }

    public void setFeedText(String feedText) {
        this.feedText = feedText;
    }
}
