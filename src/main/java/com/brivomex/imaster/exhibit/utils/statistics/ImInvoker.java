package com.brivomex.imaster.exhibit.utils.statistics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs when its around advice proceeds for the IM statistics join point. The
 * state array holds the target user id at index 0 and the JoinPoint at index 1.
 */
public class ImInvoker extends AroundClosure {

    public ImInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is the one given to the constructor in StatHelper.statisticsIM, so
        // indexes 0 and 1 must keep that order.
        Object[] state = this.state;
        // Proceeds into the IM advice body. The method is void, so run returns null to the aspect.
        StatHelper.imAdvice((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
