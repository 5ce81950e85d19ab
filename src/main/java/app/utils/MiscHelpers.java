/*
 * Gathers unrelated static helpers and one small class whose int field picks its behaviour. The
 * node helpers walk a layout tree. The ancestor walkers climb from a node's parent through each
 * layout node's component chain and then on to the parent layout node, while visitSubtree runs a
 * stack-based depth-first walk downward; all of them expand delegating nodes the same way and skip
 * chains whose kind bits lack 262144. The other helpers render names and flexible type strings,
 * read a content provider into strings or a map, fill byte buffers from streams, decode DOS
 * timestamps and ZIP compression methods, and lazily create a lifecycle coroutine scope through a
 * compare-and-set. No static helper keeps state of its own; each works only on its arguments and
 * the objects they reach.
 */
package app.utils;

import types.FunctionContainer;
import types.ClassTypeInfo;
import types.ValueParameter;

import descriptors.InnerTypeInfo;
import descriptors.TypeParameter;
import descriptors.Tasks;
import descriptors.ValueTypeFilter;
import descriptors.ClassDescriptor;
import descriptors.PackageDescriptor;
import descriptors.IndexedTypeParameter;
import descriptors.ClassifierHolder;
import descriptors.ClassifierOwner;
import descriptors.DeclarationContainer;

import source.LineMap;

import dispatch.AppContext;
import dispatch.DispatcherProvider;

import flow.Flow;
import flow.SharingCommand;
import flow.SharingStrategy;
import flow.StateFlow;

import android.content.ContentResolver;
import android.database.Cursor;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.measurement.ConfigSnapshot;
import com.google.android.gms.internal.measurement.ConfigSnapshotHolder;
import com.google.android.gms.internal.measurement.Deserializer;
import com.google.android.gms.internal.measurement.GservicesException;
import com.google.android.gms.internal.measurement.GservicesListener;
import com.google.android.gms.internal.measurement.GservicesUris;
import com.google.android.gms.internal.measurement.Reader;
import com.google.android.gms.internal.measurement.ReaderHolder;
import com.google.android.gms.internal.measurement.StringHolder;
import com.google.android.gms.internal.measurement.Writer;
import com.google.android.gms.internal.measurement.WriterHolder;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.lorroren.counter.Counter;

import graphics.ColorDefaults;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import node.TraversableNode;
import node.LayoutNodeWrapper;
import node.NodeCoordinator;
import node.TraversalResult;
import node.LayoutNode;
import node.LayoutNodeUtils;
import node.DelegatingNode;
import node.NodeHolder;

import provider.ServiceProvider;

import app.collections.Intrinsics;
import app.schedule2.ScheduleItemEntity;
import app.schedule4.ValueFlowOperator;
import app.ui.compose.Modifier;
import app.ui.nav.SortKey;
import app.ui.nav.FlagUtils;

import coroutine.CoroutineBuilders;
import coroutine.JobFactory;
import functions.OneArgFunction;
import models.SerializableModel;
import logging.LogWriter;
import helpers.Logger;
import vector.MutableVector;
import text.StringUtils;
import keywords.KeywordStrings;
import names.Name;
import collections.CollectionUtils;
import collections.Lists;
import collections.CollectionsHelper;
import charsets.CharsetHolder;
import zip.LocalFileHeader;
import zip.AesExtraDataRecord;
import shapes.Shape;
import resolve.DescriptorUtils;
import errors.ErrorReporter;
import parents.DescriptorSequences;
import parents.SupertypeStrategy;
import sequences.SequenceUtils;
import sequences.SupertypeCollector;
import sequences.MappingSequence;
import sequences.FlatMapSequence;
import sequences.FlatMapMode;
import sequences.ExpandedSequence;
import tasks.ValueProvider;
import tasks.ResultValue;
import tasks.ResultFactory;
import context.CoroutineContext;
import mainthread.DispatcherHolder;
import scheduling.CoroutineDispatcher;
import flowbuilders.SingleValueFlow;
import layout.AlignmentLine;
import layout.HorizontalAlignmentLine;

/**
 * Each instance acts as a SharingStrategy, a ValueProvider and a ServiceProvider at once; classId
 * changes only what get and toString return, while command and transform ignore it.
 */
public final class MiscHelpers implements ValueProvider, SharingStrategy, ServiceProvider {
    /**
     * Selects the branch in get (18 to 21 are named cases and anything else falls to the reader)
     * and in toString (only 11 has a fixed label); no value is rejected.
     */
    public final int classId;

    public MiscHelpers(int classId) {
        this.classId = classId;
    }

    /**
     * Adds the values with plain int arithmetic, so a sum beyond Integer.MAX_VALUE wraps silently;
     * an empty array gives 0 and a null array throws NullPointerException in the enhanced for
     * loop.
     */
    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /**
     * Copies each entity field by position into a new ScheduleItem, so the argument order must
     * match the ScheduleItem constructor; if two neighbouring fields share a type, a swap would
     * still compile.
     */
    public static final ScheduleItem toScheduleItem(ScheduleItemEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        return new ScheduleItem(entity.id, entity.eventId, entity.stageId, entity.startDate, entity.endDate, entity.title, entity.description, entity.tags, entity.extras);
    }

