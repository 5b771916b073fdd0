// Stand-in for Matisse (lxj fork): the media types a picker can be asked for, each known by its file extensions.
package com.lxj.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp"),
    MPEG("mpeg", "mpg"), MP4("mp4", "m4v"), QUICKTIME("mov"), THREEGPP("3gp", "3gpp"), MKV("mkv"), WEBM("webm"),
    AVI("avi");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    /** The type of a file by its name's extension, or null when it is none of these. */
    public static MimeType ofFile(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        for (MimeType type : values()) {
            for (String known : type.extensions) {
                if (known.equals(extension)) {
                    return type;
                }
            }
        }
        return null;
    }

    public boolean isVideo() {
        return ofVideo().contains(this);
    }
}
