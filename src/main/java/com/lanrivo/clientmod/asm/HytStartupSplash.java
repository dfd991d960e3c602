/*
 * Draws the startup overlay whenever patched splash code calls one of its two entry points. Both
 * entry points run draw inside a catch-all, so a rendering failure is logged at most once and
 * never escapes into the loading screen. renderAndUpdate then also calls a method on the Minecraft
 * instance, in place of the call that was removed. draw loads both textures lazily on its first
 * call with a non-empty display. It then fills the window, centres the logo and lays the banner
 * along the bottom edge, each scaled from the stored image size. All state is static and shared by
 * both entry points.
 */
package com.lanrivo.clientmod.asm;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.fml.common.FMLLog;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * 启动加载遮罩。
 * <p>
 * 在白色背景上绘制居中的 logo 与底部横幅。视口直接按 {@link org.lwjgl.opengl.Display}
 * 的真实像素尺寸铺满窗口，不依赖 {@code ScaledResolution}。由
 * {@code HytSplashTransformer} 注入调用。
 */
public final class HytStartupSplash {

    /**
     * The leading slash makes the path absolute from the classpath root rather than relative to
     * this package.
     */
    private static final String LOGO_RESOURCE = "/assets/hytclientmod/textures/gui/mojang_new.png";
    private static final String BAR_RESOURCE = "/assets/hytclientmod/textures/gui/url.png";

    /** logo 宽度占视口宽度的比例。 */
    private static final float LOGO_WIDTH_RATIO = 0.378F;

    /**
     * Set before loading starts, so a failed or partial load is never retried on later frames.
     */
    private static boolean resourcesReady;
    private static DynamicTexture logoTexture;
    /**
     * The source image size is kept to preserve the aspect ratio; it stays 0 when the image could
     * not be read.
     */
    private static int logoWidth;
    private static int logoHeight;
    private static DynamicTexture barTexture;
    private static int barWidth;
    private static int barHeight;
    /**
     * Shared by render failures and load failures, so only the first throwable of either kind is
     * logged.
     */
    private static boolean errorReported;

    private HytStartupSplash() {}

    /** 渲染遮罩。 */
    public static void render() {
        try {
            draw();
        } catch (Throwable throwable) {
            report(throwable);
        }
    }

