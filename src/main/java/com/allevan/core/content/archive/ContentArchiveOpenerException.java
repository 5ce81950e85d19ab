/*
 * Models the failures raised while opening a content archive. An abstract base holds the affected
 * archive and an optional cause, and five final subclasses differ only in the message they build
 * from those values. Move, open and malformed failures wrap a cause and print it after a newline.
 * Schema and version failures carry no cause and report expected against actual integers.
 */
package com.allevan.core.content.archive;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Throwable directly rather than Exception, so a catch of Exception or RuntimeException
 * does not intercept these; a handler has to name this type or Throwable.
 */
public abstract class ContentArchiveOpenerException extends Throwable {
    public final ContentArchive archive;

    public static final class ArchiveMoveException extends ContentArchiveOpenerException {
        public ArchiveMoveException(ContentArchive contentArchive, Throwable th) {
            super(contentArchive, th);
            Intrinsics.checkNotNullParameter(contentArchive, "archive");
        }

        @Override
        public final String getMessage() {
            // The cause's toString follows a newline, so a null cause prints as the word null.
            return "[ArchiveOpenerException] Error moving archive " + this.archive + ": \n " + getCause();
        }
    }

    public static final class ArchiveOpenException extends ContentArchiveOpenerException {
        public ArchiveOpenException(ContentArchive contentArchive, Throwable th) {
            super(contentArchive, th);
        }

        @Override
        public final String getMessage() {
            return "[ArchiveOpenerException] Error opening archive " + this.archive + " : \n " + getCause();
        }
    }

    public static final class MalformedArchiveException extends ContentArchiveOpenerException {
        public MalformedArchiveException(ContentArchive contentArchive, Throwable th) {
            super(contentArchive, th);
        }

        @Override
        public final String getMessage() {
            return "[ArchiveOpenerException] Malformed archive " + this.archive + " : \n " + getCause();
        }
    }

    public static final class WrongSchemaException extends ContentArchiveOpenerException {
        public final int actual;
        public final int expected;

        /**
         * Arguments run actual then expected, while the message lists them the other way round:
         * WrongSchemaException(2, 3, a) reports expected was: 3, actual was: 2.
         */
        public WrongSchemaException(int actual, int expected, ContentArchive contentArchive) {
            super(contentArchive, null);
            Intrinsics.checkNotNullParameter(contentArchive, "archive");
            this.actual = actual;
            this.expected = expected;
        }

        @Override
        public final String getMessage() {
            return ("[ArchiveOpenerException] Wrong schema in " + this.archive + ", ") + "expected was: " + this.expected + ", actual was: " + this.actual;
        }
    }

    public static final class WrongVersionException extends ContentArchiveOpenerException {
        public final int actual;
        public final int expected;

        /**
         * The cause is passed as null, so getCause() returns null; as in the schema case, the
         * arguments run actual then expected.
         */
        public WrongVersionException(int actual, int expected, ContentArchive contentArchive) {
            super(contentArchive, null);
            Intrinsics.checkNotNullParameter(contentArchive, "archive");
            this.actual = actual;
            this.expected = expected;
        }

        @Override
        public final String getMessage() {
            return ("[ArchiveOpenerException] Wrong version in " + this.archive + ", ") + "expected was: " + this.expected + ", actual was: " + this.actual;
        }
    }

    public ContentArchiveOpenerException(ContentArchive contentArchive, Throwable th) {
        super(th);
        this.archive = contentArchive;
    }
}
