/*
 * Bundles four no-argument lambdas into one Function0, choosing the body by caseIndex and casting
 * receiver to the type that body needs. Case 0 inflates activity_main and wraps it in a
 * ConstraintLayoutBinding. Case 1 goes through a ProjectSwitchingFragment to onBackPressed and
 * returns Unit. Case 2 returns the value of a ColorScheme.Foreground.Holder, and any other index
 * goes to MainActionCardView.createLazyValue. The receiver must match its index, or the cast
 * throws ClassCastException.
 */
package app.dorlalor.main;

import app.ui.viewbinding.ConstraintLayoutBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cards.MainActionCardView;

import com.allevan.lorroren.R;
import com.allevan.lorroren.color.ColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.norritia.ProjectSwitchingFragment;

public final class ActivityBindingLambda implements Function0 {
    /**
     * Selects the body that invoke runs; any value other than 0, 1 or 2 falls to the default
     * branch.
     */
    public final int caseIndex;
    public final Object receiver;

    public ActivityBindingLambda(Object obj, int i) {
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        Object obj = this.receiver;
        switch (this.caseIndex) {
            case 0:
                KibaMainActivity kibaMainActivity = (KibaMainActivity) obj;
                Intrinsics.checkNotNullParameter(kibaMainActivity, "this$0");
                // Inflated with a null parent and attachToRoot false, so the new root is not added
                // to any view hierarchy here.
                View inflate = kibaMainActivity.getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
                // Starts as the first required id, so a null result for the background image
                // leaves this id for the error message; each deeper failing check overwrites it
                // with its own id.
                int i = R.id.backgroundImageView;
                ImageView imageView = (ImageView) B0.G_2.y(inflate, R.id.backgroundImageView);
                if (imageView != null) {
                    // The two guidelines and the progress bar are only checked for presence; the
                    // binding keeps just the root layout and the background image.
                    if (((Guideline) B0.G_2.y(inflate, R.id.firstGuideline)) != null) {
                        if (((ProgressBar) B0.G_2.y(inflate, R.id.launchProgress)) != null) {
                            if (((Guideline) B0.G_2.y(inflate, R.id.secondGuideline)) != null) {
                                invoke = new ConstraintLayoutBinding((ConstraintLayout) inflate, imageView);
                                break;
                            } else {
                                i = R.id.secondGuideline;
                            }
                        } else {
                            i = R.id.launchProgress;
                        }
                    } else {
                        i = R.id.firstGuideline;
                    }
                }
                // Reached only when one of the four checks gave null. For example, if
                // launchProgress is absent, i holds R.id.launchProgress and the message ends with
                // that resource's full name.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                ((ProjectSwitchingFragment) obj).f0().onBackPressed();
                invoke = Unit.INSTANCE;
                break;
            case 2:
                ColorScheme.Foreground.Holder holder = (ColorScheme.Foreground.Holder) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                invoke = holder.value;
                break;
            default:
                invoke = MainActionCardView.createLazyValue((MainActionCardView) obj);
                break;
        }
        return invoke;
    }
}
