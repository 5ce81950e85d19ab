/*
 * Gathers loosely related helpers around a class that serves both as a service provider and as a
 * string similarity metric. The similarity method trims the shared prefix and suffix, fills an
 * edit-distance table for the rest, walks it back into edit records, turns the gaps between edits
 * into match blocks, and scores the shorter string against the window of the longer one that each
 * block points at. The mode set at construction picks the branch that provide takes. The static
 * helpers cover null-argument errors, float packing, time conversion, object ids, internal names,
 * coroutine creation, resolver defaults and path splitting.
 */
package app.perflog;

import functions.BindingFactory;

import app.collections.Intrinsics;
import intrinsics.TypeMarkers;

import app.ui.nav.NavBarUtils;

import app.state.ComponentFactory;

import modules.ModuleDescriptor;

import builders.ObjectRef;

import text.StringSearch;

import attributes.Attributes;

import time.TimeUnitHolder;

import matching.DatabaseFactory;

import androidx.lifecycle.r_2;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.z4_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import naming.NameMode;

import collections.CollectionUtils;
import collections.EmptyList;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import metrics.SimilarityMetric;

import continuations.ContextualCoroutine;
import continuations.CreateCoroutine;
import continuations.ProbeCoroutine;
import continuations.ProbeContextCoroutine;

import services.ServiceProvider;

import coroutineimpl.BaseContinuationImpl;
import coroutineimpl.ContinuationImpl;

import diff.EditKind;
import diff.EditRecord;
import diff.MatchBlock;

import counters.ByteCounter;

import platform.ThrowableStrategy;

import descriptors.ClassDescriptor;

import resolve.DescriptorUtils;

import fqnames.ClassId;
import fqnames.FqNameUnsafe;

import mapping.ClassMap;

import jvmnames.InternalNames;

import config.ResolverConfig;

import util.CollectionsUtil;

import paths.PathComponents;

public class CommonUtils implements ServiceProvider, SimilarityMetric {

