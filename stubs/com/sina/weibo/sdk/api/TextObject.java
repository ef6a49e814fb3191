package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK text payload.
 */
public class TextObject {
    public String text;
}
