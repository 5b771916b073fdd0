// Stand-in for Matisse (lxj fork): base type of the app's picker filters. The stand-in picker lists
// the files by name without reading their size or dimensions, so a filter is only held, never asked.
package com.lxj.matisse.filter;

public abstract class Filter {
}
