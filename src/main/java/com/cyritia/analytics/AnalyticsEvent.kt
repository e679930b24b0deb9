/*
 * Fixed set of analytics events, each carrying the exact name string that SecoAnalyticsImpl sends
 * as the event name. Constants are grouped by feature: link taps, favorites, session, product
 * view, scan failures, solution picks, product proposals, tree filtering and review. Changing a
 * string changes the reported data, while renaming a constant does not.
 */
package com.cyritia.analytics

enum class AnalyticsEvent(val eventName: String) {
    PressedLinkSuggest("pressed_link_suggest"),
    PressedLinkContact("pressed_link_contact"),

    PressedLinkDownload("pressed_link_download"),
    PressedLinkCuttingData("pressed_link_cuttingData"),
    PressedLinkMachineSide("pressed_link_machineSide"),
    PressedLinkSparePart("pressed_link_sparePart"),
    PressedLinkWorkpieceSide("pressed_link_workpieceSide"),
    PressedLinkApplicableProduct("pressed_link_applicableProduct"),

    FavoriteAdd("favorite_add_product"),
    FavoriteRemove("favorite_remove_product"),
    FavoritesCreatedList("favorite_created_list"),
    FavoriteDeletedList("favorite_deleted_list"),
    FavoriteRenamed("favorite_renamed"),
    FavoriteNoteEditedProduct("favorite_note_edited_product"),
    FavoriteNoteEditedList("favorite_note_edited_list"),
    FavoriteNoteDeletedProduct("favorite_note_deleted_product"),
    FavoriteNoteDeletedList("favorite_note_deleted_list"),
    FavoriteExported("favorite_exported"),

    Login("login"),
    Logout("logout"),

    /**
     * Reported as view_item, not under a name derived from the constant.
     */
    ViewProduct("view_item"),

    /**
     * Each scan failure reason is its own event rather than a parameter.
     */
    ScannerUnsupportedType("scan_failed_unsupportedType"),
    ScannerInvalidData("scan_failed_invalidData"),
    ScannerNotInAssortment("scan_failed_notInAssortment"),

    SelectedSolutionGrade("selected_solution_grade"),
    SelectedSolutionChipBreaker("selected_solution_chipbreaker"),
    SelectedSolutionChipBreakerAndGrade("selected_solution_chipbreaker_and_grade"),

    ProposedProductOptimizer("proposed_product_optimizer"),
    ProposedProductComparison("proposed_product_comparison"),

    ProductTreeFilterCount("tree_filter_count"),

    AppReview("app_review")
}
