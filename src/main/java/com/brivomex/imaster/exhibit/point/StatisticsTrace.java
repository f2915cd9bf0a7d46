package com.brivomex.imaster.exhibit.point;

import com.brivomex.imaster.exhibit.base.App;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The aspect around the @Statistics methods: it runs the method, then reports the call as the
 * annotation's event about the user the method was given.
 */
public class StatisticsTrace {
    private static final StatisticsTrace INSTANCE = new StatisticsTrace();

    /**
     * AspectJ's woven code fetches the aspect through this one instance.
     */
    public static StatisticsTrace aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Statistics statistics) throws Throwable {
        // Runs first, so a method that throws reports no event.
        Object result = joinPoint.proceed();
        Object[] args = joinPoint.getArgs();
        // The first argument is the target user; null becomes "null".
        String targetUserId = args.length > 0 ? String.valueOf(args[0]) : "";
        App.getStatisticsAgent().onUserEvent(statistics.function(), targetUserId);
        return result;
    }
}
