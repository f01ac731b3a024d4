/*
 * Decides whether an item stack may take an enchantment by testing the stack against an item tag
 * named after the enchantment's registry id, under this mod's namespace. shouldAllow looks up the
 * id, turns it into a tag path with tagPathFor, and reuses one cached tag key per path.
 */
package dev.pota.weaponenchantcompat;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class EnchantmentEligibilityTags {
    private static final String NAMESPACE = "weapon_enchantment_compat";
    private static final String PREFIX = "enchantments/";

    /**
     * Tag keys keyed by path; computeIfAbsent builds each key on first use, and the concurrent map
     * lets callers on different threads share the cache.
     */
    private static final ConcurrentMap<String, class_6862<class_1792>> TAGS = new ConcurrentHashMap<>();

    private EnchantmentEligibilityTags() {
    }

    public static boolean shouldAllow(class_1799 stack, class_1887 enchantment) {
        // Any missing input or registry means no extra permission, so the caller's original answer
        // stands.
        if (stack == null || enchantment == null || class_7923.field_41176 == null) {
            return false;
        }
        class_2960 id = class_7923.field_41176.method_10221(enchantment);
        if (id == null) {
            return false;
        }
        String path = tagPathFor(id.toString());
        if (path == null) {
            return false;
        }
        return stack.method_31573(TAGS.computeIfAbsent(path, value -> class_6862.method_40092(class_7924.field_41197, new class_2960(NAMESPACE, value))));
    }

    // Maps "namespace:path" to "enchantments/namespace/path"; returns null for malformed ids.
    public static String tagPathFor(String id) {
        if (id == null) {
            return null;
        }
        int colonIndex = id.indexOf(':');
        // Rejects ids with no colon, an empty namespace (":x"), an empty path ("a:") or a second
        // colon; "minecraft:sharpness" becomes "enchantments/minecraft/sharpness".
        if (colonIndex <= 0 || colonIndex == id.length() - 1 || id.indexOf(':', colonIndex + 1) >= 0) {
            return null;
        }
        return PREFIX + id.substring(0, colonIndex) + "/" + id.substring(colonIndex + 1);
    }
}
