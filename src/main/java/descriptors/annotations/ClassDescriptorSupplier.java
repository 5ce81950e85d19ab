/*
 * Supplies lazily computed descriptor values through a single Loader, choosing what to compute
 * from index. Each index expects its own receiver type: 0 takes a DeserializedClass, 1 a
 * StarProjectionType, 2 a ClassReflection, and any other value a PropertyReflection. A receiver
 * that does not match its index fails with ClassCastException inside invoke.
 */
package descriptors.annotations;

import app.collections.Intrinsics;
import app.compose.helpers.ComposeHelpers;
import app.functions.Loader;
import descriptors.core.CallableMember;
import descriptors.core.ClassCategory;
import descriptors.core.SourceElement;
import descriptors.core.Visibilities;
import descriptors.core.Visibility;
import descriptors.flags.ProtoFlags;
import descriptors.impl.ConstructorDescriptor;
import descriptors.model.AnnotationContainer;
import descriptors.proto.ConstructorProto;
import descriptors.reflect.ClassReflection;
import descriptors.reflect.MemberLookup;
import descriptors.reflect.PropertyReflection;
import descriptors.types.StarProjectionType;
import descriptors.util.ConstructorFactory;
import descriptors.util.DescriptorHelpers;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ClassDescriptorSupplier implements Loader {

    /**
     * Picks the branch of invoke; it must agree with the runtime type of receiver.
     */
    public final int index;
    public final Object receiver;

    public ClassDescriptorSupplier(Object receiver, int index) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // While the primary-constructor search runs, this holds the current candidate, and it ends
        // as null when no candidate is found.
        Object list;
        switch (index) {
            case 0: {
                DeserializedClass classDescriptorImpl = (DeserializedClass) receiver;

                Intrinsics.checkNotNullParameter(classDescriptorImpl, "this$0");
                ClassCategory classKind = classDescriptorImpl.kind;
                // A non-singleton class loads its declared primary constructor, while a singleton
                // kind gets a synthesized default constructor.
                if (!classKind.isSingleton()) {
                    List<ConstructorProto> constructorList = classDescriptorImpl.proto.constructors;
                    Intrinsics.checkNotNullExpressionValue(constructorList, "getConstructorList(...)");
                    Iterator iterator = ((Iterable)constructorList).iterator();
                    // The primary constructor is the first one not flagged as secondary
                    while (true) {
                        if (!iterator.hasNext()) {
                            list = null;
                            break;
                        }
                        list = iterator.next();
                        ConstructorProto constructor = (ConstructorProto)list;
                        // A constructor whose IS_SECONDARY flag is clear counts as primary. For
                        // example, with flags [secondary, primary, primary] the loop stops on the
                        // second entry.
                        if (!ProtoFlags.IS_SECONDARY.get(constructor.flags)) {

                            break;
                        }
                    }
                    ConstructorProto constructor = (ConstructorProto)list;
                    // If every constructor is secondary, or the list is empty, nothing is loaded
                    // and invoke returns null.
                    if (constructor != null) {
                        return classDescriptorImpl.context.memberDeserializer.loadConstructor(constructor, true);
                    }
                } else {
                    // The synthesized constructor has no explicit source and carries empty
                    // annotations.
                    ConstructorDescriptor impl = new ConstructorFactory.DefaultConstructor(classDescriptorImpl, null, AnnotationContainer.Companion.EMPTY, true, CallableMember.Kind.DECLARATION, SourceElement.NONE);
                    List emptyList = Collections.emptyList();
                    int descriptorFlags = DescriptorHelpers.flags;
                    Visibility visibility;
                    if (classKind != ClassCategory.ENUM_CLASS && !classKind.isSingleton()) {
                        if (DescriptorHelpers.isSealed(classDescriptorImpl)) {
                            visibility = Visibilities.PRIVATE;
                            if (visibility == null) {
                                DescriptorHelpers.reportNull(51);
                                throw null;
                            }
                        } else if (DescriptorHelpers.isAnonymous(classDescriptorImpl)) {
                            visibility = Visibilities.DEFAULT;
                            if (visibility == null) {
                                DescriptorHelpers.reportNull(52);
                                throw null;
                            }
                        } else {
                            visibility = Visibilities.PUBLIC;
                            if (visibility == null) {
                                DescriptorHelpers.reportNull(53);
                                throw null;
                            }
                        }
                    } else {
                        // Enum and singleton kinds get a private default constructor.
                        visibility = Visibilities.PRIVATE;
                        if (visibility == null) {
                            DescriptorHelpers.reportNull(49);
                            throw null;
                        }
                    }
                    // The default constructor takes no value parameters and returns the class's
                    // default type.
                    impl.initialize(emptyList, visibility);
                    impl.setReturnType(classDescriptorImpl.getDefaultType());
                    return impl;
                }
                return null;
            }
            case 1: {
                StarProjectionType starProjection = (StarProjectionType) receiver;

                Intrinsics.checkNotNullParameter(starProjection, "this$0");
                // Builds the star projection from the receiver's type parameter.
                return ComposeHelpers.createStarProjection(starProjection.typeParameter);
            }
            case 2: {
                ClassReflection classReflection = (ClassReflection) receiver;

                Intrinsics.checkNotNullParameter(classReflection, "this$0");
                // Collects only members declared by the class itself, read from the member scope
                // of its default type.
                return classReflection.getMembers(classReflection.getDescriptor().getDefaultType().getMemberScope(), MemberLookup.Origin.DECLARED);
            }
            default: {
                PropertyReflection property = (PropertyReflection) receiver;

                Intrinsics.checkNotNullParameter(property, "this$0");
                // Any index other than 0, 1 or 2 lands here and returns a new accessor wrapping
                // the property.
                return new PropertyReflection.Accessor<>(property);
            }
        }
    }
}
