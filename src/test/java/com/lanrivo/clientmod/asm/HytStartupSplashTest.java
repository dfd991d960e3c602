package com.lanrivo.clientmod.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.AWTException;
import java.awt.Robot;
import java.nio.ByteBuffer;

import com.lanrivo.clientmod.core.ReflectionUtil;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class HytStartupSplashTest {

    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    private static final int WHITE = 0xFFFFFF;
    private static final int RED = 0xFF0000;
    private static final int BLUE = 0x0000FF;

    /** RGB of the pixel at x, y counted from the window's top left. */
    static int pixel(int x, int y) {
        ByteBuffer rgba = BufferUtils.createByteBuffer(4);
        GL11.glReadPixels(x, HEIGHT - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, rgba);
        return (rgba.get(0) & 0xFF) << 16 | (rgba.get(1) & 0xFF) << 8 | rgba.get(2) & 0xFF;
    }

    /** RGB that the screen shows at the window's top left corner. */
    public static int shown() throws AWTException {
        return new Robot().getPixelColor(Display.getX(), Display.getY()).getRGB() & 0xFFFFFF;
    }

    @Test
    public void drawsLogoAndBannerOnWhite() throws Exception {
        // No window yet, so its size is zero: nothing may be drawn (it would fail with no GL
        // context) and no texture read.
        HytStartupSplash.render();
        assertFalse(ReflectionUtil.findField(HytStartupSplash.class, "resourcesReady").getBoolean(null));
        assertFalse(ReflectionUtil.findField(HytStartupSplash.class, "errorReported").getBoolean(null));

        Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
        Display.create();
        try {
            HytStartupSplash.render();
            assertEquals(WHITE, pixel(0, 0));
            assertEquals(WHITE, pixel(WIDTH - 1, 0));
            // The 20×10 test logo: (int) (320 × 0.378) = 120 px wide, 60 px high, centred.
            assertEquals(RED, pixel(100, 90));
            assertEquals(RED, pixel(219, 149));
            assertEquals(WHITE, pixel(99, 90));
            assertEquals(WHITE, pixel(100, 89));
            assertEquals(WHITE, pixel(220, 149));
            assertEquals(WHITE, pixel(219, 150));
            // The 16×2 test banner: 320 px wide and so 40 px high, on the bottom rows.
            assertEquals(BLUE, pixel(0, 200));
            assertEquals(BLUE, pixel(WIDTH - 1, HEIGHT - 1));
            assertEquals(WHITE, pixel(0, 199));

            // renderAndUpdate shows the splash: the window on screen, black before, turns white.
            GL11.glClearColor(0F, 0F, 0F, 1F);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
            Display.update();
            assertEquals(0, shown());
            HytStartupSplash.renderAndUpdate();
            assertEquals(WHITE, shown());
        } finally {
            Display.destroy();
        }
    }
}
