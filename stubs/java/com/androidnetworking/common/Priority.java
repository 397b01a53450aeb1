/*
 * Stand-in for the Fast Android Networking library's request priority; the stand-in runs every
 * request on its own thread, so the priority is only recorded.
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