    /**
     * Returns the best block score times 100, rounded, or 100 as soon as any block scores above
     * 0.995. The shorter string, which is s1 when the lengths tie, is always the one that is
     * aligned and scored against a window of the longer one.
     */
    @Override
    public int similarity(String s1, String s2) {
        String shorter, longer;
        if (s1.length() <= s2.length()) { // Longer should always have greater length
            shorter = s1;
            longer = s2;
        } else {
            shorter = s2;
            longer = s1;
        }
        int s1Length = shorter.length();
        int s2Length = longer.length();

        // The common prefix and the common suffix are skipped,
        // so the edit distance is only computed on the differing middle part.

        int s1LengthM1;
        int s2LengthM1;

        // skipPrefix counts the leading chars that are equal in both strings, and s1LengthM1 and
        // s2LengthM1 end as the lengths of the middle parts left after the common suffix is also
        // dropped. Example: 'abcXdef' and 'abcYZdef' give skipPrefix 3 and the middles 'X' (length
        // 1) and 'YZ' (length 2).
        int skipPrefix = 0;
        {
            s1LengthM1 = s1Length;
            s2LengthM1 = s2Length;
            char[] carr = shorter.toCharArray();
            char[] uarr = longer.toCharArray();
            int s1I = 0;
            int s2I = 0;
            while (s1LengthM1 > 0 && s2LengthM1 > 0 && carr[s1I] == uarr[s2I]) {
                s1LengthM1--;
                s2LengthM1--;
                s1I++;
                s2I++;
                skipPrefix++;

            }

            // The suffix loop stops once either middle is empty, so prefix and suffix cannot
            // overlap. For 'aa' and 'aaa' the prefix takes 2 chars, which leaves middles of 0 and
            // 1.
            while (s1LengthM1 > 0 && s2LengthM1 > 0 && carr[s1I + s1LengthM1 - 1] == uarr[s2I + s2LengthM1 - 1]) {
                s1LengthM1--;
                s2LengthM1--;
            }
        }
        // The table is flat and row-major, with (middle1+1) rows of (middle2+1) cells. Cell (i, j)
        // sits at i*(s2LengthM1+1)+j and holds the edit distance between the first i middle chars
        // of the shorter string and the first j of the longer. The first row and the first column
        // run 0..n, which is the cost of inserting or deleting everything.
        int[] distances = new int[(s1LengthM1 + 1) * (s2LengthM1 + 1)];

        for (int i = 0; i < s2LengthM1 + 1; i++) {
            distances[i] = i;
        }
        for (int i = 1; i < s1LengthM1 + 1; i++) {
            distances[(s2LengthM1 + 1) * i] = i;
        }
        // Each cell takes the cheapest of three steps: a diagonal step that is free on equal chars
        // and costs 1 otherwise, a step from above costing 1, and a step from the left costing 1.
        // With the middles 'X' and 'YZ', row 1 becomes 1 then 2, so the distance is 2.
        for (int i = 1; i < s1LengthM1 + 1; i++) {
            int previousStart = (i - 1) * (s2LengthM1 + 1);
            int currentStart = i * (s2LengthM1 + 1);
            int currentEnd = currentStart + s2LengthM1 + 1;

            // Chars are read at skipPrefix plus an offset, so the table works on the full strings
            // without building substrings. jC2 walks the longer middle in step with the column.
            char c1Char = shorter.charAt(skipPrefix + i - 1);
            int jC2 = skipPrefix;
            for (int currentIndex = currentStart + 1, previousIndex = previousStart;
                 currentIndex <= currentEnd - 1;
                 jC2++, currentIndex++, previousIndex++) {
                int cost = c1Char == longer.charAt(jC2) ? 0 : 1;
                distances[currentIndex] = Math.min(
                        distances[previousIndex] + cost,
                        Math.min(
                                distances[previousIndex + 1] + 1,
                                distances[currentIndex - 1] + 1));
            }
        }

        //Computing the alignment
        int numOps = distances[s1LengthM1 * (s2LengthM1 + 1) + s2LengthM1];
        // The bottom-right cell is the distance, and it sizes the record array at one record per
        // unit of cost. The walk back from that corner fills the array from its end through --nR,
        // so the records come out in forward order.
        EditRecord[] reverseOps = new EditRecord[numOps];
        int nR = numOps;
        int i = s1LengthM1;
        int j = s2LengthM1;
        // lastOp holds the direction of the last step: -1 after an insert, 1 after a delete and 0
        // after a diagonal. The branches below try to continue an insert or delete run first, then
        // a replace, then a fresh insert or delete. This keeps edits of one kind next to each
        // other for the block passes.
        int lastOp = 0;

        while (true) {
            EditKind op;
            if (i <= 0 && j <= 0) {
                break;        //We are at (0, 0) and we hit a corner!
            } else if (i != 0
                    && j != 0
                    && distances[i * (s2LengthM1 + 1) + j]
                    == distances[(i - 1) * (s2LengthM1 + 1) + (j - 1)]
                    && shorter.charAt(skipPrefix + i - 1) == longer.charAt(skipPrefix + j - 1)) {
                // Diagonal over equal characters: nothing is recorded
                i--;
                j--;
                lastOp = 0;
                continue;
            } else if (lastOp < 0
                    && j != 0
                    && distances[i * (s2LengthM1 + 1) + j] == distances[i * (s2LengthM1 + 1) + j - 1] + 1) {
                op = EditKind.INSERT; //INSERT
                lastOp = -1;
            } else if (lastOp > 0
                    && i != 0
                    && distances[i * (s2LengthM1 + 1) + j] == distances[(i - 1) * (s2LengthM1 + 1) + j] + 1) {
                op = EditKind.DELETE; //DELETE
                lastOp = 1;
            } else if (i != 0
                    && j != 0
                    && distances[i * (s2LengthM1 + 1) + j] == distances[(i - 1) * (s2LengthM1 + 1) + j - 1] + 1) {
                op = EditKind.REPLACE; //REPLACE
                lastOp = 0;
            } else if (lastOp == 0
                    && j != 0
                    && distances[i * (s2LengthM1 + 1) + j] == distances[i * (s2LengthM1 + 1) + j - 1] + 1) {
                op = EditKind.INSERT; //INSERT
                lastOp = -1;
            } else if (lastOp == 0
                    && i != 0
                    && distances[i * (s2LengthM1 + 1) + j] == distances[(i - 1) * (s2LengthM1 + 1) + j] + 1) {
                op = EditKind.DELETE; //DELETE
                lastOp = 1;
            } else {
                continue;
            }

            EditRecord editRecord = new EditRecord();
            reverseOps[--nR] = editRecord;
            editRecord.kind = op;

            // Positions are taken after stepping back, so startShorter and startLonger point at
            // the char the edit touches, shifted by skipPrefix into full-string positions. For
            // 'abcXdef' and 'abcYZdef' the walk gives, in forward order, an insert at (3, 3) and a
            // replace at (3, 4).
            if (op == EditKind.DELETE) {
                i--;
                editRecord.startShorter = i + skipPrefix;
                editRecord.startLonger = j + skipPrefix;
            } else if (op == EditKind.REPLACE) {
                i--;
                j--;
                editRecord.startShorter = i + skipPrefix;
                editRecord.startLonger = j + skipPrefix;
            } else if (op == EditKind.INSERT) {
                j--;
                editRecord.startShorter = i + skipPrefix;
                editRecord.startLonger = j + skipPrefix;
            }
        }


        // Count the matching blocks
        int blockCount = 0;
        {
            // This pass only counts blocks so that the array can be sized. The fill pass below
            // repeats the same walk step for step, so any change to one pass must be made to the
            // other, or the block indices no longer line up.
            int nR2 = numOps;
            int opIndex = 0;
            int rB1 = 0; // position in the longer string
            int rB2 = 0; // position in the shorter string
            // Equal strings produce no edits, so the loop is skipped, and a non-empty pair ends as
            // one block covering the whole shorter string plus the terminator.
            while (nR2 != 0) {
                EditRecord rec;
                // Skip KEEPs
                while (true) {
                    rec = reverseOps[opIndex];
                    if (rec.kind != EditKind.KEEP || --nR2 == 0) {
                        break;
                    }
                    opIndex++;
                }
                if (nR2 == 0) break;
                int rB1P = rec.startShorter;
                // A record that starts past the current positions means the chars in between
                // match. That gap counts as one block, and both positions jump to the record's
                // start.
                if (rB2 < rB1P || rB1 < rec.startLonger) {
                    blockCount++;
                    rB1 = rec.startLonger;
                    rB2 = rB1P;
                }

                EditKind kind = rec.kind;
                EditRecord next;
                // The switch uses EditKind's ordinals, so it depends on the order in which those
                // constants are declared. Each case consumes a run of consecutive records of the
                // same kind that start exactly where the previous one left off, and moves the
                // positions by one per record.
                switch (kind.ordinal()) {
                    case 0: {
                        // Advance in the shorter string
                        do {
                            rB2++;
                            nR2--;
                            opIndex++;
                            if (nR2 == 0) break;
                            next = reverseOps[opIndex];
                        } while (next.kind == kind && rB2 == next.startShorter && rB1 == next.startLonger);
                        break;
                    }
                    case 2: {
                        // Advance in the longer string
                        do {
                            rB1++;
                            nR2--;
                            opIndex++;
                            if (nR2 == 0) break;
                            next = reverseOps[opIndex];
                        } while (next.kind == kind && rB2 == next.startShorter && rB1 == next.startLonger);
                        break;
                    }
                    case 3: {
                        // Advance in both strings
                        do {
                            rB2++;
                            rB1++;
                            nR2--;
                            opIndex++;
                            if (nR2 == 0) break;
                            next = reverseOps[opIndex];
                        } while (next.kind == kind && rB2 == next.startShorter && rB1 == next.startLonger);
                        break;
                    }
                    default:
                        break;
                }
            }
            // Trailing block
            if (rB2 < s1Length || rB1 < s2Length) {
                blockCount++;
            }
            blockCount++; // Terminating block
        }


        MatchBlock[] matchBlocks = new MatchBlock[blockCount];


        // Populate the matching blocks
        {
            int nR2 = numOps;
            int opIndex = 0;
            int rB1 = 0; // position in the longer string
            int rB2 = 0; // position in the shorter string
            int blockIndex = 0;
            while (nR2 != 0) {
                EditRecord rec;
                // Skip KEEPs
                while (true) {
                    rec = reverseOps[opIndex];
                    if (rec.kind != EditKind.KEEP || --nR2 == 0) {
                        break;
                    }
                    opIndex++;
                }
                if (nR2 == 0) break;
                int rB1P = rec.startShorter;

                if (rB2 < rB1P || rB1 < rec.startLonger) {
                    MatchBlock matchBlock = new MatchBlock();
                    matchBlock.shorterStart = rB2;
                    matchBlock.longerStart = rB1;
                    // In the example, the first record at (3, 3) leaves a gap of 3, so block 0 is
                    // 'abc' from (0, 0) with length 3.
                    matchBlock.length = rB1P - rB2; // exclusive
                    rB1 = rec.startLonger;
                    matchBlocks[blockIndex] = matchBlock;
                    blockIndex++;
                    rB2 = rB1P;
                }

                EditKind kind = reverseOps[opIndex].kind;
                EditRecord next;
                switch (kind.ordinal()) {
                    case 0: {
                        // Advance in the shorter string
                        do {
                            rB2++;
                            nR2--;
                            opIndex++;
                            if (nR2 == 0) break;
                            next = reverseOps[opIndex];
                        } while (next.kind == kind && rB2 == next.startShorter && rB1 == next.startLonger);
                        break;
                    }
                    case 2: {
                        // Advance in the longer string
                        do {
                            rB1++;
                            nR2--;
                            opIndex++;
                            if (nR2 == 0) break;
                            next = reverseOps[opIndex];
                        } while (next.kind == kind && rB2 == next.startShorter && rB1 == next.startLonger);
                        break;
                    }
                    case 3: {
                        // Advance in both strings
                        do {
                            rB2++;
                            rB1++;
                            nR2--;
                            opIndex++;
                            if (nR2 == 0) break;
                            next = reverseOps[opIndex];
                        } while (next.kind == kind && rB2 == next.startShorter && rB1 == next.startLonger);
                        break;
                    }
                    default:
                        break;
                }
            }
            // Trailing block
            if (rB2 < s1Length || rB1 < s2Length) {
                MatchBlock matchBlock = new MatchBlock();
                matchBlock.shorterStart = rB2;
                matchBlock.longerStart = rB1;
                // The trailing block's length is measured only on the shorter string, from its
                // last consumed position to its end.
                matchBlock.length = s1Length - rB2; // exclusive
                matchBlocks[blockIndex] = matchBlock;
                blockIndex++;
            }

            // Terminating block
            MatchBlock matchBlock = new MatchBlock();
            // The terminator sits at the full length of both strings and has length 0. It is still
            // scored below, which places a window at the end of the longer string.
            matchBlock.shorterStart = s1Length;
            matchBlock.longerStart = s2Length;
            matchBlock.length = 0;

            matchBlocks[blockIndex] = matchBlock;
        }

        // Compute similarity score for each block
        ArrayList<Double> scores = new ArrayList<>();

        for (int mbI = 0; mbI < blockCount; mbI++) {
            MatchBlock matchBlock = matchBlocks[mbI];

            // Compare the shorter string with the part of the longer one aligned at this block;
            // the best score wins.
            int potentialOtherStartCandidate = matchBlock.longerStart - matchBlock.shorterStart;
            // The window starts where the block's start in the longer string runs ahead of its
            // start in the shorter string, with a floor of 0. It is as long as the shorter string
            // but is cut at the end of the longer one. Example: block (0, 0) gives the window
            // 'abcYZde', and the terminator (7, 8) gives offset 1 and the window 'bcYZdef'.
            int correctedOtherStart = potentialOtherStartCandidate <= 0 ? 0 : potentialOtherStartCandidate;

            int potentialEnd = correctedOtherStart + shorter.length();
            if (potentialEnd > longer.length()) {
                potentialEnd = longer.length();
            }

            double currentScore = DatabaseFactory.computeSimilarity(shorter, longer.substring(correctedOtherStart, potentialEnd));
            // A near-perfect window ends the search at once and skips the remaining blocks.
            if (currentScore > 0.995) {
                return 100;
            }
            scores.add(currentScore);
        }
        // scores cannot be empty because the terminator block is always scored. A best score of
        // 0.857 gives 86.
        return (int) Math.round(Collections.max(scores) * 100);
    }

