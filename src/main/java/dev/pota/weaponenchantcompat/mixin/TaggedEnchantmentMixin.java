/*
 * Hooks the enchantment's stack-acceptance check at return, so a false result can be turned to
 * true by the mod's tag lookup.
 */
package dev.pota.weaponenchantcompat.mixin;

import dev.pota.weaponenchantcompat.EnchantmentEligibilityTags;

import net.minecraft.class_1799;
import net.minecraft.class_1887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1887.class, remap = false)
public abstract class TaggedEnchantmentMixin {
    // Lets items in the matching item tag accept the enchantment even when vanilla rejects them.
    @Inject(method = "method_8192(Lnet/minecraft/class_1799;)Z", at = @At("RETURN"),cancellable = true, remap = false)
    private void pota$allowTaggedEnchantments(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // A true result is kept as is, so this hook only widens acceptance.
        if (cir.getReturnValueZ()) {
            return;
        }
        // The cast through Object is needed because the mixin class is not a subtype of the target
        // at compile time.
        if (EnchantmentEligibilityTags.shouldAllow(stack, (class_1887) (Object) this)) {
            cir.setReturnValue(Boolean.TRUE);
        }
    }
}
