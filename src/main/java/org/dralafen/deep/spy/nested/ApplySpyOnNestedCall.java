package org.dralafen.deep.spy.nested;

import org.dralafen.deep.spy.DeepSpy;
import org.mockito.exceptions.base.MockitoException;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

public class ApplySpyOnNestedCall implements Answer<Object> {
    public Object answer(InvocationOnMock invocation) throws Throwable {
        Object result = invocation.callRealMethod();
        try {
            return DeepSpy.spy(result);
        } catch (MockitoException e) {
            // Final or private classes can't be spied; keep them as they are.
            return result;
        }
    }
}
