// Stand-in for Matisse (lxj fork): type of the app's thumbnail loader. The stand-in picker lists files
// by name and shows no thumbnails, so the engine is only held, never called.
package com.lxj.matisse.engine;

public interface ImageEngine {
}
