package com.velvodex.hologramsimulator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
