// Stand-in for Minecraft's FoodData: a player's food level and exhaustion.
package net.minecraft.world.food;

public final class FoodData {
    private int foodLevel = 20;
    private float exhaustion;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getExhaustionLevel() {
        return exhaustion;
    }

    public void addExhaustion(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40f);
    }
}
