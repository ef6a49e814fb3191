package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK image payload (a local file path).
 */
public class ImageObject {
    public String imagePath;
}
