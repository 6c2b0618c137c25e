/*
 * Creates Mockito spies whose default answer is built from one static list of registered
 * behaviours, so behaviours added through on(SpyBehaviour) are shared by every spy this class
 * makes until clear() empties the list.
 */
package org.dralafen.deep.spy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.hamcrest.Matcher;
import org.dralafen.deep.spy.answer.PredefinedBehaviourAnswer;
import org.dralafen.deep.spy.behaviour.BehaviourActionBuilder;
import org.dralafen.deep.spy.behaviour.SpyBehaviour;
import org.dralafen.deep.spy.nested.ApplySpyOnNestedCall;
import org.mockito.Mockito;
import org.mockito.internal.util.MockUtil;
import org.mockito.invocation.InvocationOnMock;

public class DeepSpy {
    private static final MockUtil               MOCK_UTIL           = new MockUtil();
    /**
     * Static and copy-on-write, so adding from any thread does not disturb a concurrent iteration.
     */
    private static final List<SpyBehaviour> registeredBehaviours = new CopyOnWriteArrayList<SpyBehaviour>();

    public static <T> BehaviourActionBuilder<T> on(Matcher<InvocationOnMock> predicate) {
        return new BehaviourActionBuilder<T>(predicate);
    }

    public static void on(SpyBehaviour spyBehaviour) {
        registeredBehaviours.add(spyBehaviour);
    }

    public static <T> T spy(T service) {
        if (service == null) {
            return null;
        }
        // Existing mocks and spies come back unchanged instead of being wrapped a second time.
        if (MOCK_UTIL.isMock(service)) {
            return service;
        }

        if (MOCK_UTIL.isSpy(service)) {
            return service;
        }
        // Mocks the runtime class of the instance rather than T.
        return (T) Mockito.mock(service.getClass(), Mockito.withSettings().spiedInstance(service)
            .defaultAnswer(new PredefinedBehaviourAnswer(registeredBehaviours, new ApplySpyOnNestedCall())));
    }

    public static void clear() {
        registeredBehaviours.clear();
    }
}
