// Stand-in for Minecraft 1.20.1's Item (intermediary class_1792): its id and the item tags a data pack gave it.
package net.minecraft;

import java.util.Set;

public record class_1792(class_2960 id, Set<class_2960> tags) {
}
