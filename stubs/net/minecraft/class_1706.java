// Stand-in for Minecraft 1.20.1's AnvilScreenHandler (intermediary class_1706): a stack, a book of one
// enchantment, and the output.
package net.minecraft;

public class class_1706 {
    public class_1799 left;
    public class_1799 right;
    public class_1799 output;

    public void method_24928() {
        class_1887 enchantment = right.enchantments.get(0);
        output = enchantment.method_8192(left) ? new class_1799(left.item) : null;
        if (output != null) {
            output.enchantments.add(enchantment);
        }
    }
}
