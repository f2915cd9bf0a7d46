package com.brivomex.imaster.exhibit;

/**
 * Features switched per build.
 */
public class FeatureConfig {
    /**
     * Mutable, not final: false until some code sets it at runtime.
     */
    public static boolean hideSearch = false;
}
