/*
 * Joins the callable-member and deserialized-member contracts into one interface and adds nothing
 * of its own.
 */
package descriptors.annotations;

import descriptors.core.CallableMember;

public interface ClassDescriptorWithAnnotations extends CallableMember, DeserializedMember {
}
