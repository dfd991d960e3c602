// Stand-in for the Minecraft 1.12.2 client's class of this name: draws the buffer with GL11 immediate mode.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/** 绘制器。 */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** 绘制缓冲中的顶点。 */
    public void func_78381_a() {
        GL11.glBegin(buffer.mode);
        for (double[] vertex : buffer.vertices) {
            GL11.glTexCoord2d(vertex[3], vertex[4]);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        buffer.vertices.clear();
    }
}
