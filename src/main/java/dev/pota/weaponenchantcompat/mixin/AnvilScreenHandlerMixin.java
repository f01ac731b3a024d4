/*
 * Redirects the single call to class_1887.method_8192 inside class_1706's method_24928. For
 * field_9110 on a stack that LootingWeaponTags.isCompatibleWeapon approves, the call reports true;
 * every other enchantment and stack pair gets the normal check.
 */
package dev.pota.weaponenchantcompat.mixin;

import dev.pota.weaponenchantcompat.LootingWeaponTags;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.class_1706", priority = 1500, remap = false)
public abstract class AnvilScreenHandlerMixin {
    /**
     * require = 1 makes mixin application fail if the targeted call cannot be found.
     */
    @Redirect(
        method = "method_24928()V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1887;method_8192(Lnet/minecraft/class_1799;)Z",
            remap = false
        ),
        require = 1,
        remap = false
    )
    private boolean weaponEnchantCompat$allowTaggedLootingInAnvil(class_1887 enchantment, class_1799 stack) {
        // The identity comparison means only the exact field_9110 instance takes the shortcut, so
        // the tag check runs only for it.
        if (enchantment == class_1893.field_9110 && LootingWeaponTags.isCompatibleWeapon(stack)) {
            return true;
        }

        return enchantment.method_8192(stack);
    }
}
