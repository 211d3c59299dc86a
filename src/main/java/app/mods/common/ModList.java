package app.mods.common;

import app.core.helpers.ModItem;

import java.util.ArrayList;
import java.util.List;

/** The mods loaded by the mod list screen, read by the mod screen through their index. */
public class ModList {
    /**
     * Static and replaceable. Indexes passed to the mod screen point into whatever list is here at
     * that time.
     */
    public static List<ModItem> mods = new ArrayList<>();
}
