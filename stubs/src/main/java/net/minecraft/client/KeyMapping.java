// Stand-in for Minecraft's KeyMapping: a key that counts its clicks until they are consumed.
package net.minecraft.client;

/**
 * Unlike Minecraft, where click is static and takes the pressed key, this click is an instance
 * method with no argument.
 */
public class KeyMapping {
    private int clickCount;
    private boolean down;

    /** The player presses the key. */
    public void click() {
        clickCount++;
        down = true;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
