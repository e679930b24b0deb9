/*
 * Turns the injected material-group list and translation table into MaterialGroup objects for the
 * group details screen. createMaterialGroupList goes through each parsed group and reads its named
 * parameters. For EN_US it takes the description texts straight from the parameter values. For any
 * other language it looks them up in the translation table through getTranslatedLabel, matching on
 * translation id and the culture tag of the current locale. getLabel and getTranslatedLabel return
 * null when a key or translation is missing, and the mapping turns some of those nulls into
 * defaults.
 */
package com.cyritia.app.ui.materialgroups.groupdetails

import com.cyritia.app.common.utils.SupportedLanguage
import com.cyritia.app.common.utils.getSupportedLanguageTag
import com.cyritia.app.network.dagger.MaterialGroupJson
import com.cyritia.app.network.dagger.MaterialGroupListJson
import com.cyritia.app.network.dagger.MaterialGroupTranslationsJson
import com.cyritia.app.ui.materialgroups.MaterialGroup
import java.util.Locale
import javax.inject.Inject

/**
 * Parser used for parsing the json containing all information from the
 * material groups.
 */
class MaterialGroupsParser @Inject constructor(
    private val parsedJsonSmgs: MaterialGroupListJson,
    private val translations: MaterialGroupTranslationsJson
) {

    /**
     * Maps the parsed json to a list of MaterialGroups
     */
    fun createMaterialGroupList(): List<MaterialGroup> {
        val smgs = parsedJsonSmgs.smgs
        // One MaterialGroup is produced per parsed entry, in the same order, so an empty smgs
        // gives an empty list.
        return smgs.map { materialGroup ->

            val language = Locale.getDefault().getSupportedLanguageTag()
            // The default locale is read again for every group. Any supported language other than
            // EN_US takes its text only from the translation table, so a missing translation
            // leaves the description null instead of falling back to the parameter value.
            val description = if (language != SupportedLanguage.EN_US) {
                getTranslatedLabel(
                    materialGroup = materialGroup,
                    "ISO_description",
                    language
                )
            } else {
                getLabel(materialGroup, "ISO_description")
            }

            // Same language choice as for the description; a null short description becomes "-"
            // further down.
            val shortDescription = if (language != SupportedLanguage.EN_US) {
                getTranslatedLabel(
                    materialGroup = materialGroup,
                    "Short_descr",
                    language
                )
            } else {
                getLabel(materialGroup, "Short_descr")
            }

            // ISO_material and Rm_nom must be present, or the !! throws NullPointerException.
            // Rm_nom must also be an integer string, or toInt throws NumberFormatException.
            val groupId = materialGroup.parameters.firstOrNull { it.name == "ISO_material" }!!.value
            val rm = materialGroup.parameters.firstOrNull { it.name == "Rm_nom" }!!.value.toInt()

            // The other parameters are optional: a missing HRC or imperial Rm entry becomes null
            // inside its wrapper. The CalibType match is exact and case-sensitive, so "rm" or no
            // CalibType at all gives CalibrationType.None.
            MaterialGroup(
                groupId = MaterialGroup.GroupId(groupId),
                isoDescription = description,
                name = materialGroup.name,
                shortDescr = shortDescription ?: "-",
                refMaterial = MaterialGroup.RefMaterial(
                    materialGroup.parameters.firstOrNull { it.name == "RefMtrl" }?.value
                ),
                refMaterialNafta = MaterialGroup.RefMaterial(
                    materialGroup.parameters.firstOrNull { it.name == "RefMtrl_Nafta" }?.value
                ),
                rm = MaterialGroup.RmValue(rm),
                sortOrder = materialGroup.sortOrder,
                hrc = MaterialGroup.HrcValue(
                    min = materialGroup.parameters.firstOrNull { it.name == "HRC_Calib_min" }?.value?.toInt(),
                    max = materialGroup.parameters.firstOrNull { it.name == "HRC_Calib_max" }?.value?.toInt(),
                    nom = materialGroup.parameters.firstOrNull { it.name == "HRC_nom" }?.value?.toInt()
                ),
                calibrationType = when (materialGroup.parameters.firstOrNull { it.name == "CalibType" }?.value) {
                    "Rm" -> MaterialGroup.CalibrationType.Rm
                    "HRC" -> MaterialGroup.CalibrationType.HRC
                    else -> MaterialGroup.CalibrationType.None
                },
                rmImperial = MaterialGroup.RmValue(
                    materialGroup.parameters.firstOrNull { it.name == "Rm_nom_Imperial" }?.value?.toInt()
                )
            )

        }
    }

    /**
     * Takes the translation id stored on the parameter named key and upper-cases it with the
     * default locale. It returns the text of the first translation whose id and cultureId both
     * match, or null if none does. Each call scans the whole translation list.
     */
    private fun getTranslatedLabel(
        materialGroup: MaterialGroupJson,
        key: String,
        language: SupportedLanguage
    ): String? {
        val translationId = materialGroup.parameters.firstOrNull { it.name == key }?.translationId
        return translations.translations.asSequence()
            .firstOrNull { it.translationId == translationId?.uppercase(Locale.getDefault()) && it.cultureId == language.languageTag }
            ?.text
    }

    /**
     * Returns the raw value of the first parameter named key, or null when the group has no such
     * parameter.
     */
    private fun getLabel(materialGroup: MaterialGroupJson, key: String): String? {
        return materialGroup.parameters.firstOrNull { it.name == key }?.value
    }
}
