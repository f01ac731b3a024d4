/*
 * Mirrors the dagger tag helper for LOOTING_WEAPONS, built from namespace
 * weapon_enchantment_compat and path looting_weapons; a null stack yields false before
 * method_31573 is called.
 */
package dev.pota.weaponenchantcompat;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class LootingWeaponTags
{
    public static final class_6862 LOOTING_WEAPONS =
            class_6862.method_40092(class_7924.field_41197, new class_2960("weapon_enchantment_compat", "looting_weapons"));

    private LootingWeaponTags()
    {
    }

    public static boolean isCompatibleWeapon(class_1799 stack)
    {
        return stack != null && stack.method_31573(LOOTING_WEAPONS);
    }
}