    /**
     * A constructor sets mode once and provide switches on it. Any value other than 13 or 14,
     * including the 1 set by the factory constructor, takes the default branch.
     */
    public final int mode;
    /**
     * PerfLogger's constructor creates this lazily with mode 0, under a lock on this class.
     */
    public static CommonUtils sharedInstance;
    public static CommonUtils secondaryInstance;

    public CommonUtils(int mode) {
        this.mode = mode;
    }

    /**
     * Checks the factory for null and then calls create once. The result is not kept, and mode is
     * fixed at 1.
     */
    public CommonUtils(ComponentFactory storageManager) {
        mode = 1;
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        storageManager.create();
    }

    /**
     * Always throws IllegalArgumentException, with index picking both the parameter name and the
     * method name for the message. Example: index 5 names parameter 'subtype' of 'assertSubtype',
     * while index 3 takes the first switch's default 'a' and names 'assertEqualTypeConstructors'.
     */
    public static void reportNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public Object provide() {
        // Mode 13 casts its result to int, so it comes back boxed as an Integer. Every mode other
        // than 13 and 14 shares the last branch.
        switch (mode) {
            case 13:
                return (int) ((z4_2) w4_2.w.get()).i();
            case 14:
                return ((v5_2) s5_2.w.get()).b();
            default:
                return ((A4_2) B4_2.w.get()).a();
        }
    }

