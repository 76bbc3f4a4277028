package com.lanrotor.glocalme.util;

/**
 * Keeps a left-to-right text (an e-mail address) in reading order inside Arabic text.
 */
public class ARStringUtil {
    private static final char LEFT_TO_RIGHT_EMBEDDING = '\u202A';
    /**
     * Every embedding is closed by this mark, so the direction doesn't carry into the text that
     * follows.
     */
    private static final char POP_DIRECTIONAL_FORMATTING = '\u202C';

    /**
     * A null text comes out as the word null between the marks.
     */
    public static String getARString(String text) {
        return LEFT_TO_RIGHT_EMBEDDING + text + POP_DIRECTIONAL_FORMATTING;
    }
}
