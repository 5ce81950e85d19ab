/*
 * Serves two composable call sites, chosen by kind. Kind 0 re-renders a tag for an interest state
 * with its click handler, and any other kind re-renders a list renderer's empty state. The
 * constructor captures the flags, receiver and content. invoke casts them back to the types the
 * chosen branch expects and ignores the changed argument.
 */
package app.interests2;

import app.collections.Intrinsics;
import app.dispatch.ActionDispatcher;
import app.functions.BindingFactory;
import app.interests3.InterestState;
import app.list.ListRenderer;
import app.list.viewmodel.ListViewState;
import app.reflect.StateProperty;
import app.runtime.Composer;
import kotlin.Unit;

public final class ComposeDispatchLambda implements BindingFactory {
    public final Object content;

    public final Object receiver;

    public final int kind;
    public final int flags;


    public ComposeDispatchLambda(int flags, int kind, Object receiver, Object content) {

        this.kind = kind;

        this.receiver = receiver;

        this.content = content;

        this.flags = flags;

    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        int flags = this.flags;

        Object content = this.content;

        Object receiver = this.receiver;

        int kind = this.kind;

        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).intValue();

        // Only kind 0 is matched; every other value, not just 1, takes the empty-list branch.
        switch (kind) {

            case 0: {

                InterestState state = (InterestState) receiver;

                Intrinsics.checkNotNullParameter(state, "$state");

                BindingFactory onInterestClick = (BindingFactory) content;

                Intrinsics.checkNotNullParameter(onInterestClick, "$onInterestClick");

                // Bit 0 is set on the captured flags before updateChangedFlags, so flags 6 becomes
                // 7; the other branch does the same.
                TagSection.renderTag(state, onInterestClick, composer, ActionDispatcher.updateChangedFlags(flags | 1));

                return Unit.INSTANCE;

            }

            default: {

                StateProperty<Object>[] delegates = ListRenderer.delegates;

                ListRenderer renderer = (ListRenderer) receiver;

                Intrinsics.checkNotNullParameter(renderer, "$tmp0_rcvr");

                ListViewState.EmptyListState emptyState = (ListViewState.EmptyListState) content;

                Intrinsics.checkNotNullParameter(emptyState, "$content");

                renderer.renderEmpty(emptyState, composer, ActionDispatcher.updateChangedFlags(flags | 1));

                return Unit.INSTANCE;

            }

        }

    }
}
