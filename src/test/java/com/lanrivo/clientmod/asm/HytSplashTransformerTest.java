/*
 * Tests the splash transformer by running it on SplashProgress and its Frames inner class, then
 * listing with ASM the method calls each rewritten method makes. A second test checks that the
 * transformer hands back, unchanged, input it must not touch: null bytes, other class names, and
 * bytes that are not a class file.
 */
package com.lanrivo.clientmod.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class HytSplashTransformerTest {

    private static final String SPLASH = "net.minecraftforge.fml.client.SplashProgress";

    /** The calls that one method of the class makes, in order, as simple owner name and method name. */
    private static List<String> calls(byte[] bytes, final String method) {
        final List<String> calls = new ArrayList<>();
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM5) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                // Returning null for every other method makes ASM skip its body, so only the named
                // method's calls are recorded; its non-call instructions fall to MethodVisitor's
                // empty defaults.
                return !method.equals(name) ? null : new MethodVisitor(Opcodes.ASM5) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String called, String desc, boolean isInterface) {
                        // The owner is an internal name with slashes, so cutting after the last
                        // slash turns net/minecraft/client/Minecraft into Minecraft, giving
                        // entries like Minecraft.func_71410_x.
                        calls.add(owner.substring(owner.lastIndexOf('/') + 1) + "." + called);
                    }
                };
            }
        }, 0);
        return calls;
    }

    private static byte[] transform(String name) throws Exception {
        String transformer = new HytLoadingPlugin().getASMTransformerClass()[0];
        // The transformer is found through the plugin's own list, so a plugin naming the wrong
        // class fails here too. ClassReader(String) reads the untouched class bytes from the
        // classpath, and its b field exposes them.
        return ((IClassTransformer) Class.forName(transformer).newInstance()).transform(name, name, new ClassReader(name).b);
    }

    @Test
    public void pluginTransformerRewritesSplashProgress() throws Exception {
        // drawVanillaScreen must still fetch the Minecraft instance but then call
        // HytStartupSplash.renderAndUpdate instead of func_180510_a. The Frames loop must call
        // HytStartupSplash.render between its clear and its update.
        assertEquals(Arrays.asList("Minecraft.func_71410_x", "HytStartupSplash.renderAndUpdate"),
                calls(transform(SPLASH), "drawVanillaScreen"));
        assertEquals(Arrays.asList("Display.isCloseRequested", "GL11.glClear", "HytStartupSplash.render",
                "Display.update", "Display.sync"), calls(transform(SPLASH + "$Frames"), "run"));
    }

    @Test
    public void passesEverythingElseThrough() {
        HytSplashTransformer transformer = new HytSplashTransformer();
        assertNull(transformer.transform(SPLASH, SPLASH, null));
        byte[] other = {1, 2, 3};
        assertSame(other, transformer.transform("a.Other", "a.Other", other));
        byte[] notAClass = {1, 2, 3};
        // Bytes ASM cannot parse as a class come back as the same array rather than raising an
        // exception.
        assertSame(notAClass, transformer.transform(SPLASH, SPLASH, notAClass));
    }
}