    public static final long packFloats(float first, float second) {
        // The first float's raw bits fill the high 32 bits and the second's fill the low 32. The
        // mask stops the sign extension of a negative second value from overwriting the high half.
        // Example: 1.0f and 2.0f give 0x3F80000040000000.
        long packed = (long) Float.floatToRawIntBits(first) << 32 | (long) Float.floatToRawIntBits(second) & 4294967295L;
        int count = ByteCounter.count;
        return packed;
    }

    public static void addSuppressedException(Throwable $this$addSuppressed, Throwable exception) {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A throwable is never attached to itself. Every distinct pair is handed to the platform
        // strategy.
        if ($this$addSuppressed != exception) {
            ThrowableStrategy.INSTANCE.addSuppressed($this$addSuppressed, exception);
        }

    }

  public static final double convertDuration(double $this$convertDuration, TimeUnitHolder sourceUnit, TimeUnitHolder targetUnit) {
    Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
    // multiplier is the number of target units in one source unit, as convert on the target unit
    // reports it. When the target is the finer unit this is a whole number and the value is
    // multiplied by it. When it truncates to 0, the value is divided by the number of source units
    // in one target unit instead. Example: 1500 milliseconds to seconds gets 0, so the value is
    // divided by 1000, giving 1.5.
    long multiplier = targetUnit.unit.convert(1L, sourceUnit.unit);
    return multiplier > 0L ?
            $this$convertDuration * (double)multiplier :
            $this$convertDuration / (double)sourceUnit.unit.convert(1L, targetUnit.unit);
  }

