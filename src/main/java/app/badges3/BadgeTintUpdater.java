/*
 * Sizes and tints the badge screen's background image. `run` sets the image's height from the
 * header position, `height` and `offset`, and its width to the root's full width. It then tints
 * the image with the theme's "background" color, resolved through the app component.
 * `header.getTop()` and `root.getWidth()` are read at the moment `run` executes, so they reflect
 * the layout at that time.
 */
package app.badges3;

import kotlin.jvm.internal.Intrinsics;

import app.badgebinding.FragmentBadgesBinding;

import app.badgetheme.BadgesTheme;

import di.AppComponent;

import app.lorroren.ColorResolver;

import scope.ComponentContext;

import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.color.ColorNode;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public final class BadgeTintUpdater implements Runnable {

    public final FragmentBadgesBinding binding;
    public final int height;
    public final int offset;

    public BadgeTintUpdater(FragmentBadgesBinding binding, int height, int offset) {
        this.binding = binding;
        this.height = height;
        this.offset = offset;
    }

    @Override
    public final void run() {
        FragmentBadgesBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        int i = this.height;
        // `height` is halved with integer division. For example, header top 100, height 81 and
        // offset 16 give 100 + 40 + 16 = 156.
        int top = binding.header.getTop() + (i / 2) + this.offset;
        View root = binding.root;
        // The new layout params replace any existing ones on the image, including margins and
        // gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(root.getWidth(), top);
        ImageView imageView = binding.backgroundImage;
        imageView.setLayoutParams(layoutParams);
        BadgesTheme.current.colors.getClass();
        ComponentContext colors = AppComponent.get();
        ArrayList path = BadgesTheme.current.colors.buildPath("background");
        ColorNode.Companion.getClass();
        // the theme's "background" color, falling back to the default background
        Color i2 = ColorNode.ColorNodeCompanion.defaultColors().background.color;
        imageView.setImageTintList(ColorStateList.valueOf(ColorResolver.resolve(colors, path, i2)));
    }
}
