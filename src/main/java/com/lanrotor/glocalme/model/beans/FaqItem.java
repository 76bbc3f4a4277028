/*
 * A serializable bean holding a title and its answer text, with no logic beyond the accessors.
 */
package com.lanrotor.glocalme.model.beans;

import java.io.Serializable;

/**
 * One question and its answer.
 */
public class FaqItem implements Serializable {
    /**
     * Fixed so serialized copies remain readable.
     */
    private static final long serialVersionUID = -3527718400536373781L;
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
