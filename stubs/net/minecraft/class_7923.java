// Stand-in for Minecraft 1.20.1's Registries (intermediary class_7923).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    private static final Map<class_2960, class_1887> ENCHANTMENTS = new HashMap<>();
    public static final class_2378<class_1887> field_41176 = () -> ENCHANTMENTS;
}
