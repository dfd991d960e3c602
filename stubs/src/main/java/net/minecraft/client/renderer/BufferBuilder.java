// Stand-in for the Minecraft 1.12.2 client's class of this name: keeps the vertices until Tessellator draws them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** 顶点缓冲。 */
public class BufferBuilder {
    int mode;
    /** Each vertex as x, y, z, u, v. */
    final List<double[]> vertices = new ArrayList<>();
    private double[] vertex;

    public void func_181668_a(int glMode, VertexFormat format) {
        mode = glMode;
        vertices.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertex = new double[]{x, y, z, 0D, 0D};
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    public void func_181675_d() {
        vertices.add(vertex);
    }
}
