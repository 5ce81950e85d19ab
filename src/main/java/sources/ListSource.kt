package sources

/** Where a generic list's texts come from (its view model keeps it for the screen). */
typealias ListSource = localization.LocalizationService
