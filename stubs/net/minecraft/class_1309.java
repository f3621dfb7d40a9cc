// Plain stand-in for Minecraft's LivingEntity (class_1309): health, attributes, status effects counting down,
// an item in each hand, item use, damage with knockback, and death firing Fabric's AFTER_DEATH.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public float field_6241;
    public float field_6283;
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new HashMap<>();
    private float health;
    private class_1268 activeHand;
    private int itemUseTimeLeft;
    private class_1309 attacking;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = FabricDefaultAttributeRegistry.get(type);
        if (defaults != null) {
            defaults.values.forEach((attribute, base) -> attributes.put(attribute, new class_1324(base)));
        }
        this.health = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    /** Host side: sets up an attribute the type has no default for. */
    protected void addAttribute(class_6880<class_1320> attribute, double base) {
        attributes.put(attribute, new class_1324(base));
    }

    /** Host side: an attribute's value, or the fallback when the entity lacks it. */
    public double attributeValue(class_6880<class_1320> attribute, double fallback) {
        class_1324 instance = attributes.get(attribute);
        return instance == null ? fallback : instance.method_6194();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.tickDown());
        if (activeHand != null && --itemUseTimeLeft <= 0) {
            class_1268 hand = activeHand;
            activeHand = null;
            class_1799 stack = method_5998(hand);
            method_6122(hand, stack.method_7909().method_7861(stack, method_37908(), this));
        }
    }

    // ------------------------------------------------------------------ health

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    public float method_6063() {
        // A missing attribute falls back to 20 here, unlike Minecraft, which throws when the
        // entity lacks the attribute.
        return (float) attributeValue(class_5134.field_23716, 20.0);
    }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || !method_5805()) return false;
        // Each hit lands in full here, unlike Minecraft, which lowers most damage by armor and
        // skips hits no stronger than the last one during the short invulnerability after being
        // hurt.
        method_6033(health - amount);
        method_5783(health > 0 ? method_6011(source) : method_6002(), method_6107(), method_6017());
        if (health <= 0) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
            onDied();
        }
        return true;
    }

    /** Host side: what happens to the body; a mob is removed, a player waits for respawn. */
    protected void onDied() {
        method_31472();
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - attributeValue(class_5134.field_23718, 0.0);
        if (strength <= 0) return;
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        class_243 v = method_18798();
        method_18800(v.field_1352 / 2 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351,
            v.field_1350 / 2 - push.field_1350);
    }

    public void method_6114(class_1297 target) {
        if (target instanceof class_1309 living) attacking = living;
    }

    /** Clear line from this entity's eyes to the other's eyes. */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        // No range limit applies here, unlike Minecraft, which answers false when the two eye
        // positions are more than 128 blocks apart.
        return method_37908().method_17742(new class_3959(method_33571(), entity.method_33571(),
            class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this))
            .method_17783() == class_239.class_240.field_1333;
    }

    // ----------------------------------------------------------------- effects

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 current = effects.get(effect.method_5579());
        // A new effect of equal or higher amplifier replaces the current one outright here, even
        // with a shorter duration, unlike Minecraft, which merges the two and can keep a weaker
        // but longer effect hidden underneath.
        if (current != null && current.method_5578() > effect.method_5578()) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    /** Host side: the effects on this entity. */
    public Map<class_6880<class_1291>, class_1293> effects() {
        return effects;
    }

    // ------------------------------------------------------------------- hands

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /** Starts using the item in the hand; it finishes after the item's use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960()) return;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public int method_6014() {
        return activeHand == null ? 0 : itemUseTimeLeft;
    }

    // ------------------------------------------------------------------ sounds

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    protected float method_6107() {
        return 1.0f;
    }

    public float method_6017() {
        return 1.0f;
    }

    @Override
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (sound != null) super.method_5783(sound, volume, pitch);
    }

    @Override
    public float method_5791() {
        return field_6241;
    }

    protected void method_6087(class_1297 entity) {
    }
}
