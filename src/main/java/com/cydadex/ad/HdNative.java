package com.cydadex.ad;

/**
 * Native (feed) ads of one ad platform inside a container.
 */
public interface HdNative {
    void load();

    void destroy();
}
