/*
 * Injects at the head of class_1887.method_8192. When the instance is field_9110 and
 * LootingWeaponTags.isCompatibleWeapon approves the stack, the method returns true at once;
 * otherwise the original body runs.
 */
package dev.pota.weaponenchantcompat.mixin;

import dev.pota.weaponenchantcompat.LootingWeaponTags;

import net.minecraft.class_1799;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1887", priority = 1500, remap = false)
public abstract class LootingEnchantmentMixin {
    @Inject(method = "method_8192(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true, require = 1, remap = false)
    private void weaponEnchantCompat$allowTaggedLootingWeapons(class_1799 stack, CallbackInfoReturnable<Boolean> returnable) {
        // The cast to Object lets the mixin's this be compared with the constant. Leaving the
        // return value unset hands the decision back to the original check.
        if ((Object) this == class_1893.field_9110 && LootingWeaponTags.isCompatibleWeapon(stack)) {
            returnable.setReturnValue(true);
        }
    }
}
