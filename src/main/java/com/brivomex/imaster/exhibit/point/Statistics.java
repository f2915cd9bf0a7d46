package com.brivomex.imaster.exhibit.point;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose calls StatisticsTrace reports as the event named by function.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Statistics {
    /**
     * Reported as the event name; runtime retention lets the aspect read it.
     */
    String function();
}
