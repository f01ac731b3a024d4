// Stand-in for Farmer's Delight's enchantment registry: Backstabbing, as farmersdelight:backstabbing.
package vectorwing.farmersdelight.common.registry;

import java.util.function.Supplier;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import vectorwing.farmersdelight.common.item.enchantment.BackstabbingEnchantment;

/**
 * One shared instance, registered on class load, returned by every supplier call.
 */
public final class ModEnchantments {
    private static final class_1887 BACKSTABBING_ENCHANTMENT = new BackstabbingEnchantment();
    public static final Supplier<class_1887> BACKSTABBING = () -> BACKSTABBING_ENCHANTMENT;

    static {
        class_7923.field_41176.values().put(new class_2960("farmersdelight", "backstabbing"), BACKSTABBING_ENCHANTMENT);
    }
}
