package com.brivomex.imaster.exhibit.utils.statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs when its around advice proceeds for the collect statistics join point.
 * The state array holds the target user id at index 0 and the JoinPoint at index 1.
 */
public class CollectInvoker extends AroundClosure {

    public CollectInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is the one given to the constructor in StatHelper.statisticsCollect, so
        // indexes 0 and 1 must keep that order.
        Object[] state = this.state;
        // Proceeds into the collect advice body. The method is void, so run returns null to the
        // aspect.
        StatHelper.collectAdvice((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
