// Stand-in for Farmer's Delight's Backstabbing enchantment: fits items whose id path ends in _knife.
package vectorwing.farmersdelight.common.item.enchantment;

import net.minecraft.class_1799;
import net.minecraft.class_1887;

public class BackstabbingEnchantment extends class_1887 {
    public BackstabbingEnchantment() {
        super("_knife");
    }

    @Override
    public boolean canApplyAtEnchantingTable(class_1799 stack) {
        return super.canApplyAtEnchantingTable(stack);
    }
}
