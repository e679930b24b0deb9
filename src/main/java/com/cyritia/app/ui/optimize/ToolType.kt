/*
 * The six tool categories that getType parses and the resource mappings switch on.
 */
package com.cyritia.app.ui.optimize

enum class ToolType {
    TURNING,
    MILLING,
    HOLE_MAKING,
    PCBN,
    PCD,
    CERAMICS
}
