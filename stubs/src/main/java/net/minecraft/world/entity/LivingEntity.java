// Stand-in for Minecraft's LivingEntity: health, effects and attributes; its Trinkets slot is ticked with it.
package net.minecraft.world.entity;

import eu.pb4.trinkets.api.TrinketsApi;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private float health = 20f;

    public LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any existing effect outright, unlike Minecraft, which merges with it and also
        // returns true on an update.
        return effects.put(effect.effect(), effect) == null;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        // Creates a missing attribute on demand, unlike Minecraft, which returns null for it.
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.value()));
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // The cap is a fixed 20, not the max-health attribute.
        this.health = Math.max(0f, Math.min(health, 20f));
    }

    public void heal(float amount) {
        setHealth(health + amount);
    }

    @Override
    public void tick() {
        TrinketsApi.getAttachment(this).tick();
        super.tick();
    }
}
