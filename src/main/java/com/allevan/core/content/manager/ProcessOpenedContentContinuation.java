package com.allevan.core.content.manager;

import java.io.File;
import java.util.Iterator;

/**
 * Holds the locals of processOpenedContent across suspension points; label records where to
 * resume.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.content.manager.ConcreteContentProcessor", f = "ConcreteContentProcessor.kt", l = 101, m = "processOpenedContent")
public final class ProcessOpenedContentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public File contentJson;
    public File resourceFile;
    public Iterator contentResources;
    public Object result;
    public int label;
    public ConcreteContentProcessor processor;
    public Content content;
    public final ConcreteContentProcessor owner;

    public ProcessOpenedContentContinuation(ConcreteContentProcessor concreteContentProcessor, kotlin.coroutines.Continuation<? super ProcessOpenedContentContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = concreteContentProcessor;
    }

    /**
     * Stores the resumed value and calls back into processOpenedContent, which reads its state
     * from this object rather than from the null arguments.
     */
    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call
        this.label |= 0x80000000;
        return this.owner.processOpenedContent(null, null, this);
    }
}
