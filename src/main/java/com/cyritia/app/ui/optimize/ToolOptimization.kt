/*
 * Maps parsed tool-failure data to Android resources for display. ToolOptimization holds one tool
 * type with its failures. getStringRes gives a label string resource for each FailureMode and
 * ToolType. getCategoryIconRes picks an illustration and photo drawable pair from both the tool
 * type and the failure mode. The label mappings have no else branch and so list every value, while
 * the icon mapping covers only some modes per tool and otherwise falls back to ic_offline for both
 * drawables.
 */
package com.cyritia.app.ui.optimize

import com.cyritia.app.R

/**
 * OptimizationCsvParser builds one of these per distinct tool-type column value, with failures in
 * the order their mode text first appears in that tool's rows.
 */
data class ToolOptimization(
        val type: ToolType,
        val failures: List<Failure>
)

/**
 * The when has no else branch, so it must cover every FailureMode, and a new value will not
 * compile until it gets a branch here. Its 21 branches match the 21 texts accepted by
 * OptimizationCsvParser.getFailureMode.
 */
fun FailureMode.getStringRes() = when (this) {
    FailureMode.BUILT_UP_EDGE -> R.string.tool_optimizer_failure_built_up_edge
    FailureMode.CHEMICAL_WEAR -> R.string.tool_optimizer_failure_chemical_wear
    FailureMode.CHIP_HAMMERING -> R.string.tool_optimizer_failure_chip_hammering
    FailureMode.CHIP_JAMMING_DESPITE_SHORT_CHIPS -> R.string.tool_optimizer_failure_chip_jamming_despite_short_chips
    FailureMode.CHIP_JAMMING_DUE_TO_LONG_CHIPS -> R.string.tool_optimizer_failure_chip_jamming_due_to_long_chips
    FailureMode.CRATER_WEAR -> R.string.tool_optimizer_failure_crater_wear
    FailureMode.EDGE_BREAKAGE -> R.string.tool_optimizer_failure_edge_breakage
    FailureMode.EDGE_CHIPPING -> R.string.tool_optimizer_failure_edge_chipping
    FailureMode.EDGE_FLAKING -> R.string.tool_optimizer_failure_edge_flaking
    FailureMode.EDGE_FLAKING_CONTINUOUS_CUT -> R.string.tool_optimizer_failure_edge_flaking_continuous_cut
    FailureMode.EDGE_FLAKING_INTERRUPTED_CUT -> R.string.tool_optimizer_failure_edge_flaking_interrupted_cut
    FailureMode.EDGE_FLAKING_MILLING -> R.string.tool_optimizer_failure_edge_flaking_milling
    FailureMode.GRAPHITIZATION -> R.string.tool_optimizer_failure_graphitization
    FailureMode.HARD_CHIP_CONTROL -> R.string.tool_optimizer_failure_hard_chip_control
    FailureMode.NOTCH_WEAR -> R.string.tool_optimizer_failure_notch_wear
    FailureMode.PLASTIC_DEFORMATION -> R.string.tool_optimizer_failure_plastic_deformation
    FailureMode.POOR_CHIP_CONTROL -> R.string.tool_optimizer_failure_poor_chip_control
    FailureMode.POOR_SURFACE_FINISH -> R.string.tool_optimizer_failure_poor_surface_finish
    FailureMode.RAPID_FLANK_WEAR -> R.string.tool_optimizer_failure_rapid_flank_wear
    FailureMode.THERMAL_CRACKING -> R.string.tool_optimizer_failure_thermal_cracking
    FailureMode.VIBRATIONS -> R.string.tool_optimizer_failure_vibrations
}

/**
 * This when is exhaustive over the six ToolType values, so a new ToolType will not compile until
 * it has a branch here and in getCategoryIconRes. The parser's getType ends in an else branch, so
 * it needs its new text added separately.
 */