  public static final long convertTimeUnit(long $this$convertTimeUnit, TimeUnitHolder sourceUnit, TimeUnitHolder targetUnit) {
    Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
    Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
    return targetUnit.unit.convert($this$convertTimeUnit, sourceUnit.unit);
  }

  /**
   * Appends a class name, '{' and the identity hash in hex, and leaves the brace open. A null
   * object appends the text null instead. An empty simple name falls back to the full class name,
   * cut after the last match of the searched character when that match lies past index 0.
   */
  public static void appendObjectId(r_2 o, StringBuilder builder) {
      if (o == null) {
          builder.append("null");
          return;
      }

      String simpleName = o.getClass().getSimpleName();
      if (simpleName.length() <= 0) {
          simpleName = o.getClass().getName();
          int dotIndex = simpleName.lastIndexOf(46);
          if (dotIndex > 0) {
              simpleName = simpleName.substring(dotIndex + 1);
          }
      }
      builder.append(simpleName).append('{').append(Integer.toHexString(System.identityHashCode(o)));
  }

  /**
   * Returns internalName + '.' + jvmDescriptor. The internal name comes from the mapped class id
   * when ClassMap maps the class's fully qualified name, and otherwise from the descriptor itself
   * in default naming mode. Example: an internal name X and the descriptor m()V give X.m()V.
   */
  public static final String getJvmInternalName(ClassDescriptor classDescriptor, String jvmDescriptor) {
      Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
      Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
      String mapPrefix = ClassMap.prefix;
      FqNameUnsafe fqName = DescriptorUtils.getFqName(classDescriptor).toUnsafe();
      Intrinsics.checkNotNullExpressionValue(fqName, "toUnsafe(...)");
      ClassId classId = ClassMap.mapJavaToKotlin(fqName);
      String internalName;
      if (classId != null) {
          internalName = InternalNames.fromClassId(classId);
      } else {
          internalName = NavBarUtils.mapClassToInternalName(classDescriptor, NameMode.DEFAULT);
      }
      Intrinsics.checkNotNullParameter(internalName, "internalName");
      return internalName + "." + jvmDescriptor;
  }

