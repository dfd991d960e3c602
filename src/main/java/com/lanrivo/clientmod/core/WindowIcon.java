/*
 * Builds window icons from two classpath PNGs and hands them to LWJGL's Display, first converting
 * each image into a tightly packed RGBA byte buffer. Both icons are read before setIcon is called,
 * so a failure reading either one abandons both.
 */
package com.lanrivo.clientmod.core;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import net.minecraft.util.Util;

import org.lwjgl.opengl.Display;

/**
 * 客户端窗口图标。
 * <p>
 * 通过 {@code Display.setIcon} 设置 16/32 px 图标；在 macOS 上不做处理。
 */
public final class WindowIcon {

    private static final String ICON_16 = "/assets/hytclientmod/textures/gui/icon_16x16.png";
    private static final String ICON_32 = "/assets/hytclientmod/textures/gui/icon_32x32.png";

    private WindowIcon() {}

    /** 读取并应用 16/32 px 双尺寸图标。任何异常均被忽略。 */
    public static void apply() {
        // On macOS it returns early, leaving the icon the platform already shows.
        if (Util.func_110647_a() == Util.EnumOS.OSX) {
            return;
        }
        try {
            // One missing resource or decode error leaves neither icon applied, and the throwable
            // is swallowed.
            Display.setIcon(new ByteBuffer[]{readIcon(ICON_16), readIcon(ICON_32)});
        } catch (Throwable ignored) {
        }
    }

    private static ByteBuffer readIcon(String path) throws Exception {
        InputStream in = WindowIcon.class.getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("icon not found: " + path);
        }
        try {
            BufferedImage image = ImageIO.read(in);
            int width = image.getWidth();
            int height = image.getHeight();
            // Four bytes per pixel: a 16x16 icon takes 1024 bytes and a 32x32 one takes 4096.
            ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
            int[] row = new int[width];
            for (int y = 0; y < height; y++) {
                // getRGB yields packed default ARGB whatever the image's own type, one row at a
                // time, into the reused row array.
                image.getRGB(0, y, width, 1, row, 0, width);
                for (int x = 0; x < width; x++) {
                    int argb = row[x];
                    buffer.put((byte) ((argb >> 16) & 0xFF)); // R
                    buffer.put((byte) ((argb >> 8) & 0xFF));  // G
                    buffer.put((byte) (argb & 0xFF));         // B
                    // Alpha sits in the top byte of ARGB and is written last, giving R, G, B, A
                    // order.
                    buffer.put((byte) ((argb >> 24) & 0xFF)); // A
                }
            }
            // Sets the limit to the bytes written and the position to 0, so the consumer reads
            // from the start.
            buffer.flip();
            return buffer;
        } finally {
            in.close();
        }
    }
}
