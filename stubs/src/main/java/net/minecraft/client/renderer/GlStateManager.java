// Stand-in for the Minecraft 1.12.2 client's class of this name: each member makes its plain GL11 call.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/** OpenGL 状态。 */
public class GlStateManager {
    public static void func_179128_n(int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void func_179094_E() {
        GL11.glPushMatrix();
    }

    public static void func_179121_F() {
        GL11.glPopMatrix();
    }

    public static void func_179096_D() {
        GL11.glLoadIdentity();
    }

    public static void func_179130_a(double left, double right, double bottom, double top, double zNear, double zFar) {
        GL11.glOrtho(left, right, bottom, top, zNear, zFar);
    }

    public static void func_179109_b(float x, float y, float z) {
        GL11.glTranslatef(x, y, z);
    }

    /**
     * Minecraft's GlStateManager caches enable flags and the current colour and skips the GL call
     * when the state already matches. These stub methods call GL11 every time.
     */
    public static void func_179140_f() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void func_179106_n() {
        GL11.glDisable(GL11.GL_FOG);
    }

    public static void func_179097_i() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void func_179098_w() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179147_l() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void func_179084_k() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void func_179141_d() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void func_187401_a(SourceFactor source, DestFactor dest) {
        GL11.glBlendFunc(source.factor, dest.factor);
    }

    public static void func_179144_i(int texture) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    /** 源混合因子。 */
    public enum SourceFactor {
        SRC_ALPHA(GL11.GL_SRC_ALPHA);

        final int factor;

        SourceFactor(int factor) {
            this.factor = factor;
        }
    }

    /** 目标混合因子。 */
    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA(GL11.GL_ONE_MINUS_SRC_ALPHA);

        final int factor;

        DestFactor(int factor) {
            this.factor = factor;
        }
    }
}
