// Stand-in for the Minecraft 1.12.2 client's class of this name.
package net.minecraft.client.renderer.vertex;

/** 内置顶点格式。 */
public class DefaultVertexFormats {
    /** 位置与纹理坐标。 */
    public static final VertexFormat field_181707_g = new VertexFormat();
}
