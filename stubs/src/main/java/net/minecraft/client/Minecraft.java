// Stand-in for the Minecraft 1.12.2 client's class of this name: the window is LWJGL's Display.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/** 客户端。 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** 刷新游戏窗口。 */
    public void func_175601_h() {
        Display.update();
    }

    /** 原版加载画面：以黑色清屏后刷新窗口。 */
    public void func_180510_a(TextureManager textureManager) {
        GL11.glClearColor(0F, 0F, 0F, 1F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        func_175601_h();
    }
}
