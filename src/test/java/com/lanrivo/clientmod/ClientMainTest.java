/*
 * Checks that ClientMain.init leaves LWJGL's Display without window icons when the os.name
 * property reports macOS. It reads Display's private cached_icons field before and after the call.
 */
package com.lanrivo.clientmod;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import com.lanrivo.clientmod.core.ReflectionUtil;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.Test;
import org.lwjgl.opengl.Display;

public class ClientMainTest {

    @Test
    public void setsNoIconOnMacOs() throws Exception {
        // Reading the field loads LWJGL first, under the machine's own OS name.
        Field icons = ReflectionUtil.findField(Display.class, "cached_icons");
        assertNull(icons.get(null));
        String os = System.getProperty("os.name");
        System.setProperty("os.name", "Mac OS X");
        try {
            new ClientMain().init(new FMLInitializationEvent());
        } finally {
            // Restoring os.name in finally keeps the spoofed macOS value from leaking into later
            // tests in the same JVM, even when init throws.
            System.setProperty("os.name", os);
        }
        assertNull(icons.get(null));
    }
}
