// Stand-in for Minecraft 1.20.1's Enchantment (intermediary class_1887): fits items whose id path ends
// in its target's suffix. canApplyAtEnchantingTable is the member that Porting Lib adds.
package net.minecraft;

public class class_1887 {
    private final String target;

    public class_1887(String target) {
        this.target = target;
    }

    public boolean method_8192(class_1799 stack) {
        return stack.item.id().path().endsWith(target);
    }

    public boolean canApplyAtEnchantingTable(class_1799 stack) {
        return stack.item.id().path().endsWith(target);
    }
}
