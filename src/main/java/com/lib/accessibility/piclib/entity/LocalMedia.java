package com.lib.accessibility.piclib.entity;

import java.io.Serializable;

/**
 * 选中的一张图片：文件路径、压缩后的路径，以及它在相册（按时间从新到旧）里的位置
 */
public class LocalMedia implements Serializable {
    public String path;
    public String compressPath;
    public int position;

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getPosition() {
        return position;
    }
}
