/*
 * Holds the DAGGERS key, built from namespace backstabbing_dagger_compat and path daggers, plus a
 * null-tolerant check that a stack matches it, which the mixins use to widen enchantment rules.
 */
package dev.pota.backstabbingcompat;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class BackstabbingDaggerTags
{
    public static final class_6862 DAGGERS =
            class_6862.method_40092(class_7924.field_41197, new class_2960("backstabbing_dagger_compat", "daggers"));

    private BackstabbingDaggerTags()
    {
    }

    public static boolean isCompatibleDagger(class_1799 stack)
    {
        return stack != null && stack.method_31573(DAGGERS);
    }
}
