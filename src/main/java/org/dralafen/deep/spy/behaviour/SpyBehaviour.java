/*
 * A behaviour that also chooses which spied calls it handles.
 */
package org.dralafen.deep.spy.behaviour;

import org.mockito.invocation.InvocationOnMock;

public interface SpyBehaviour extends BehaviourAction {
    boolean matches(InvocationOnMock invocation);
}
