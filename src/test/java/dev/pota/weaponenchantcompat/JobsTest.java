package dev.pota.weaponenchantcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import net.fabricmc.loader.Loader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JobsTest {
    @TempDir
    static Path pack;

    @BeforeAll
    static void writeDataPack() throws Exception {
        // Each pair is a tag path under data/ and the one vanilla item it lists. For example, the
        // first pair becomes data/weapon_enchantment_compat/tags/items/looting_weapons.json
        // listing minecraft:stick, which Main reads as the tag
        // weapon_enchantment_compat:looting_weapons.
        String[][] tags = {{"weapon_enchantment_compat/tags/items/looting_weapons", "stick"},
                {"weapon_enchantment_compat/tags/items/enchantments/minecraft/sharpness", "blaze_rod"},
                {"backstabbing_dagger_compat/tags/items/daggers", "shears"}};
        for (String[] tag : tags) {
            Path file = pack.resolve("data/" + tag[0] + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, "{\"values\": [\"minecraft:" + tag[1] + "\"]}");
        }
    }

    // Answers for a tagged, then an untagged item.
    private static String answers(String question, String enchantment, String tagged, String untagged) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped out only for this run, and the finally block puts it back even if
        // Main throws.
        System.setOut(new PrintStream(printed));
        try {
            // After the pack folder come item and enchantment pairs, so Main prints one line per
            // pair in this order: the tagged item first.
            Loader.main(new String[] {pack.toString(), tagged, enchantment, untagged, enchantment});
        } finally {
            System.setOut(out);
        }
        // The pattern takes the word after "enchant=", "anvil=" or "table=" on each printed line,
        // in order, so two runs give a string such as "[true, false]".
        return Pattern.compile(question + "=(\\w+)").matcher(printed.toString()).results().map(r -> r.group(1)).toList().toString();
    }

    @Test
    void lootingIsAcceptedOnTaggedItems() throws Exception {
        assertEquals("[true, false]", answers("enchant", "looting", "stick", "bone"));
    }

    @Test
    void anvilPutsLootingOnTaggedItems() throws Exception {
        assertEquals("[true, false]", answers("anvil", "looting", "stick", "bone"));
    }

    @Test
    void enchantmentIsAcceptedOnItemsInItsOwnTag() throws Exception {
        assertEquals("[true, false]", answers("enchant", "sharpness", "blaze_rod", "stick"));
    }

    @Test
    void tableOffersBackstabbingForTaggedDaggers() throws Exception {
        // Main's id() fills in the minecraft namespace when there is none, so "minecraft:shears"
        // and "shears" name the same item.
        assertEquals("[true, false]", answers("table", "farmersdelight:backstabbing", "minecraft:shears", "stick"));
    }

    @Test
    void backstabbingIsAcceptedOnTaggedDaggers() throws Exception {
        assertEquals("[true, false]", answers("enchant", "farmersdelight:backstabbing", "minecraft:shears", "stick"));
    }

    @Test
    void tagPathForMapsWellFormedIdsOnly() {
        assertEquals("enchantments/minecraft/sharpness", EnchantmentEligibilityTags.tagPathFor("minecraft:sharpness"));
        // Null, a missing colon, an empty namespace, an empty path and a second colon must all
        // give null.
        for (String id : new String[] {null, "sharpness", ":sharpness", "minecraft:", "a:b:c"}) {
            assertNull(EnchantmentEligibilityTags.tagPathFor(id));
        }
    }
}
