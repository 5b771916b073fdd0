/*
 * Six downloader states, from CREATE to FINISH or ERROR.
 */
package com.hr.laonianshejiao.downloader;

enum State {
    CREATE,
    READY,
    LOADING,
    PAUSE,
    FINISH,
    ERROR
}
