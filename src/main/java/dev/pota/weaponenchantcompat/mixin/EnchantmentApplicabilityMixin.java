/*
 * Hooks method_8192 at its head on every class_1887 instance and short-circuits it to true in two
 * cases: field_9110 with a stack passing isCompatibleWeapon, and the BACKSTABBING enchantment with
 * a stack passing isCompatibleDagger. Any other pairing sets no value, so the original method
 * decides.
 */
package dev.pota.weaponenchantcompat.mixin;

import dev.pota.backstabbingcompat.BackstabbingDaggerTags;
import dev.pota.weaponenchantcompat.LootingWeaponTags;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.common.registry.ModEnchantments;

@Mixin(class_1887.class)
public abstract class EnchantmentApplicabilityMixin
{
    @Inject(method = "method_8192(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true, require = 1, remap = false)
    private void pota$allowTaggedWeapons(class_1799 stack, CallbackInfoReturnable<Boolean> cir)
    {
        // The double cast lets the mixin compare its target instance by identity against the
        // field_9110 and BACKSTABBING objects.
        class_1887 self = (class_1887) (Object) this;
        if (self == class_1893.field_9110 && LootingWeaponTags.isCompatibleWeapon(stack))
        {
            cir.setReturnValue(true);
            return;
        }

        if (self == ModEnchantments.BACKSTABBING.get() && BackstabbingDaggerTags.isCompatibleDagger(stack))
        {
            cir.setReturnValue(true);
        }
    }
}
