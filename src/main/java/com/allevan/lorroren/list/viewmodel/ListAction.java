/*
 * Defines three of the actions the list reducer handles: a screen load carrying the layout and a
 * UI callback holder, a parameterless signal to reload items, and a widget update carrying the
 * current widget groups. Each variant compares by value, so two actions built from equal fields
 * are equal and hash alike.
 */
package com.allevan.lorroren.list.viewmodel;

import java.util.List;
import java.util.Objects;

import screen.ScreenLayout;

import text.StringBuilders;

import widgetflows.WidgetGroup;

public abstract class ListAction {
    public static final class ScreenLoaded extends ListAction {
        public final ScreenLayout layout;
        public final ListReducer.UiClient uiClient;

        public ScreenLoaded(ScreenLayout layout, ListReducer.UiClient uiClient) {
            this.layout = layout;
            this.uiClient = uiClient;
        }

        /**
         * Compares layout and uiClient with Objects.equals, so null fields match null instead of
         * throwing.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListAction.ScreenLoaded)) {
                return false;
            }
            ListAction.ScreenLoaded screenLoaded = (ListAction.ScreenLoaded) obj;
            ScreenLayout layout2 = screenLoaded.layout;
            if (!Objects.equals(this.layout, layout2)) {
                return false;
            }
            if (!Objects.equals(this.uiClient, screenLoaded.uiClient)) {
                return false;
            }
            return true;
        }

        /**
         * Unlike equals, this dereferences uiClient and its resetScroll, so hashing needs both
         * non-null; the layout hash is multiplied by 31 before the callback's hash is added.
         */
        @Override
        public final int hashCode() {
            return this.uiClient.resetScroll.hashCode() + (this.layout.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "ScreenLoaded(layout=" + this.layout + ", uiClient=" + this.uiClient + ")";
        }
    }

    public static final class ItemsReloaded extends ListAction {
        /**
         * Shared instance used when reloads are queued; equality ignores identity, so any other
         * instance equals it.
         */
        public static final ListAction.ItemsReloaded instance = new ListAction.ItemsReloaded();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListAction.ItemsReloaded)) {
                return false;
            }
            return true;
        }

        /**
         * Constant hash, consistent with equality holding between every pair of instances.
         */
        @Override
        public final int hashCode() {
            return -1553699866;
        }

        @Override
        public final String toString() {
            return "ItemsReloaded";
        }
    }

    public static final class WidgetsChanged extends ListAction {
        public final List<WidgetGroup> widgets;

        public WidgetsChanged(List<WidgetGroup> widgets) {
            this.widgets = widgets;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListAction.WidgetsChanged)) {
                return false;
            }
            ListAction.WidgetsChanged widgetsChanged = (ListAction.WidgetsChanged) obj;
            if (!Objects.equals(this.widgets, widgetsChanged.widgets)) {
                return false;
            }
            return true;
        }

        /**
         * Hash and equality both delegate to the list, so groups must be equal and in the same
         * order.
         */
        @Override
        public final int hashCode() {
            return this.widgets.hashCode();
        }

        @Override
        public final String toString() {
            return StringBuilders.appendList(new StringBuilder("WidgetsChanged(widgets="), this.widgets, ")");
        }
    }
}
