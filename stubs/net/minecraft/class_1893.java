// Stand-in for Minecraft 1.20.1's Enchantments (intermediary class_1893): Looting and Sharpness.
package net.minecraft;

public final class class_1893 {
    public static final class_1887 field_9110 = new class_1887("_sword");
    public static final class_1887 field_9118 = new class_1887("_sword");

    static {
        class_7923.field_41176.values().put(new class_2960("minecraft", "looting"), field_9110);
        class_7923.field_41176.values().put(new class_2960("minecraft", "sharpness"), field_9118);
    }
}
