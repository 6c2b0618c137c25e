/*
 * Computes the value given for an intercepted invocation, or throws.
 */
package org.dralafen.deep.spy.behaviour;

import org.mockito.invocation.InvocationOnMock;

public interface BehaviourAction {
    Object execute(InvocationOnMock invocation) throws Throwable;
}