  /**
   * Only ContinuationImpl instances are intercepted; any other continuation comes back unchanged.
   * The first call asks the context's interceptor, falls back to the continuation itself when
   * there is none, and caches the result in the intercepted field, so later calls return the same
   * object without asking again.
   */
  public static Continuation intercepted(Continuation continuation) {
      Intrinsics.checkNotNullParameter(continuation, "<this>");
      ContinuationImpl continuationImpl;
      if (continuation instanceof ContinuationImpl) {
          continuationImpl = (ContinuationImpl) continuation;
      } else {
          continuationImpl = null;
      }

      if (continuationImpl != null) {
          continuation = continuationImpl.intercepted;
          if (continuation == null) {
              ContinuationInterceptor interceptor = continuationImpl.getContext().get(ContinuationInterceptor.Key.INSTANCE);
              if (interceptor != null) {
                  continuation = interceptor.interceptContinuation(continuationImpl);
              } else {
                  continuation = continuationImpl;
              }
              continuationImpl.intercepted = continuation;
          }
      }

      return continuation;
  }

  /**
   * Wraps completion in a probe continuation, choosing the context-free kind only when the context
   * is the empty-context singleton, which is an identity check. The block passes through
   * functionForArity with arity 2 and then runs with the receiver and the wrapper. Whatever the
   * block returns is passed straight back.
   */
  public static Object startCoroutine(BindingFactory $this$startCoroutine,
                               Object receiver, Continuation completion) {
    Intrinsics.checkNotNullParameter($this$startCoroutine, "<this>");
    CoroutineContext context = completion.getContext();
    BaseContinuationImpl wrapperContinuation = context == EmptyCoroutineContext.INSTANCE ?
            (BaseContinuationImpl) (new ProbeCoroutine(completion)) :
            (BaseContinuationImpl) (new ProbeContextCoroutine(completion, context));
    TypeMarkers.functionForArity(2, $this$startCoroutine);
    return $this$startCoroutine.invoke(receiver, wrapperContinuation);
  }

  public static Continuation createCoroutineUnintercepted(BindingFactory $this$createCoroutineUnintercepted,
                                                          Object receiver, Continuation completion) {
    Intrinsics.checkNotNullParameter($this$createCoroutineUnintercepted, "<this>");
    Intrinsics.checkNotNullParameter(completion, "completion");
    // A block that is already a BaseContinuationImpl creates its own continuation. Any other block
    // is wrapped, with the context-free wrapper chosen when the completion's context is the empty
    // singleton.
    if ($this$createCoroutineUnintercepted instanceof BaseContinuationImpl) {
      return ((BaseContinuationImpl) $this$createCoroutineUnintercepted).create(receiver, completion);
    }
    CoroutineContext context = completion.getContext();
    return context == EmptyCoroutineContext.INSTANCE ?
            (Continuation) (new CreateCoroutine($this$createCoroutineUnintercepted, receiver, completion)) :
            (Continuation) (new ContextualCoroutine(completion,
                    context, $this$createCoroutineUnintercepted, receiver));
  }