fun ToolType.getStringRes() = when (this) {
    ToolType.MILLING -> R.string.tool_optimizer_title_milling
    ToolType.TURNING -> R.string.tool_optimizer_title_turning
    ToolType.HOLE_MAKING -> R.string.tool_optimizer_title_hole_making
    ToolType.PCBN -> R.string.tool_optimizer_title_pcbn
    ToolType.PCD -> R.string.tool_optimizer_title_pcb
    ToolType.CERAMICS -> R.string.tool_optimizer_title_ceramics
}

/**
 * The outer when switches on the toolType argument and is exhaustive. Each inner when switches on
 * the receiver and ends in an else fallback. So EDGE_CHIPPING gives the turning illustration under
 * TURNING and the PCD one under PCD, while CRATER_WEAR under TURNING gets ic_offline.
 * RAPID_FLANK_WEAR and EDGE_CHIPPING are the only modes with a branch in all six tool types.
 */
fun FailureMode.getCategoryIconRes(toolType: ToolType): FailureIconsRes = when (toolType) {
    // Turning has its own branches for nine modes. Its photos for BUILT_UP_EDGE, CHIP_HAMMERING,
    // EDGE_CHIPPING, PLASTIC_DEFORMATION, POOR_CHIP_CONTROL and RAPID_FLANK_WEAR are the same
    // resources the HOLE_MAKING branch uses.
    ToolType.TURNING -> when (this) {
        FailureMode.BUILT_UP_EDGE -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_turning_built_up_edge,
                photoRes = R.drawable.photo_turning_holemaking_built_up_edge
            )
        }
        FailureMode.CHIP_HAMMERING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_turning_chiphammering,
                photoRes = R.drawable.photo_turning_holemaking_chip_hammering
            )
        }
        FailureMode.EDGE_CHIPPING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_turning_edgechipping,
                photoRes = R.drawable.photo_turning_holemaking_edge_chipping
            )
        }
        FailureMode.HARD_CHIP_CONTROL -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_turning_hard_chip_control,
                photoRes = R.drawable.photo_turning_hard_chip_control
            )
        }
        FailureMode.PLASTIC_DEFORMATION -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_turning_plasticdeformation,
                photoRes = R.drawable.photo_turning_holemaking_plastic_deformation
            )
        }
        FailureMode.POOR_CHIP_CONTROL -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_turning_poorchipcontrol,
                photoRes = R.drawable.photo_turning_holemaking_poor_chip_control
            )
        }
        FailureMode.RAPID_FLANK_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_turning_heavy_flank_wear,
                photoRes = R.drawable.photo_turning_holemaking_rapidflankwear
            )
        }
        // VIBRATIONS uses the same ic_illustration_vibrations icon under turning, milling and hole
        // making; only the photo is chosen per tool.
        FailureMode.VIBRATIONS -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_vibrations,
                photoRes = R.drawable.photo_turning_vibrations
                )
        }
        // POOR_SURFACE_FINISH likewise shares ic_illustration_poorfinish across turning, milling
        // and hole making.
        FailureMode.POOR_SURFACE_FINISH -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_poorfinish,
                photoRes = R.drawable.photo_turning_rough_surface
            )
        }
        else -> {
            // This fallback serves the twelve modes without a turning branch, such as CRATER_WEAR
            // or NOTCH_WEAR. Icon and photo both point to ic_offline, so callers get a drawable id
            // rather than an exception.
            FailureIconsRes(
                iconRes = R.drawable.ic_offline,
                photoRes = R.drawable.ic_offline
            )
        }
    }
    // Milling covers seven modes and is the only tool type with a THERMAL_CRACKING branch.
    ToolType.MILLING -> when (this) {
        FailureMode.BUILT_UP_EDGE -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_milling_builtupedge,
                photoRes = R.drawable.photo_milling_built_up_edge
            )
        }
        FailureMode.EDGE_CHIPPING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_milling_edgechipping,
                photoRes = R.drawable.photo_milling_edge_chipping
            )
        }
        FailureMode.RAPID_FLANK_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_milling_rapidflankwear,
                photoRes = R.drawable.photo_milling_flank_wear
            )
        }
        FailureMode.VIBRATIONS -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_vibrations,
                photoRes = R.drawable.photo_holemaking_vibrations
                )
        }
        FailureMode.NOTCH_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_milling_notchwear,
                photoRes = R.drawable.photo_milling_notch_wear
            )
        }
        FailureMode.THERMAL_CRACKING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_milling_thermalcracking,
                photoRes = R.drawable.photo_milling_thermal_cracking
            )
        }
        FailureMode.POOR_SURFACE_FINISH -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_poorfinish,
                photoRes = R.drawable.photo_holemaking_poor_surface
            )
        }
        else -> {
            // The fourteen modes without a milling branch land here, for example
            // HARD_CHIP_CONTROL.
            FailureIconsRes(
                iconRes = R.drawable.ic_offline,
                photoRes = R.drawable.ic_offline
            )
        }
    }
    // Hole making has the most branches, ten. It is the only tool type with drawables for the two
    // chip-jamming modes.
    ToolType.HOLE_MAKING -> when (this) {
        FailureMode.EDGE_CHIPPING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_chipping,
                photoRes = R.drawable.photo_turning_holemaking_edge_chipping
            )
        }
        FailureMode.PLASTIC_DEFORMATION -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_plasticdeformation,
                photoRes = R.drawable.photo_turning_holemaking_plastic_deformation
            )
        }
        FailureMode.POOR_CHIP_CONTROL -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_poorchipcontrol,
                photoRes = R.drawable.photo_turning_holemaking_poor_chip_control
            )
        }
        FailureMode.RAPID_FLANK_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_flankwear,
                photoRes = R.drawable.photo_turning_holemaking_rapidflankwear
            )
        }
        FailureMode.VIBRATIONS -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_vibrations,
                photoRes = R.drawable.photo_holemaking_vibrations
                )
        }
        FailureMode.CHIP_JAMMING_DUE_TO_LONG_CHIPS -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_chipjamminglong,
                photoRes = R.drawable.photo_holemaking_chip_jamming_long_chip
            )
        }
        FailureMode.CHIP_JAMMING_DESPITE_SHORT_CHIPS -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_chipjammingshort,
                photoRes = R.drawable.photo_holemaking_chip_jamming_short_chip
            )
        }
        FailureMode.POOR_SURFACE_FINISH -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_poorfinish,
                photoRes = R.drawable.photo_holemaking_poor_surface
            )
        }
        FailureMode.BUILT_UP_EDGE -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_built_up_edge,
                photoRes = R.drawable.photo_turning_holemaking_built_up_edge
            )
        }
        FailureMode.CHIP_HAMMERING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_holemaking_chiphammering,
                photoRes = R.drawable.photo_turning_holemaking_chip_hammering
            )
        }
        else -> {
            // The eleven modes without a hole-making branch reach this fallback, for example
            // NOTCH_WEAR.
            FailureIconsRes(
                iconRes = R.drawable.ic_offline,
                photoRes = R.drawable.ic_offline
            )
        }
    }
    // PCBN covers nine modes, including the three edge-flaking variants with a suffix but not
    // plain EDGE_FLAKING. It holds the only branches for CRATER_WEAR and CHEMICAL_WEAR.
    ToolType.PCBN -> when (this) {
        FailureMode.EDGE_CHIPPING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_edge_chipping,
                photoRes = R.drawable.photo_pcbn_edge_chipping
            )
        }
        FailureMode.CRATER_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_crater_wear,
                photoRes = R.drawable.photo_pcbn_crater_wear
            )
        }
        FailureMode.CHEMICAL_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_chemical_wear,
                photoRes = R.drawable.photo_pcbn_chemical_wear
            )
        }
        FailureMode.EDGE_FLAKING_CONTINUOUS_CUT -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_edge_flaking_continuous_cut,
                photoRes = R.drawable.photo_pcbn_edge_flaking_continous_cut
            )
        }
        FailureMode.EDGE_FLAKING_MILLING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_edge_flaking_interupted_cut,
                photoRes = R.drawable.photo_pcbn_edge_flaking_milling
            )
        }
        FailureMode.EDGE_BREAKAGE -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_edge_breakage,
                photoRes = R.drawable.photo_pcbn_edge_breakage
            )
        }
        FailureMode.EDGE_FLAKING_INTERRUPTED_CUT -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_edge_flaking_interupted_cut,
                photoRes = R.drawable.photo_pcbn_edge_flaking_interupted_cut
            )
        }
        FailureMode.NOTCH_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_notch_wear,
                photoRes = R.drawable.photo_pcbn_notch_wear
            )
        }
        FailureMode.RAPID_FLANK_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcbn_rapid_flank_wear,
                photoRes = R.drawable.photo_pcbn_rapid_flank_wear
            )
        }
        else -> {
            // Twelve modes fall back here, for example BUILT_UP_EDGE.
            FailureIconsRes(
                iconRes = R.drawable.ic_offline,
                photoRes = R.drawable.ic_offline
            )
        }
    }
    // PCD covers six modes and is the only tool type with a GRAPHITIZATION branch.
    ToolType.PCD -> when (this) {
        FailureMode.BUILT_UP_EDGE -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcd_built_up_edge,
                photoRes = R.drawable.photo_pcd_built_up_edge
            )
        }
        FailureMode.EDGE_BREAKAGE -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcd_edge_breakage,
                photoRes = R.drawable.photo_pcd_edge_breakage
            )
        }
        FailureMode.EDGE_CHIPPING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcd_edge_chipping,
                photoRes = R.drawable.photo_pcd_edge_chipping
            )
        }
        FailureMode.EDGE_FLAKING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcd_edge_flaking,
                photoRes = R.drawable.photo_pcd_edge_flaking
            )
        }
        FailureMode.GRAPHITIZATION -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcd_graphitization,
                photoRes = R.drawable.photo_pcd_graphitization
            )
        }
        FailureMode.RAPID_FLANK_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_pcd_rapid_flank_wear,
                photoRes = R.drawable.photo_pcd_rapid_flank_wear
            )
        }
        else -> {
            // The fifteen modes without a PCD branch fall back here, for example NOTCH_WEAR.
            FailureIconsRes(
                iconRes = R.drawable.ic_offline,
                photoRes = R.drawable.ic_offline
            )
        }
    }
    // Ceramics has the fewest branches, five: EDGE_BREAKAGE, EDGE_CHIPPING, EDGE_FLAKING,
    // NOTCH_WEAR and RAPID_FLANK_WEAR.
    ToolType.CERAMICS -> when (this) {
        FailureMode.EDGE_BREAKAGE -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_ceramics_edge_breakage,
                photoRes = R.drawable.photo_ceramics_edge_breakage
            )
        }
        FailureMode.EDGE_CHIPPING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_ceramics_edge_chipping,
                photoRes = R.drawable.photo_ceramics_edge_chipping
            )
        }
        FailureMode.EDGE_FLAKING -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_ceramics_edge_flaking,
                photoRes = R.drawable.photo_ceramics_edge_flaking
            )
        }
        FailureMode.NOTCH_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_ceramics_notch_wear,
                photoRes = R.drawable.photo_ceramics_notch_wear
            )
        }
        FailureMode.RAPID_FLANK_WEAR -> {
            FailureIconsRes(
                iconRes = R.drawable.ic_illustration_ceramics_rapid_flank_wear,
                photoRes = R.drawable.photo_ceramics_rapid_flank_wear
            )
        }
        else -> {
            // Sixteen modes fall back here, including BUILT_UP_EDGE and VIBRATIONS.
            FailureIconsRes(
                iconRes = R.drawable.ic_offline,
                photoRes = R.drawable.ic_offline
            )
        }
    }
}
