// Stand-in for Matisse (lxj fork): what the in-picker camera may capture.
package com.lxj.matisse;

public enum CaptureMode {
    Image, Video, All
}