    /** 渲染遮罩后刷新游戏窗口，替代原版 drawSplashScreen 调用。 */
    public static void renderAndUpdate() {
        try {
            draw();
        } catch (Throwable throwable) {
            report(throwable);
        }
        // Runs after the catch, so this call happens even when draw threw; a null instance skips
        // it.
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft != null) {
            minecraft.func_175601_h();
        }
    }

    private static void draw() {
        int width = Display.getWidth();
        int height = Display.getHeight();
        // Returns before loading textures or touching GL state when the display has no area, so
        // the first real draw is what triggers loading.
        if (width <= 0 || height <= 0) {
            return;
        }
        ensureResources();
        // 切换至直接像素投影，逻辑像素与物理像素一一对应。
        GlStateManager.func_179128_n(GL11.GL_PROJECTION);
        GlStateManager.func_179094_E();
        GlStateManager.func_179096_D();
        // The bounds are the display's own pixel size, so the quad coordinates below are window
        // pixels with y = 0 at the top edge.
        GlStateManager.func_179130_a(0D, width, height, 0D, 1000D, 3000D);
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179094_E();
        GlStateManager.func_179096_D();
        GlStateManager.func_179109_b(0F, 0F, -2000F);
        GlStateManager.func_179140_f();
        GlStateManager.func_179106_n();
        GlStateManager.func_179097_i();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        // Covers the whole viewport with opaque colour 0xFFFFFFFF before any texture is drawn, so
        // the images blend against it.
        Gui.func_73734_a(0, 0, width, height, 0xFFFFFFFF);

        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        GlStateManager.func_179141_d();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

        // 模组 logo，位于视口中心。
        if (logoTexture != null) {
            // Example: a 1000 px wide display gives drawWidth 378; a 512x256 logo then gives
            // drawHeight 189 and x = (1000 - 378) / 2 = 311, with y centred the same way.
            int drawWidth = (int) (width * LOGO_WIDTH_RATIO);
            // Multiplying before dividing keeps integer precision; logoWidth is non-zero here
            // because the texture exists only when the image was read.
            int drawHeight = drawWidth * logoHeight / logoWidth;
            drawTexture(logoTexture.func_110552_b(), (width - drawWidth) / 2, (height - drawHeight) / 2, drawWidth, drawHeight);
        }
        // 底部横幅：宽度铺满窗口，保持原始宽高比。
        if (barTexture != null) {
            // At full width the height follows the banner's aspect ratio: 1000 px with a 1920x120
            // image gives 1000 * 120 / 1920 = 62 after truncation, drawn from height - 62 to the
            // bottom.
            int drawHeight = width * barHeight / barWidth;
            drawTexture(barTexture.func_110552_b(), 0, height - drawHeight, width, drawHeight);
        }

        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179121_F();
        GlStateManager.func_179128_n(GL11.GL_PROJECTION);
        GlStateManager.func_179121_F();
    }

    /**
     * Draws one quad over x..x+width and y..y+height with the whole texture; v = 0 sits at y and v
     * = 1 at y + height, so the image stays upright on the y-down projection.
     */
    private static void drawTexture(int glTextureId, int x, int y, int width, int height) {
        GlStateManager.func_179144_i(glTextureId);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(x, y + height, 0D).func_187315_a(0D, 1D).func_181675_d();
        buffer.func_181662_b(x + width, y + height, 0D).func_187315_a(1D, 1D).func_181675_d();
        buffer.func_181662_b(x + width, y, 0D).func_187315_a(1D, 0D).func_181675_d();
        buffer.func_181662_b(x, y, 0D).func_187315_a(0D, 0D).func_181675_d();
        tessellator.func_78381_a();
    }

    /** 惰性初始化：仅首次调用时读取并上传纹理。 */
    private static void ensureResources() {
        if (resourcesReady) {
            return;
        }
        resourcesReady = true;
        // Each image is optional: a missing or unreadable one leaves its texture null and draw
        // skips it, while the other may still load.
        try {
            BufferedImage logoImage = readImage(LOGO_RESOURCE);
            if (logoImage != null) {
                logoTexture = new DynamicTexture(logoImage);
                logoWidth = logoImage.getWidth();
                logoHeight = logoImage.getHeight();
            }
            BufferedImage barImage = readImage(BAR_RESOURCE);
            if (barImage != null) {
                barTexture = new DynamicTexture(barImage);
                barWidth = barImage.getWidth();
                barHeight = barImage.getHeight();
            }
            // Sizes are logged even for missing images, which then show as 0x0.
            FMLLog.log.info("[hytclientmod] splash textures: logo " + logoWidth + "x" + logoHeight
                    + ", bar " + barWidth + "x" + barHeight);
        } catch (Throwable throwable) {
            report(throwable);
        }
    }

    /**
     * Returns null rather than throwing when the resource is absent; ImageIO.read also returns
     * null when no reader handles the format, and callers treat both cases alike.
     */
    private static BufferedImage readImage(String resource) throws Exception {
        // 直接从类路径读取图片资源。
        InputStream stream = HytStartupSplash.class.getResourceAsStream(resource);
        if (stream == null) {
            FMLLog.log.error("[hytclientmod] splash texture missing: " + resource);
            return null;
        }
        try {
            return ImageIO.read(stream);
        } finally {
            // Closing in finally releases the stream whether decoding succeeds or throws.
            stream.close();
        }
    }

    private static void report(Throwable throwable) {
        if (errorReported) {
            return;
        }
        errorReported = true;
        FMLLog.log.error("[hytclientmod] splash render failed", throwable);
    }
}
