/*
 * Checks that a registered transform reaches calls on objects returned by a spy, and that clearing
 * DeepSpy removes it.
 */
package org.dralafen.deep.spy;

import static org.junit.Assert.*;

import org.hamcrest.CustomMatcher;
import org.junit.Test;
import org.mockito.invocation.InvocationOnMock;

public class DeepSpyTest {
    public static class Node {
        public Node next() {
            return new Node();
        }

        public String name() {
            return "real";
        }
    }

    @Test
    public void transformsUntilCleared() {
        Node spy = DeepSpy.spy(new Node());
        DeepSpy.<String>on(new CustomMatcher<InvocationOnMock>("name") {
            public boolean matches(Object item) {
                return ((InvocationOnMock) item).getMethod().getName().equals("name");
            }
        }).transform(s -> s + "!");
        // Both next results are spied, so name on the third node still matches and gains the
        // suffix.
        assertEquals("real!", spy.next().next().name());
        DeepSpy.clear();
        // After clear, the same chain returns the real value untouched.
        assertEquals("real", spy.next().next().name());
        // Spying an existing spy returns that same instance, and null passes through.
        assertSame(spy, DeepSpy.spy(spy));
        assertNull(DeepSpy.spy(null));
    }
}
