/*
 * Decides from a registry namespace and path whether a block is named like a crafting table,
 * rejecting Visual Workbench's and this mod's own blocks.
 */
package dev.tyty.workbenchwood;

import java.util.Locale;

public final class CraftingNames {

    private CraftingNames() {
    }

    public static boolean matches(String namespace, String path) {
        if (namespace == null || path == null) {
            return false;
        }

        if ("visualworkbench".equals(namespace) || WorkbenchWood.MOD_ID.equals(namespace)) {
            return false;
        }

        // For example, "Oak_Crafting-Table" becomes "oak crafting table" and matches.
        String normalized = path.toLowerCase(Locale.ROOT).replace('_', ' ').replace('-', ' ');

        return normalized.contains("crafting table");
    }
}
