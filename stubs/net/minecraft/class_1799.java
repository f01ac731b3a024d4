// Stand-in for Minecraft 1.20.1's ItemStack (intermediary class_1799): an item and its enchantments.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1799 {
    public final class_1792 item;
    public final List<class_1887> enchantments = new ArrayList<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return item.tags().contains(tag.id());
    }
}
