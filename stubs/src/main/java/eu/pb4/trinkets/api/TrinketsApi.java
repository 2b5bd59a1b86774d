// Stand-in for Trinkets' TrinketsApi: hands out each living entity's trinket slots.
package eu.pb4.trinkets.api;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;

public final class TrinketsApi {
    private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = new WeakHashMap<>();

    public static TrinketAttachment getAttachment(LivingEntity entity) {
        return ATTACHMENTS.computeIfAbsent(entity, TrinketAttachment::new);
    }
}