    /**
     * Calls block on each ancestor that is a TraversableNode with the same key as traversableNode
     * and for which Logger.nodesMatch holds, nearest first, and stops as soon as block returns
     * false. Ancestors are reached by following parent links inside the current layout node's
     * component chain, then moving to the parent layout node and restarting at its coordinator's
     * ancestorStart. An unattached node throws IllegalStateException before any traversal.
     */
    public static final void visitAncestors(TraversableNode traversableNode, OneArgFunction block) {
        if (!traversableNode.getNode().isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        // The walk starts above the node itself, so traversableNode is never passed to block.
        Modifier.AppComponent parent = traversableNode.getNode().parent;
        LayoutNode nearestLayoutNode = LayoutNodeUtils.nearestLayoutNode(traversableNode);
        // Climbs one layout node per pass; when a layout node's aggregate bits lack the kind bit,
        // its whole chain is skipped and parent is simply replaced at the bottom of the loop.
        while (nearestLayoutNode != null) {
            // 262144 is the kind bit checked before looking for traversable nodes
            if ((nearestLayoutNode.nodeCoordinator.tail.aggregateChildKindSet & 262144) != 0) {
                while (parent != null) {
                    if ((parent.kindSet & 262144) != 0) {
                        // Holds extra delegates only when a delegating node has two or more
                        // matching ones; it stays null in the single-delegate case, so no vector
                        // is allocated there.
                        MutableVector mutableVector = null;
                        Modifier.AppComponent node = parent;
                        while (node != null) {
                            if (node instanceof TraversableNode) {
                                TraversableNode ancestor = (TraversableNode) node;
                                // Because of the short-circuit order, block runs only for matching
                                // nodes; its result is unboxed, so block must return a non-null
                                // Boolean.
                                if (Intrinsics.areEqual(traversableNode.getKey(), ancestor.getKey()) && Logger.nodesMatch(traversableNode, ancestor) && !(Boolean) block.invoke(ancestor)) {
                                    return;
                                }
                            } else if ((node.kindSet & 262144) != 0 && (node instanceof DelegatingNode)) {
                                // Counts the delegates carrying the kind bit. With exactly one,
                                // node becomes that delegate and the continue re-examines it
                                // without touching the stack. With several, the first (already
                                // held in node) and every later one go onto mutableVector and node
                                // is cleared. Example: delegates A (bit), B (no bit), C (bit): A
                                // sets node, then C pushes A, clears node and pushes C.
                                int count = 0;
                                for (Modifier.AppComponent delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        count++;
                                        if (count == 1) {
                                            node = delegate;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new Modifier.AppComponent[16]);
                                            }
                                            if (node != null) {
                                                mutableVector.add(node);
                                                node = null;
                                            }
                                            mutableVector.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Reached for plain nodes, for delegating nodes with zero or several
                            // matching delegates, and after a non-matching TraversableNode; the
                            // next node to examine comes from the pending stack.
                            node = LayoutNodeUtils.popNode(mutableVector);
                        }
                    }
                    parent = parent.parent;
                }
            }
            // Moving to the parent layout node resets parent to its coordinator's ancestorStart,
            // or to null when there is no parent layout node or no coordinator.
            nearestLayoutNode = nearestLayoutNode.getParent();
            NodeCoordinator nodeCoordinator;
            parent = (nearestLayoutNode == null || (nodeCoordinator = nearestLayoutNode.nodeCoordinator) == null) ? null : nodeCoordinator.ancestorStart;
        }
    }

    /**
     * Depth-first walk of the nodes below traversableNode, with mutableVector as an explicit stack
     * instead of recursion. block runs only on descendants whose key equals this node's key and
     * that pass Logger.nodesMatch, and it returns a TraversalResult. CancelTraversal ends the
     * whole walk. SkipSubtreeAndContinueTraversal abandons the rest of the current component's
     * chain and does not push its children. Any other result keeps going, and non-matching nodes
     * count as ContinueTraversal.
     */
    public static final void visitSubtree(TraversableNode traversableNode, OneArgFunction block) {
        TraversalResult traversalResult;
        if (!traversableNode.getNode().isAttached) {
            ValueFlowOperator.reportError("visitSubtreeIf called on an unattached node");
            throw null;
        }
        MutableVector mutableVector = new MutableVector(new Modifier.AppComponent[16]);
        // With a direct child in the chain the walk begins there; otherwise the starting node's
        // children are pushed through LayoutNodeUtils.pushChildren.
        Modifier.AppComponent child = traversableNode.getNode().child;
        if (child == null) {
            LayoutNodeUtils.pushChildren(mutableVector, traversableNode.getNode());
        } else {
            mutableVector.add(child);
        }
        outer:
        while (mutableVector.isNotEmpty()) {
            // Takes the last element, so the most recently pushed component is handled first,
            // which gives the depth-first order.
            Modifier.AppComponent current = (Modifier.AppComponent) mutableVector.removeAt(mutableVector.size - 1);
            // The aggregate bits let a component whose whole chain lacks the kind bit be passed
            // over in one test; its children are still pushed below.
            if ((current.aggregateChildKindSet & 262144) != 0) {
                Modifier.AppComponent sibling = current;
                while (sibling != null) {
                    if ((sibling.kindSet & 262144) != 0) {
                        MutableVector delegates = null;
                        Modifier.AppComponent node = sibling;
                        while (node != null) {
                            if (node instanceof TraversableNode) {
                                TraversableNode descendant = (TraversableNode) node;
                                if (Intrinsics.areEqual(traversableNode.getKey(), descendant.getKey()) && Logger.nodesMatch(traversableNode, descendant)) {
                                    traversalResult = (TraversalResult) block.invoke(descendant);
                                } else {
                                    traversalResult = TraversalResult.ContinueTraversal;
                                }
                                if (traversalResult == TraversalResult.CancelTraversal) {
                                    return;
                                }
                                if (traversalResult == TraversalResult.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to the outer loop skips the pushChildren call at the
                                    // bottom, which is what prunes the subtree of current.
                                    continue outer;
                                }
                            } else if ((node.kindSet & 262144) != 0 && (node instanceof DelegatingNode)) {
                                int count = 0;
                                for (Modifier.AppComponent delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        count++;
                                        if (count == 1) {
                                            node = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new MutableVector(new Modifier.AppComponent[16]);
                                            }
                                            if (node != null) {
                                                delegates.add(node);
                                                node = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node = LayoutNodeUtils.popNode(delegates);
                        }
                    }
                    sibling = sibling.child;
                }
            }
            // Runs only after the chain of current has been fully examined, so descendants are
            // visited only when no callback asked to skip or cancel.
            LayoutNodeUtils.pushChildren(mutableVector, current);
        }
    }

    /**
     * Tells whether upper is lower with nullability markers added. It is true when removing every
     * "?" from upper yields lower, when upper is lower plus a trailing "?", or when upper is "(" +
     * lower + ")?". Example: lower "(A) -> B" and upper "((A) -> B)?" fail the first two tests,
     * which compare against "((A) -> B)" and "(A) -> B?", and pass the third.
     */
    public static final boolean isNullableMatch(String lower, String upper) {
        boolean matches;
        Intrinsics.checkNotNullParameter(lower, "lower");
        Intrinsics.checkNotNullParameter(upper, "upper");
        if (!Intrinsics.areEqual(lower, StringUtils.replace(upper, "?", ""))) {
            if (StringUtils.endsWith(upper, "?", false) && Intrinsics.areEqual(lower.concat("?"), upper)) {
                matches = true;
            } else {
                matches = Intrinsics.areEqual("(" + lower + ")?", upper);
            }
            if (!matches) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up one key by querying GservicesUris.CONTENT_URI with the key as the only selection
     * argument. It returns column 1 of the first row, or null when the cursor has no rows. A null
     * cursor counts as a failed connection and raises GservicesException.
     */
    public static String getString(ContentResolver resolver, String key) throws GservicesException {
        Cursor cursor = resolver.query(GservicesUris.CONTENT_URI, null, null, new String[]{key}, null);
        String value = null;
        try {
            if (cursor == null) {
                throw new GservicesException("Failed to connect to GservicesProvider");
            }
            if (cursor.moveToFirst()) {
                value = cursor.getString(1);
            }
        } catch (Throwable e) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        cursor.close();
        return value;
    }

    /**
     * Queries GservicesUris.CONTENT_PREFIX_URI with the prefixes as selection arguments and maps
     * column 0 to column 1 for every row. When rows repeat a column-0 value, the later row
     * overwrites the earlier one. Cursor handling and failures match getString.
     */
    public static HashMap getStringsByPrefix(ContentResolver resolver, String[] prefixes, GservicesListener listener) throws GservicesException {
        Cursor cursor = resolver.query(GservicesUris.CONTENT_PREFIX_URI, null, null, prefixes, null);
        HashMap map;
        try {
            if (cursor == null) {
                throw new GservicesException("Failed to connect to GservicesProvider");
            }
            int count = cursor.getCount();
            // Capacity equals the row count and the load factor is 1.0, so inserting count entries
            // never passes the resize threshold while the map fills.
            map = new HashMap<>(count, 1.0F);
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
        } catch (Throwable e) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        cursor.close();
        return map;
    }

    /**
     * Returns the position of alignmentLine for layoutNodeWrapper, or Integer.MIN_VALUE when it is
     * undefined. A value already held by the wrapper's alignment-lines owner is returned directly.
     * Otherwise the parent's calculated line is taken, the lines are recalculated with the parent
     * marked as requiring them and the wrapper marked dirty, and an offset from the parent's
     * packed size is added. A wrapper without a parent is reported as an error.
     */
    public static final int getAlignmentLine(LayoutNodeWrapper layoutNodeWrapper, AlignmentLine alignmentLine) {
        LayoutNodeWrapper parent = layoutNodeWrapper.getParent();
        if (parent != null) {
            if (layoutNodeWrapper.getAlignmentLinesOwner().getLines().containsKey(alignmentLine)) {
                Integer num = (Integer) layoutNodeWrapper.getAlignmentLinesOwner().getLines().get(alignmentLine);
                // A key present with a null value counts as undefined and gives Integer.MIN_VALUE.
                return num != null ? num.intValue() : Integer.MIN_VALUE;
            }
            int calculatedLine = parent.getCalculatedLine(alignmentLine);
            // Integer.MIN_VALUE is the undefined marker, so it is passed through instead of being
            // offset.
            if (calculatedLine == Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            // Both flags are raised only for the duration of recalculateAlignmentLines and reset
            // right after it; without the reset, the parent would stay marked as requiring
            // alignment lines.
            parent.alignmentLinesRequired = true;
            layoutNodeWrapper.alignmentLinesDirty = true;
            layoutNodeWrapper.recalculateAlignmentLines();
            parent.alignmentLinesRequired = false;
            layoutNodeWrapper.alignmentLinesDirty = false;
            // Horizontal lines add the low 32 bits of the packed size and all others add the high
            // 32 bits. Example: a packed value of (10L << 32) | 20 adds 20 for a horizontal line
            // and 10 otherwise, so a calculated line of 5 becomes 25 or 15.
            if (alignmentLine instanceof HorizontalAlignmentLine) {
                calculatedLine += (int) (parent.getPackedSize() & 4294967295L);
            } else {
                calculatedLine += (int) (parent.getPackedSize() >> 32);
            }
            return calculatedLine;
        }
        ValueFlowOperator.reportError("Child of " + layoutNodeWrapper + " cannot be null when calculating alignment line");
        throw null;
    }

    /**
     * Splits functionContainer's value parameters across a class and its enclosing classes,
     * starting at index. An inner class takes as many parameters as it declares type parameters
     * and recurses into its containing class from the next position. A non-inner class takes
     * everything from index to the end and ends the chain, and a null or local class gives null.
     * Example: with 3 parameters and an inner class declaring 1 inside an outer class declaring 2,
     * the inner class gets [0,1), the recursion runs with index 1 and size 3, and the outer class
     * gets [1,3).
     */
    public static final InnerTypeInfo buildOuterType(FunctionContainer functionContainer, ClassDescriptor classDescriptor, int index) {
        if (classDescriptor == null || DescriptorUtils.isLocal(classDescriptor)) {
            return null;
        }
        int size = classDescriptor.getDeclaredTypeParameters().size() + index;
        if (!classDescriptor.isInner()) {
            // The outermost class is expected to use up exactly the remaining parameters; a
            // mismatch goes to ErrorReporter, but the slice to the end is still built.
            if (size != functionContainer.getValueParameters().size()) {
                ErrorReporter.reportError(classDescriptor);
            }
            return new InnerTypeInfo(classDescriptor, functionContainer.getValueParameters().subList(index, functionContainer.getValueParameters().size()), null);
        }
        // subList throws IndexOutOfBoundsException when the container has fewer parameters than
        // index plus the declared count.
        List<ValueParameter> valueParameters = functionContainer.getValueParameters().subList(index, size);
        DeclarationContainer containingDeclaration = classDescriptor.getContainingDeclaration();
        // The recursion stops at a containing declaration that is not a ClassDescriptor, because
        // null is passed and the first check then returns null.
        return new InnerTypeInfo(classDescriptor, valueParameters, buildOuterType(functionContainer, containingDeclaration instanceof ClassDescriptor ? (ClassDescriptor) containingDeclaration : null, size));
    }

    public static void checkNotNullParam(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Returns the declared type parameters unchanged for a class that is neither inner nor
     * declared directly in a package. Otherwise it gathers parameters from the sequence given by
     * SupertypeCollector.getSupertypes, skipping its first element, and the type arguments of the
     * first ClassifierHolder in that sequence; if both are empty, the declared list is still the
     * result. If not, they are combined with CollectionUtils.intersect, each result is wrapped in
     * an IndexedTypeParameter carrying the declared count, and that list is combined again with
     * the declared parameters.
     */
    public static final List getAllTypeParameters(ClassDescriptor classDescriptor) {
        Object candidate;
        Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
        List<TypeParameter> declaredTypeParameters = classDescriptor.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(declaredTypeParameters, "getDeclaredTypeParameters(...)");
        if (!classDescriptor.isInner() && !(classDescriptor.getContainingDeclaration() instanceof PackageDescriptor)) {
            return declaredTypeParameters;
        }
        int initMarker = DescriptorSequences.initMarker;
        SupertypeStrategy strategy = SupertypeStrategy.DEFAULT;
        // Tasks.INSTANCE maps each element, and ValueTypeFilter.INSTANCE then flattens the mapped
        // results into one list with FlatMapMode.ITERATE.
        ExpandedSequence map = SequenceUtils.map(new MappingSequence(SequenceUtils.drop(SupertypeCollector.getSupertypes(classDescriptor, strategy), 1)), Tasks.INSTANCE);
        ValueTypeFilter valueTypeFilter = ValueTypeFilter.INSTANCE;
        List inheritedParameters = SequenceUtils.toList(new FlatMapSequence(map, valueTypeFilter, FlatMapMode.ITERATE));
        // Asks getSupertypes for a fresh sequence, again skipping its first element, and stops at
        // the first ClassifierHolder; candidate stays null when there is none.
        Iterator it = SequenceUtils.drop(SupertypeCollector.getSupertypes(classDescriptor, strategy), 1).iterator();
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            if (candidate instanceof ClassifierHolder) {
                break;
            }
        }
        ClassifierOwner classifierOwner = (ClassifierHolder) candidate;
        List typeArguments = null;
        if (classifierOwner != null) {
            ClassTypeInfo typeInfo = classifierOwner.getTypeInfo();
            if (typeInfo != null) {
                typeArguments = typeInfo.getArguments();
            }
        }
        // A missing holder, missing type info or null arguments all fall back to an empty list, so
        // the emptiness test below needs no null checks.
        if (typeArguments == null) {
            typeArguments = Lists.EMPTY;
        }
        if (inheritedParameters.isEmpty() && typeArguments.isEmpty()) {
            List<TypeParameter> declaredTypeParameters2 = classDescriptor.getDeclaredTypeParameters();
            Intrinsics.checkNotNullExpressionValue(declaredTypeParameters2, "getDeclaredTypeParameters(...)");
            return declaredTypeParameters2;
        }
        ArrayList combined = CollectionUtils.intersect((Iterable) typeArguments, (Collection) inheritedParameters);
        ArrayList indexedParameters = new ArrayList(CollectionsHelper.collectionSizeOrDefault(combined, 10));
        for (TypeParameter typeParameter : (ArrayList<TypeParameter>) combined) {
            Intrinsics.checkNotNull(typeParameter);
            indexedParameters.add(new IndexedTypeParameter(typeParameter, classDescriptor, declaredTypeParameters.size()));
        }
        return CollectionUtils.intersect(indexedParameters, (Collection) declaredTypeParameters);
    }

    /**
     * Encodes the characters with CharsetHolder.charset and copies exactly encoded.limit() bytes,
     * so the array length is the encoded size rather than the char count. If encoding throws, each
     * char is narrowed to its low byte instead: 'A' (65) stays 65, and a char of value 233 becomes
     * the byte -23.
     */
    public static byte[] toBytes(char[] chars) {
        try {
            Charset charset = CharsetHolder.charset;
            ByteBuffer encoded = charset.encode(CharBuffer.wrap(chars));
            byte[] bytes = new byte[encoded.limit()];
            encoded.get(bytes);
            return bytes;
        } catch (Exception unused) {
            byte[] bytes = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                bytes[i] = (byte) chars[i];
            }
            return bytes;
        }
    }

    /**
     * Euclidean distance, with the squared differences summed in double and the root narrowed back
     * to float; for example (0,0) to (3,4) gives 5.0.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Same formula for int coordinates, with the differences taken in int before they widen to
     * double.
     */
    public static float distance(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Converts a packed DOS date-time into epoch milliseconds in the default time zone that
     * Calendar.getInstance uses. Example: a month field of 1 is set as Calendar month 0, and a
     * seconds field of 15 becomes 30 seconds, because that field counts two-second steps and is
     * shifted left by one.
     */
    public static long dosTimeToMillis(long dosTime) {
        Calendar instance = Calendar.getInstance();
        // year, month, day, hour, minute and second are packed as DOS date and time bit fields
        instance.set((int) (((dosTime >> 25) & 127) + 1980), (int) (((dosTime >> 21) & 15) - 1), (int) ((dosTime >> 16) & 31), (int) ((dosTime >> 11) & 31), (int) ((dosTime >> 5) & 63), (int) ((dosTime << 1) & 62));
        // Field 14 is Calendar.MILLISECOND; clearing it drops the milliseconds of the current time
        // that getInstance starts from, so equal inputs give equal results.
        instance.set(14, 0);
        // Bits above the low 32 are added unchanged as a millisecond count; for a plain 32-bit DOS
        // value this adds 0.
        return instance.getTime().getTime() + (dosTime >> 32);
    }

    public static final boolean intsEqual(int first, int second) {
        return first == second;
    }

    /**
     * Returns the nearest ancestor TraversableNode whose key equals key, searching in the same
     * order as visitAncestors, or null when no ancestor matches. Unlike findAncestorWithSameKey,
     * it compares only keys and never calls Logger.nodesMatch. An unattached node throws
     * IllegalStateException with the same message that visitAncestors uses.
     */
    public static final TraversableNode findAncestor(NodeHolder nodeHolder, Object key) {
        if (nodeHolder.getNode().isAttached) {
            Modifier.AppComponent parent = nodeHolder.getNode().parent;
            LayoutNode nearestLayoutNode = LayoutNodeUtils.nearestLayoutNode(nodeHolder);
            while (nearestLayoutNode != null) {
                if ((nearestLayoutNode.nodeCoordinator.tail.aggregateChildKindSet & 262144) != 0) {
                    while (parent != null) {
                        if ((parent.kindSet & 262144) != 0) {
                            MutableVector mutableVector = null;
                            Modifier.AppComponent node = parent;
                            while (node != null) {
                                if (node instanceof TraversableNode) {
                                    TraversableNode traversableNode = (TraversableNode) node;
                                    if (Intrinsics.areEqual(key, traversableNode.getKey())) {
                                        return traversableNode;
                                    }
                                } else if ((node.kindSet & 262144) != 0 && (node instanceof DelegatingNode)) {
                                    // Delegates are expanded as in visitAncestors: a single
                                    // matching delegate replaces node directly, and several go
                                    // onto mutableVector.
                                    int count = 0;
                                    for (Modifier.AppComponent delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 262144) != 0) {
                                            count++;
                                            if (count == 1) {
                                                node = delegate;
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = new MutableVector(new Modifier.AppComponent[16]);
                                                }
                                                if (node != null) {
                                                    mutableVector.add(node);
                                                    node = null;
                                                }
                                                mutableVector.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                node = LayoutNodeUtils.popNode(mutableVector);
                            }
                        }
                        parent = parent.parent;
                    }
                }
                nearestLayoutNode = nearestLayoutNode.getParent();
                NodeCoordinator nodeCoordinator;
                parent = (nearestLayoutNode == null || (nodeCoordinator = nearestLayoutNode.nodeCoordinator) == null) ? null : nodeCoordinator.ancestorStart;
            }
            return null;
        }
        throw new IllegalStateException("visitAncestors called on an unattached node".toString());
    }

    /**
     * Returns the nearest ancestor that has the same key as traversableNode and passes
     * Logger.nodesMatch, or null if there is none. This is the first node at which visitAncestors
     * would stop if its block returned false.
     */
    public static final TraversableNode findAncestorWithSameKey(TraversableNode traversableNode) {
        if (traversableNode.getNode().isAttached) {
            Modifier.AppComponent parent = traversableNode.getNode().parent;
            LayoutNode nearestLayoutNode = LayoutNodeUtils.nearestLayoutNode(traversableNode);
            while (nearestLayoutNode != null) {
                if ((nearestLayoutNode.nodeCoordinator.tail.aggregateChildKindSet & 262144) != 0) {
                    while (parent != null) {
                        if ((parent.kindSet & 262144) != 0) {
                            MutableVector mutableVector = null;
                            Modifier.AppComponent node = parent;
                            while (node != null) {
                                if (node instanceof TraversableNode) {
                                    TraversableNode ancestor = (TraversableNode) node;
                                    if (Intrinsics.areEqual(traversableNode.getKey(), ancestor.getKey()) && Logger.nodesMatch(traversableNode, ancestor)) {
                                        return ancestor;
                                    }
                                } else if ((node.kindSet & 262144) != 0 && (node instanceof DelegatingNode)) {
                                    int count = 0;
                                    for (Modifier.AppComponent delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 262144) != 0) {
                                            count++;
                                            if (count == 1) {
                                                node = delegate;
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = new MutableVector(new Modifier.AppComponent[16]);
                                                }
                                                if (node != null) {
                                                    mutableVector.add(node);
                                                    node = null;
                                                }
                                                mutableVector.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                node = LayoutNodeUtils.popNode(mutableVector);
                            }
                        }
                        parent = parent.parent;
                    }
                }
                nearestLayoutNode = nearestLayoutNode.getParent();
                NodeCoordinator nodeCoordinator;
                parent = (nearestLayoutNode == null || (nodeCoordinator = nearestLayoutNode.nodeCoordinator) == null) ? null : nodeCoordinator.ancestorStart;
            }
            return null;
        }
        throw new IllegalStateException("visitAncestors called on an unattached node".toString());
    }

    /**
     * Packs two conditions into bits: bit 0 is set when sortKey.value compares at or above
     * SortKey.ZERO's value, and bit 1 when FlagUtils.hasFlag(flags, 1) holds. Example: a key at or
     * above zero with the flag gives 3, a negative key with the flag gives 2, and a negative key
     * without it gives 0.
     */
    public static final int getSortFlags(SortKey sortKey, int flags) {
        SortKey zero = SortKey.ZERO;
        boolean atLeastZero = Intrinsics.compare(sortKey.value, zero.value) >= 0;
        boolean hasFlag = FlagUtils.hasFlag(flags, 1);
        if (hasFlag && atLeastZero) {
            return 3;
        }
        return atLeastZero ? 1 : hasFlag ? 2 : 0;
    }

    /**
     * Any compression method other than 3 is returned exactly as stored in the header.
     */
    public static int getEffectiveCompressionMethod(LocalFileHeader localFileHeader) {
        int compressionMethod = localFileHeader.compressionMethod;
        if (compressionMethod != 3) {
            return compressionMethod;
        }
        AesExtraDataRecord aesExtraDataRecord = localFileHeader.aesExtraDataRecord;
        if (aesExtraDataRecord != null) {
            // Method 3 marks AES-encrypted data. The effective value then comes from
            // compressionMethod in the extra record, and a missing record is an error.
            return aesExtraDataRecord.compressionMethod;
        }
        throw new RuntimeException("AesExtraDataRecord not present in local header for aes encrypted data");
    }

    /**
     * Returns the coroutine scope cached in the lifecycle's internalScopeRef and creates it on
     * first use. A new scope pairs a supervisor job with the main dispatcher's immediate variant
     * and is published with compareAndSet. Only the thread whose set succeeds launches the
     * registration coroutine, so each stored scope is registered once.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        while (true) {
            AtomicReference<Object> scopeRef = lifecycle.internalScopeRef;
            LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                return scope;
            }
            AppContext job = JobFactory.supervisorJob();
            CoroutineDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, DispatcherHolder.main.getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // another thread may have stored a scope first; only the stored one gets registered
            do {
                // The inner loop retries the set only while the reference is still null; once
                // another value appears, control returns to the outer loop, which returns that
                // value and drops the scope built here.
                if (scopeRef.compareAndSet(null, scope)) {
                    CoroutineDispatcher dispatcher = DispatcherProvider.DEFAULT;
                    // Registration is launched in the new scope on the immediate main dispatcher,
                    // and only after the set has succeeded, so a discarded scope is never
                    // registered.
                    CoroutineBuilders.launch(scope, DispatcherHolder.main.getImmediate(), null, new LifecycleCoroutineScopeImpl$register$1(scope, null), 2);
                    return scope;
                }
            } while (scopeRef.get() == null);
        }
    }

    /**
     * Decodes the counter's params with counter.decode. Any Throwable from getParams or decode is
     * logged through Logger.error and turns into a null result, so callers must handle null as
     * well as a decoded model.
     */
    public static final SerializableModel decodeParams(Counter counter, LogWriter logger) {
        Intrinsics.checkNotNullParameter(counter, "<this>");
        Intrinsics.checkNotNullParameter(logger, "logger");
        SerializableModel params;
        try {
            params = counter.decode(counter.getParams());
        } catch (Throwable e) {
            Logger.error(logger, "Couldn't decode counter params", e, new Object[0], 2);
            params = null;
        }
        return params;
    }

    /**
     * Keeps reading until length bytes are stored from buffer[offset], because a single read may
     * return fewer bytes. Returns length on success, the partial count if the stream ends after
     * some bytes, or -1 if it ends before any. A negative offset or length, or a range past
     * buffer.length, throws IllegalArgumentException, but length 0 returns 0 before the range
     * check. Example: length 10 with reads of 4 and then -1 returns 4.
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        if (offset < 0) {
            throw new IllegalArgumentException("Negative offset");
        } else if (length < 0) {
            throw new IllegalArgumentException("Negative length");
        } else if (length == 0) {
            return 0;
        } else {
            if (offset + length <= buffer.length) {
                int total = 0;
                while (true) {
                    if (total == length) {
                        break;
                    }
                    int read = inputStream.read(buffer, offset + total, length - total);
                    if (read == -1) {
                        if (total == 0) {
                            return -1;
                        }
                        return total;
                    }
                    total += read;
                }
                return total;
            }
            throw new IllegalArgumentException("Length greater than buffer size");
        }
    }

    /**
     * Fills the whole buffer from the stream or throws IOException. After a short first read it
     * makes at most 14 more reads and adds each positive count at the current position; a read of
     * 0 uses up an attempt without progress, and -1 stops the retries. Example: an 8-byte buffer
     * with reads of 5 and then 3 returns 8 after one retry.
     */
    public static int readFullyBuffer(PushbackInputStream pushbackInputStream, byte[] buffer) throws IOException {
        int read = pushbackInputStream.read(buffer);
        if (read != buffer.length) {
            // End of stream on the first read cannot fill the buffer, so it fails here.
            if (read == -1) {
                throw new IOException("Cannot read fully into byte buffer");
            }
            int remaining = buffer.length - read;
            int lastRead = 0;
            // retries a limited number of times before giving up
            for (int attempt = 1; read < buffer.length && lastRead != -1 && attempt < 15; attempt++) {
                lastRead = pushbackInputStream.read(buffer, read, remaining);
                if (lastRead > 0) {
                    read += lastRead;
                    remaining -= lastRead;
                }
            }
            // Any shortfall left after the retries, whether from end of stream or from running out
            // of attempts, raises the same IOException.
            if (read != buffer.length) {
                throw new IOException("Cannot read fully into byte buffer");
            }
        }
        return read;
    }

    /**
     * Returns the name's text as is when it is not in KeywordStrings.KEYWORDS, is non-empty,
     * starts with a Java identifier start character and holds only letters, digits and
     * underscores. Examples: "count" stays count, "my-name" becomes `my-name`, "2d" becomes `2d`,
     * and an empty name becomes a pair of backticks.
     */
    public static final String renderIdentifier(Name name) {
        String rendered;
        Intrinsics.checkNotNullParameter(name, "<this>");
        String asString = name.asString();
        Intrinsics.checkNotNullExpressionValue(asString, "asString(...)");
        // keywords and names that are not plain identifiers are wrapped in backticks
        if (!KeywordStrings.KEYWORDS.contains(asString)) {
            int i = 0;
            while (true) {
                // The start check runs only after every character has passed, so it sees a name
                // already known to hold only letters, digits and underscores.
                if (i >= asString.length()) {
                    if (asString.length() == 0 || !Character.isJavaIdentifierStart(asString.codePointAt(0))) {
                        break;
                    }
                    rendered = name.asString();
                    Intrinsics.checkNotNullExpressionValue(rendered, "asString(...)");
                    return rendered;
                }
                char charAt = asString.charAt(i);
                if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                    break;
                }
                i++;
            }
        }
        String asString2 = name.asString();
        Intrinsics.checkNotNullExpressionValue(asString2, "asString(...)");
        rendered = "`".concat(asString2) + "`";
        return rendered;
    }

    /**
     * Renders each Name with renderIdentifier and joins the results with "."; the separator is
     * added only once the builder holds text, so there is no leading dot, and an empty list gives
     * "". Example: [a, my-name] gives a.`my-name`.
     */
    public static final String joinNames(List list) {
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                String joined = sb.toString();
                Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
                return joined;
            }
            Name name = (Name) it.next();
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(renderIdentifier(name));
        }
    }

    /**
     * Folds a lower and an upper rendered type that differ only in their prefixes into one string
     * starting with foldedPrefix; if either string lacks its prefix, the result is null. Equal
     * remainders give foldedPrefix plus the lower remainder, remainders that differ only by
     * nullability per isNullableMatch also get "!", and any other difference gives null. Example:
     * "pkg.MutableList<T>" with prefix "pkg.Mutable" and "pkg.List<T>?" with prefix "pkg." leave
     * "List<T>" and "List<T>?", so the folded prefix "pkg.(Mutable)" gives
     * "pkg.(Mutable)List<T>!".
     */
    public static final String foldFlexiblePrefixes(String lowerRendered, String lowerPrefix, String upperRendered, String upperPrefix, String foldedPrefix) {
        Intrinsics.checkNotNullParameter(lowerRendered, "lowerRendered");
        Intrinsics.checkNotNullParameter(lowerPrefix, "lowerPrefix");
        Intrinsics.checkNotNullParameter(upperRendered, "upperRendered");
        Intrinsics.checkNotNullParameter(upperPrefix, "upperPrefix");
        Intrinsics.checkNotNullParameter(foldedPrefix, "foldedPrefix");
        if (!StringUtils.startsWith(lowerRendered, lowerPrefix) || !StringUtils.startsWith(upperRendered, upperPrefix)) {
            return null;
        }
        String lowerRest = lowerRendered.substring(lowerPrefix.length());
        Intrinsics.checkNotNullExpressionValue(lowerRest, "substring(...)");
        String upperRest = upperRendered.substring(upperPrefix.length());
        Intrinsics.checkNotNullExpressionValue(upperRest, "substring(...)");
        // Both successful results are built from the lower remainder, so the "?" of the upper
        // remainder never appears in the output.
        String folded = foldedPrefix.concat(lowerRest);
        if (Intrinsics.areEqual(lowerRest, upperRest)) {
            return folded;
        }
        if (isNullableMatch(lowerRest, upperRest)) {
            return folded + "!";
        }
        return null;
    }

    /**
     * Rounds half away from zero by adding ±0.5 and letting the int cast truncate toward zero: 2.5
     * gives 3, 2.4 gives 2, -2.5 gives -3 and -2.4 gives -2.
     */
    public static int round(float value) {
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }

    /**
     * Binary search for offset + 1 among the first entries.length elements of lineNumbers, which
     * must be in ascending order. An exact hit returns its index, and a miss returns the insertion
     * point, the index of the first larger element. Example: with lineNumbers {0, 5, 10} and
     * offset 6 the target is 7; mid 1 holds 5, so low becomes 2; mid 2 holds 10, so high becomes
     * 1, and the loop ends with 2 returned.
     */
    public static final int findLineIndex(LineMap lineMap, int offset) {
        Intrinsics.checkNotNullParameter(lineMap, "<this>");
        int target = offset + 1;
        int length = lineMap.entries.length;
        int[] lineNumbers = lineMap.lineNumbers;
        Intrinsics.checkNotNullParameter(lineNumbers, "<this>");
        int high = length - 1;
        int low = 0;
        while (true) {
            if (low <= high) {
                int mid = (low + high) >>> 1;
                int value = lineNumbers[mid];
                if (value < target) {
                    low = mid + 1;
                } else if (value <= target) {
                    low = mid;
                    break;
                } else {
                    high = mid - 1;
                }
            } else {
                // Encoding the miss as -low - 1 and then taking ~low gives back low, so hits and
                // misses both come out as a non-negative index.
                low = -low - 1;
                break;
            }
        }
        return low < 0 ? ~low : low;
    }

    /**
     * Appends a ShadowGraphicsLayerElement when elevation is greater than zero and otherwise
     * returns modifier unchanged. When bit 8 or bit 16 of mask is set, ambientColor or spotColor
     * is replaced by ColorDefaults.UNSPECIFIED. Float.compare orders NaN above every value, so a
     * NaN elevation also adds the element, while -0.0 does not.
     */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape, long ambientColor, long spotColor, int mask) {
        boolean clip = false;
        boolean hasElevation = Float.compare(elevation, 0) > 0;
        long ambient = (mask & 8) != 0 ? ColorDefaults.UNSPECIFIED : ambientColor;
        long spot = (mask & 16) != 0 ? ColorDefaults.UNSPECIFIED : spotColor;
        if (Float.compare(elevation, 0) > 0) {
            clip = true;
        }
        if (clip || hasElevation) {
            return modifier.then(new ShadowGraphicsLayerElement(elevation, shape, hasElevation, ambient, spot));
        }
        return modifier;
    }

    /**
     * Ignores subscriptionCount and returns a SingleValueFlow of SharingCommand.START, whatever
     * the number of subscribers.
     */
    @Override // flow.SharingStrategy
    public Flow command(StateFlow subscriptionCount) {
        SharingCommand start = SharingCommand.START;
        return new SingleValueFlow(start, 2);
    }

    /**
     * The cast to Void succeeds only for null, since Void has no instances, so any non-null value
     * throws ClassCastException; every call that gets past the cast returns a success holding
     * Boolean.TRUE.
     */
    @Override // tasks.ValueProvider
    public ResultValue transform(Object value) {
        Void unused = (Void) value;
        return ResultFactory.success(Boolean.TRUE);
    }

    /**
     * classId picks the holder whose LOCAL value is read and cast: 18 returns a ConfigSnapshot
     * value, 19 a Writer result, 20 and 21 a boolean and a long from the same StringHolder, and
     * any other id a Reader result. Each cast throws ClassCastException if the holder carries an
     * object of another type.
     */
    @Override // provider.ServiceProvider
    public Object get() {
        switch (this.classId) {
            case 18:
                return ((ConfigSnapshot) ConfigSnapshotHolder.LOCAL.get()).getValue();
            case 19:
                return ((Writer) WriterHolder.LOCAL.get()).write();
            case 20:
                return ((Deserializer) StringHolder.LOCAL.get()).readBoolean();
            case 21:
                return ((Deserializer) StringHolder.LOCAL.get()).readLong();
            default:
                return ((Reader) ReaderHolder.LOCAL.get()).read();
        }
    }

    /**
     * Only classId 11 has a fixed label; every other id falls back to Object's default
     * class-name-and-hash text.
     */
    @Override
    public String toString() {
        switch (this.classId) {
            case 11:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }
}
