/*
 * Bundles four drawing services into one holder, so a themed screen receives them as a single
 * dependency. The fields are final and set once, and the holder adds no behaviour of its own.
 */
package app.theme;

import app.color.ColorRepository;
import app.image.ImageClient;

import com.allevan.lorroren.textstyle.subsystem.TextStyleRepository;

import localization.LocalizationService;

/**
 * The services a themed screen draws with: its colours, its text styles, its translations and its
 * images. LorroRenModule builds one per lookup (ModuleFactory, in the constructor's order).
 */
public final class ThemeResources {
    public final ColorRepository colorRepository;
    public final TextStyleRepository textStyleRepository;
    public final LocalizationService localizationService;
    public final ImageClient imageClient;

    /**
     * Arguments are stored as given without null checks, so a null service is accepted here and
     * fails only when a screen uses it.
     */
    public ThemeResources(ColorRepository colorRepository, TextStyleRepository textStyleRepository, LocalizationService localizationService, ImageClient imageClient) {
        this.colorRepository = colorRepository;
        this.textStyleRepository = textStyleRepository;
        this.localizationService = localizationService;
        this.imageClient = imageClient;
    }
}
