/*
 * Function reference to the four-argument ThemeResources constructor, held as the singleton
 * INSTANCE. invoke delegates to l, which casts its arguments to ColorRepository,
 * TextStyleRepository, LocalizationService and ImageClient, checks each for null in that order,
 * and builds a new ThemeResources.
 */
package app.lorroren;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.color.ColorRepository;
import app.image.ImageClient;
import app.theme.ThemeResources;
import localization.LocalizationService;

import com.allevan.lorroren.textstyle.subsystem.TextStyleRepository;

public final class RepositoryConstructorReference extends FunctionReferenceImpl implements Function4 {
    /**
     * The arity 4, owner class and constructor signature string describe the target for Kotlin
     * reflection; the signature lists the same four parameter types in the same order.
     */
    public static final RepositoryConstructorReference INSTANCE = new RepositoryConstructorReference(4, ThemeResources.class, "<init>", "<init>(Lcom/allevan/lorroren/color/repository/ColorRepository;Lcom/allevan/lorroren/textstyle/subsystem/TextStyleRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/lorroren/imageservice/ImageClient;)V", 0);

    public RepositoryConstructorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return l(obj, obj2, obj3, obj4);
    }

    // the name ModuleFactory calls the constructor reference by
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        // A wrong type in any position fails with ClassCastException before any null check runs.
        ColorRepository colorRepository = (ColorRepository) obj;
        TextStyleRepository textStyleRepository = (TextStyleRepository) obj2;
        LocalizationService localizationService = (LocalizationService) obj3;
        ImageClient imageClient = (ImageClient) obj4;
        Intrinsics.checkNotNullParameter(colorRepository, "p0");
        Intrinsics.checkNotNullParameter(textStyleRepository, "p1");
        Intrinsics.checkNotNullParameter(localizationService, "p2");
        Intrinsics.checkNotNullParameter(imageClient, "p3");
        return new ThemeResources(colorRepository, textStyleRepository, localizationService, imageClient);
    }
}
