package com.lanrivo.clientmod;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;

import com.lanrivo.clientmod.asm.HytStartupSplashTest;
import com.lanrivo.clientmod.core.ReflectionUtil;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.Test;
import org.lwjgl.opengl.Display;

/** The client stand-in starts the built jar as a user's client does. */
public class LaunchIT {

    private static void assertIcon(ByteBuffer icon, int size, int... rgba) {
        assertEquals(size * size * 4, icon.limit());
        for (int i = 0; i < 4; i++) {
            assertEquals(rgba[i], icon.get(i) & 0xFF);
        }
    }

    @Test
    public void clientLoadsJarAndRewritesItsLoadingScreen() throws Exception {
        LaunchClassLoader loader = Launch.launch(new File("target/hytclientmod-1.0.jar"));
        try {
            // ClientMain.init set the title and the two test icons, in R, G, B, A byte order.
            assertEquals("我的世界 花雨庭中国版", Display.getTitle());
            ByteBuffer[] icons = (ByteBuffer[]) ReflectionUtil.findField(Display.class, "cached_icons").get(null);
            assertEquals(2, icons.length);
            assertIcon(icons[0], 16, 10, 20, 30, 40);
            assertIcon(icons[1], 32, 50, 60, 70, 80);

            // The manifest's plugin had the loading screen rewritten: the vanilla splash would
            // leave the window black, the startup splash shows it white.
            Launch.drawVanillaScreen(loader);
            assertEquals(0xFFFFFF, HytStartupSplashTest.shown());
        } finally {
            Display.destroy();
        }
    }
}
