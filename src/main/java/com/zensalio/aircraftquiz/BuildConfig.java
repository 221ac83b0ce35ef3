package com.zensalio.aircraftquiz;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
