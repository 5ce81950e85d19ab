/*
 * Carries the suspended state of ConcreteContentProcessor.processOpenedContent. Its fields hold
 * values between resumptions, and t records the resumed value, then calls back into the processor
 * with this object.
 */
package com.allevan.core.content.manager;

import java.io.File;
import java.util.Iterator;

@uc.e_2(c = "com.allevan.core.content.manager.ConcreteContentProcessor", f = "ConcreteContentProcessor.kt", l = 101, m = "processOpenedContent")
public final class ProcessOpenedContentContinuation extends uc.c_2 {
    public File contentJson;
    public File resourceFile;
    public Iterator contentResources;
    public Object result;
    public int label;
    public ConcreteContentProcessor processor;
    public Content content;
    public final ConcreteContentProcessor owner;

    public ProcessOpenedContentContinuation(ConcreteContentProcessor concreteContentProcessor, sc.d_2<? super ProcessOpenedContentContinuation> completion) {
        super((sc.d_2) completion);
        this.owner = concreteContentProcessor;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call
        this.label |= 0x80000000;
        // The two leading arguments go in as null, leaving this object, with result and label set,
        // as the state the call receives.
        return this.owner.processOpenedContent(null, null, this);
    }
}
