/*
 * Answers a spied call with the first behaviour in list order whose match succeeds; when none
 * match, the wrapped answer handles the call instead.
 */
package org.dralafen.deep.spy.answer;

import java.util.List;

import org.dralafen.deep.spy.behaviour.SpyBehaviour;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

/** Answers with the first matching behaviour, else the nested one. */
public class PredefinedBehaviourAnswer implements Answer<Object> {
    private final List<SpyBehaviour> behaviours;
    private final Answer<?>          nested;

    public PredefinedBehaviourAnswer(List<SpyBehaviour> behaviours, Answer<?> nested) {
        this.behaviours = behaviours;
        this.nested = nested;
    }

    public Object answer(InvocationOnMock invocation) throws Throwable {
        // An earlier behaviour shadows any later one that matches the same call.
        for (SpyBehaviour behaviour : behaviours) {
            if (behaviour.matches(invocation)) {
                return behaviour.execute(invocation);
            }
        }
        return nested.answer(invocation);
    }
}
