package com.allevan.core.conditions;

import Cc.l_2;

/**
 * No-argument factory for MetadataQueryCondition; each call returns a new instance.
 */
public final class MetadataQueryConditionFactory extends l_2 implements Bc.a_2 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new MetadataQueryConditionFactory(0, MetadataQueryCondition.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object a() {
        return new MetadataQueryCondition();
    }

    public MetadataQueryConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
