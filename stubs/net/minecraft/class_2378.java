// Stand-in for Minecraft 1.20.1's Registry (intermediary class_2378): values by id and ids by value.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    Map<class_2960, T> values();

    default class_2960 method_10221(T value) {
        return values().keySet().stream().filter(id -> values().get(id) == value).findFirst().orElse(null);
    }
}
