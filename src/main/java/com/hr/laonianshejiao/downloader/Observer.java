package com.hr.laonianshejiao.downloader;

/**
 * Registered with a Subject under a download's id.
 */
interface Observer {
}
