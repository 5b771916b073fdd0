/*
 * Observer contract whose register, remove and notify calls each take a String id.
 */
package com.hr.laonianshejiao.downloader;

interface Subject {
    void registerObserver(String id, Observer observer);
    void removeObserver(String id, Observer observer);
    void notifyObservers(String id);
}
