// Stand-in for Forge's loading screen of this name, shaped as HytSplashTransformer expects it.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/** 加载画面。 */
public class SplashProgress {
    /** 原版加载画面。 */
    public static void drawVanillaScreen(TextureManager textureManager) {
        Minecraft.func_71410_x().func_180510_a(textureManager);
    }

    /** 加载画面的帧循环，直到窗口被关闭。 */
    public static class Frames implements Runnable {
        @Override
        public void run() {
            while (!Display.isCloseRequested()) {
                GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
                Display.update();
                Display.sync(60);
            }
        }
    }
}
