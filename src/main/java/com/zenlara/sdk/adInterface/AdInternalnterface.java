package com.zenlara.sdk.adInterface;

/**
 * Told by the core which ad source answers a request: 10000 (the core's own), 1 (GDT) or 9 (TT).
 */
public interface AdInternalnterface {
    /**
     * Called with the answering source and its content.
     */
    void descriptionContent(int source, String content);
}
