/*
 * Declares protobuf extensions that add annotation lists, one annotation-value field and one
 * integer to metadata messages such as classes, constructors, functions, properties, types and
 * parameters, and registers them with an extension registry. Each list extension is built with
 * repeated on the extended message's default instance, with ProtoAnnotation as the element type
 * and MESSAGE as the wire type. Field numbers only need to differ between extensions of the same
 * message, which is why 150 appears on many of them. Field initializers and the static block set
 * every field during class initialization. registerExtensions adds all twelve extensions.
 */
package metadata;

import java.util.List;

import protos.ProtoAnnotation;
import protos.ProtoClass;
import protos.ProtoConstructor;
import protos.ProtoFunction;
import protos.ProtoPackage;
import protos.ProtoProperty;
import protos.ProtoType;
import protos.ProtoTypeAlias;
import protos.ProtoTypeParameter;
import protos.ProtoValueParameter;

import protobuf.ExtensionRegistry;
import protobuf.ProtoExtensions;
import protobuf.WireType;

public final class AnnotationExtensions {
    public static final ProtoExtensions.Extension<ProtoClass, List<ProtoAnnotation>> classAnnotationList;

    public static final ProtoExtensions.Extension<ProtoConstructor, List<ProtoAnnotation>> constructorAnnotationList;

    public static final ProtoExtensions.Extension<ProtoFunction, List<ProtoAnnotation>> functionAnnotationList;

    public static final ProtoExtensions.Extension<ProtoProperty, List<ProtoAnnotation>> propertyAnnotationList;

    /**
     * Uses field 152, unlike the 150 of propertyAnnotationList, so one property message can carry
     * both lists.
     */
    public static final ProtoExtensions.Extension<ProtoProperty, List<ProtoAnnotation>> propertyDelegateAnnotationList;

    /**
     * Field 153 is the third distinct annotation list on ProtoProperty.
     */
    public static final ProtoExtensions.Extension<ProtoProperty, List<ProtoAnnotation>> propertyGetterAnnotationList;

    /**
     * Field 151 on ProtoProperty does not clash with intExtension's 151, because that extension
     * applies to ProtoPackage.
     */
    public static final ProtoExtensions.Extension<ProtoProperty, ProtoAnnotation.Argument.Value> propertySignatureExtension;

    public static final ProtoExtensions.Extension<ProtoTypeAlias, List<ProtoAnnotation>> typeAliasAnnotationList;

    public static final ProtoExtensions.Extension<ProtoType, List<ProtoAnnotation>> typeAnnotationList;

    public static final ProtoExtensions.Extension<ProtoValueParameter, List<ProtoAnnotation>> parameterAnnotationList;

    /**
     * Extends ProtoTypeParameter at field 150.
     */
    public static final ProtoExtensions.Extension<ProtoTypeParameter, List<ProtoAnnotation>> enumEntryAnnotationList;

    // Int32 extension 151 on the package message.
    public static final ProtoExtensions.Extension<ProtoPackage, Integer> intExtension = ProtoExtensions.singular(ProtoPackage.DEFAULT_INSTANCE, 
        0, null, 151, WireType.INT32, Integer.class);

    /**
     * Has no state; every member is static.
     */
    public AnnotationExtensions() {
    }

    /**
     * Calling this static method first initializes the class, so every extension field is already
     * set before it is added. The twelve calls cover every declared extension.
     */
    public static final void registerExtensions(ExtensionRegistry registry) {
        registry.add(intExtension); 
        registry.add(classAnnotationList); // 150
        // Field 150 on ProtoConstructor.
        registry.add(constructorAnnotationList);
        registry.add(functionAnnotationList); // 150
        registry.add(propertyAnnotationList); // 150
        registry.add(propertyDelegateAnnotationList); //152
        registry.add(propertyGetterAnnotationList); //153
        registry.add(propertySignatureExtension); // 151 in ProtoProperty
        registry.add(typeAliasAnnotationList); // 150
        registry.add(typeAnnotationList); // 150
        registry.add(parameterAnnotationList); // 150
        registry.add(enumEntryAnnotationList); // 150
    }

    static {
        // The annotation default instance serves as the element prototype for every list extension
        // below.
        ProtoClass protoClass = ProtoClass.DEFAULT_INSTANCE;
        ProtoAnnotation annotation = ProtoAnnotation.DEFAULT_INSTANCE;
        classAnnotationList = ProtoExtensions.repeated(protoClass, 
        annotation,
        150,WireType.MESSAGE, ProtoAnnotation.class);


        constructorAnnotationList = ProtoExtensions.repeated(ProtoConstructor.DEFAULT_INSTANCE, annotation, 
            150, WireType.MESSAGE, ProtoAnnotation.class);
        functionAnnotationList = ProtoExtensions.repeated(ProtoFunction.DEFAULT_INSTANCE, 
        annotation,
        150, WireType.MESSAGE, ProtoAnnotation.class);


        // One property default instance is shared by three list extensions and the signature
        // extension, which differ only in field number: 150, 152, 153 and 151.
        ProtoProperty property = ProtoProperty.DEFAULT_INSTANCE;
        propertyAnnotationList = ProtoExtensions.repeated(property, 
        annotation,
        150, WireType.MESSAGE, ProtoAnnotation.class);
        propertyDelegateAnnotationList = ProtoExtensions.repeated(property, 
        annotation,
         152, WireType.MESSAGE, ProtoAnnotation.class);
        propertyGetterAnnotationList = ProtoExtensions.repeated(property, 
            annotation,
            153, WireType.MESSAGE, ProtoAnnotation.class); 

        // The Value default instance is passed twice, as the default value and as the message
        // prototype. intExtension passes 0 and null in those places, because an integer has no
        // message type.
        ProtoAnnotation.Argument.Value value = ProtoAnnotation.Argument.Value.DEFAULT_INSTANCE;
        propertySignatureExtension = ProtoExtensions.singular(property, 
        value, value, 
        151, WireType.MESSAGE, ProtoAnnotation.Argument.Value.class);

        typeAliasAnnotationList = ProtoExtensions.repeated(ProtoTypeAlias.DEFAULT_INSTANCE,
         annotation,
          150, WireType.MESSAGE, ProtoAnnotation.class);

        typeAnnotationList = ProtoExtensions.repeated(ProtoType.DEFAULT_INSTANCE, 
        annotation,
         150, WireType.MESSAGE, ProtoAnnotation.class);


        parameterAnnotationList = ProtoExtensions.repeated(ProtoValueParameter.DEFAULT_INSTANCE,
         annotation,
         150, WireType.MESSAGE, ProtoAnnotation.class);

        enumEntryAnnotationList = ProtoExtensions.repeated(ProtoTypeParameter.DEFAULT_INSTANCE, 
        annotation,
         150, WireType.MESSAGE, ProtoAnnotation.class);
    }
}
