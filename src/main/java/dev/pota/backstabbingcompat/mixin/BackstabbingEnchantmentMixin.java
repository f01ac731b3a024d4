/*
 * Injects at the head of canApplyAtEnchantingTable on BackstabbingEnchantment and forces a true
 * result for stacks that pass isCompatibleDagger; every other stack falls through to the method's
 * own logic.
 */
package dev.pota.backstabbingcompat.mixin;

import dev.pota.backstabbingcompat.BackstabbingDaggerTags;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.common.item.enchantment.BackstabbingEnchantment;

@Mixin(value = BackstabbingEnchantment.class, priority = 1500, remap = false)
public abstract class BackstabbingEnchantmentMixin
{
    /**
     * require = 1 makes mixin application fail outright when the injection point is not found,
     * instead of silently skipping it.
     */
    @Inject(method = "canApplyAtEnchantingTable(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true, require = 1, remap =
            false)
    @Dynamic("Porting Lib supplies canApplyAtEnchantingTable on the transformed enchantment class")
    private void pota$allowTaggedDaggersAtTable(class_1799 stack, CallbackInfoReturnable<Boolean> cir)
    {
        if (BackstabbingDaggerTags.isCompatibleDagger(stack))
        {
            // Setting the return value cancels the method, so its own checks never run for tagged
            // daggers.
            cir.setReturnValue(true);
        }
    }
}
