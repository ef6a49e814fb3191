package com.amap.api.services.a;

/**
 * Stand-in for the AMap search SDK's internal checked exception (obfuscated name kept), which
 * app/telemetry throws and catches. Only what lets that code compile.
 */
public class bh extends Exception {
    public bh(String message) {
        super(message);
    }
}
