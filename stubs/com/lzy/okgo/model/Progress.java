// Stand-in for okgo's download progress (com.lzy.okgo), which is not served: how much of a
// download has arrived.
package com.lzy.okgo.model;

/**
 * Only these two fields exist here; the library's Progress also holds the tag, status, current
 * size and speed.
 */
public class Progress {
    /** The share that has arrived, 0 to 1. */
    public float fraction;
    /** The whole size in bytes, -1 while the server has not told it. */
    public long totalSize = -1;
}