  public static ObjectRef createCoroutine(BindingFactory block) {
    Intrinsics.checkNotNullParameter(block, "block");
    // The new ref serves as both the receiver and the completion, so the cast to Continuation must
    // hold for it. The created continuation is stored in its element afterwards, so the ref ends
    // up pointing at the continuation built around it.
    ObjectRef coroutine = new ObjectRef();
    coroutine.element = createCoroutineUnintercepted(block, coroutine, (Continuation)coroutine);
    return coroutine;
  }

  /**
   * Each set mask bit replaces one argument with its default: 1 clears
   * skipVisibilityCheckForClassifier, 2 clears useToKotlinCast and 4 drops attributes. Example:
   * mask 5 resets the first and the last and keeps useToKotlinCast. The constructor takes
   * useToKotlinCast before skipVisibilityCheckForClassifier, so that order must be kept, and null
   * attributes reach it as a null set.
   */
  public static ResolverConfig withDefaults(ModuleDescriptor moduleDescriptor, boolean skipVisibilityCheckForClassifier, boolean useToKotlinCast, Attributes attributes, int mask) {
    if ((mask & 1) != 0) {
      skipVisibilityCheckForClassifier = false;
    }

    if ((mask & 2) != 0) {
      useToKotlinCast = false;
    }

    if ((mask & 4) != 0) {
      attributes = (Attributes)null;
    }

    return new ResolverConfig(moduleDescriptor, useToKotlinCast, skipVisibilityCheckForClassifier, attributes != null ? CollectionsUtil.toSet(attributes) : (Set)null, 34);
  }

  public static final void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  /**
   * Splits a path into a root and the names after it. The root is chosen in this order. A leading
   * doubled separator takes everything through the separator after the share name, or the whole
   * path if none follows, or just the first char if no separator follows the host. Any other
   * leading separator takes that separator alone. A first separator right after ':' takes
   * everything through it. No separator but a ':' takes the whole path. Otherwise the root is
   * empty.
   */
  public static PathComponents splitPathComponents(File file) {
    Intrinsics.checkNotNullParameter(file, "<this>");
    String path = file.getPath();
    Intrinsics.checkNotNull(path);
    char wantedSeparator = File.separatorChar;
    int separatorIndex = StringSearch.indexOf(path, wantedSeparator, 0, false, 4);
    int prefixIndex;
    if (separatorIndex == 0) {
      if (path.length() > 1 && path.charAt(1) == wantedSeparator) {
        // UNC-style path: the root spans up to the separator after the host part
        int hostEnd = StringSearch.indexOf(path, wantedSeparator, 2, false, 4);
        if (hostEnd >= 0) {
          int shareEnd = StringSearch.indexOf(path, wantedSeparator, hostEnd + 1, false, 4);
          if (shareEnd >= 0) {
            prefixIndex = shareEnd + 1;
          } else {
            prefixIndex = path.length();
          }
        } else {
          prefixIndex = 1;
        }
      } else {
        prefixIndex = 1;
      }
    } else if (separatorIndex > 0 && path.charAt(separatorIndex - 1) == ':') {
      prefixIndex = separatorIndex + 1;
    } else if (separatorIndex == -1 && StringSearch.contains(path, ':')) {
      prefixIndex = path.length();
    } else {
      prefixIndex = 0;
    }

    // With '/' as the separator: '/usr/lib' gives root '/' and the names usr and lib;
    // '//host/share/x' gives root '//host/share/' and the name x; 'a/b' gives an empty root and
    // the names a and b.
    String root = path.substring(0, prefixIndex);
    Intrinsics.checkNotNullExpressionValue(root, "substring(...)");
    String subPath = path.substring(prefixIndex);
    Intrinsics.checkNotNullExpressionValue(subPath, "substring(...)");
    List segments;
    // An empty remainder, as with a path that is only its root, gives the shared empty list
    // without splitting.
    if (subPath.length() == 0) {
      segments = EmptyList.INSTANCE;
    } else {
      Iterable parts = (Iterable) StringSearch.split(subPath, new char[]{wantedSeparator});
      ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
      for (String part : (Iterable<String>) parts) {
        destination.add(new File(part));
      }
      segments = destination;
    }
    return new PathComponents(new File(root), segments);
  }
}
