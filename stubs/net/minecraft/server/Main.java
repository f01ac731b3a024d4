// Stand-in for the Minecraft 1.20.1 server: loads a data pack's item tags, then prints what /enchant, the
// anvil and the enchanting table answer. Run as <data pack folder> <item id> <enchantment id> [...].
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.*;

import vectorwing.farmersdelight.common.registry.ModEnchantments;

public final class Main {
    private static final Pattern TAG = Pattern.compile("([^/]+)/tags/items/(.+)\\.json");

    public static void main(String[] args) throws IOException {
        Map<class_2960, class_1792> items = new HashMap<>();
        Function<String, class_1792> item = id -> items.computeIfAbsent(id(id), key -> new class_1792(key, new HashSet<>()));
        // Registers the enchantments, as the game's bootstrap does.
        List.of(class_1893.field_9110, ModEnchantments.BACKSTABBING.get());
        Path data = Path.of(args[0], "data");
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Matcher tag = TAG.matcher(data.relativize(file).toString());
                if (tag.matches()) {
                    try (Reader reader = Files.newBufferedReader(file)) {
                        for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) {
                            // Each entry is taken as a plain item id. Unlike Minecraft, a
                            // #-prefixed entry is not resolved as a nested tag, and the file's
                            // replace field is ignored.
                            item.apply(value.getAsString()).tags().add(new class_2960(tag.group(1), tag.group(2)));
                        }
                    }
                }
            }
        }
        for (int i = 1; i + 1 < args.length; i += 2) {
            class_1887 enchantment = class_7923.field_41176.values().get(id(args[i + 1]));
            if (enchantment == null) {
                System.out.println(args[i + 1] + ": unknown enchantment");
                continue;
            }
            class_1799 stack = new class_1799(item.apply(args[i]));
            class_1706 anvil = new class_1706();
            anvil.left = stack;
            anvil.right = new class_1799(item.apply("minecraft:enchanted_book"));
            anvil.right.enchantments.add(enchantment);
            anvil.method_24928();
            System.out.println(args[i] + " " + args[i + 1] + " enchant=" + enchantment.method_8192(stack) + " anvil="
                    + (anvil.output != null) + " table=" + enchantment.canApplyAtEnchantingTable(stack));
        }
    }

    private static class_2960 id(String id) {
        int colon = id.indexOf(':');
        return new class_2960(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }
}
