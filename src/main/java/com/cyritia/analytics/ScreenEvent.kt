/*
 * Screen identifiers whose screenName strings become the screen name parameter of the screen view
 * events logged by SecoAnalyticsImpl. Several screens have a Login variant that is reported under
 * its own name.
 */
package com.cyritia.analytics

enum class ScreenEvent(val screenName: String) {
    Onboarding("onboarding_guide"),
    OnboardingLogin("onboarding_login"),
    Find("find"),
    Scan("scan"),
    Search("search"),
    Utilities("utilities"),
    Settings("settings"),
    Development("development"),
    SettingsLogin("settings_login"),
    Favorites("favorites"),
    FavoritesLogin("favorites_login"),
    Product("product"),
    ProductLogin("product_login"),
    Welcome("welcome"),
    TermsOfUse("terms_of_use"),
    Market("market"),
    SelectMarketList("select_market_list"),
    Offline("offline"),
    Webview("webview"),

    /**
     * Constant names and strings differ here: material groups are reported as material_categories.
     */
    MaterialGroupsSelect("material_categories"),
    MaterialGroupsSearch("material_categories_search"),
    AddNote("add_note"),

    /**
     * Each calculator family has a _root entry beside its sub-calculators, so the root and each
     * sub-calculator are reported as distinct screens.
     */
    CalculatorRoot("calculator_root"),
    CalculatorMilling("calculator_milling_root"),
    CalculatorMillingShoulder("calculator_milling_shoulder"),
    CalculatorMillingDisc("calculator_milling_disc"),
    CalculatorMillingFace("calculator_milling_face"),
    CalculatorThreading("calculator_threading_root"),
    CalculatorThreadingTurning("calculator_threading_turning"),
    CalculatorThreadingMilling("calculator_threading_milling"),
    CalculatorHolemaking("calculator_holemaking_root"),
    CalculatorHolemakingInsertDrills("calculator_holemaking_insertDrills"),
    CalculatorHolemakingSolidCarbide("calculator_holemaking_solidCarbide"),
    CalculatorTurning("calculator_turning_root"),
    CalculatorTurningGrooving("calculator_turning_grooving"),
    CalculatorTurningTolerance("calculator_turning_tolerance"),
    CalculatorTurningGeneral("calculator_turning_general"),
    CalculatorFormula("calculator_formula"),

    Compare("compare_root"),
    CompareResult("compare_result"),
    CompareAbout("compare_about"),

    /**
     * The optimizer strings do not follow the constant names: ProductArea is reported as
     * optimizer_root and Failure as optimizer_challenge.
     */
    OptimizerProductArea("optimizer_root"),
    OptimizerFailure("optimizer_challenge"),
    OptimizerResult("optimizer_result"),
    OptimizerLogin("optimizer_login")
}
