/*
 * Turns a call matcher into a registered behaviour: transform gives DeepSpy a behaviour that, for
 * matching calls, runs the real method, spies its result where possible, then returns that value
 * passed through the given transform.
 */
package org.dralafen.deep.spy.behaviour;

import org.dralafen.deep.spy.DeepSpy;
import org.dralafen.deep.spy.nested.ApplySpyOnNestedCall;
import org.hamcrest.Matcher;
import org.mockito.invocation.InvocationOnMock;

public class BehaviourActionBuilder<T> {
    private final Matcher<InvocationOnMock> predicate;

    public BehaviourActionBuilder(Matcher<InvocationOnMock> predicate) {
        this.predicate = predicate;
    }

    public void transform(final Transform<T> transform) {
        DeepSpy.on(new SpyBehaviour() {
            public boolean matches(InvocationOnMock invocation) {
                return predicate.matches(invocation);
            }

            public Object execute(InvocationOnMock invocation) throws Throwable {
                // The transform receives the spied result rather than the raw one.
                return transform.transform((T) new ApplySpyOnNestedCall().answer(invocation));
            }
        });
    }
}
