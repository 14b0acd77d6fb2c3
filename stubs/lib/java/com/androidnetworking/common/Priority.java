// Stand-in for Fast Android Networking's Priority: only what this app calls.
package com.androidnetworking.common;

public enum Priority { HIGH }
