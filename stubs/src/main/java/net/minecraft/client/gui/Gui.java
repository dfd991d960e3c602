// Stand-in for the Minecraft 1.12.2 client's class of this name.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

/** 界面绘制。 */
public class Gui {
    /** 以 ARGB 颜色填充矩形。 */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4ub((byte) (color >> 16), (byte) (color >> 8), (byte) color, (byte) (color >>> 24));
        GL11.glRecti(left, top, right, bottom);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
