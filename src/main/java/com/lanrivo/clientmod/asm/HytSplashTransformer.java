/*
 * Rewrites Forge's SplashProgress class and its nested classes as they load, so that the startup
 * overlay from HytStartupSplash gets drawn. transform first filters by class name, then streams
 * the class through an ASM visitor that wraps methods in one of two method visitors. In nested
 * classes, every Display.update call gets a render() call just before it. In the outer class, only
 * drawVanillaScreen is rewritten: its Minecraft splash call is dropped and renderAndUpdate() is
 * called instead. If anything throws, the untouched bytes are returned.
 */
package com.lanrivo.clientmod.asm;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.common.FMLLog;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * 启动加载遮罩注入。
 * <p>
 * 本转换器把自定义启动遮罩的静态调用注入到 FML 的加载画面中：
 * <ul>
 * <li>FML {@code SplashProgress.drawVanillaScreen}：其中对
 * {@code Minecraft.drawSplashScreen(TextureManager)} 的调用被替换为
 * {@code HytStartupSplash.renderAndUpdate()}。</li>
 * <li>FML {@code SplashProgress} 的内部类：在每次 {@code Display.update()} 调用之前
 * 插入 {@code HytStartupSplash.render()}，使整个加载过程都显示自定义遮罩。</li>
 * </ul>
 * 转换失败时打印异常并返回原始字节码。
 */
public class HytSplashTransformer implements IClassTransformer {

    /**
     * Compared with the dotted class names passed to transform; the slash-separated constants
     * below are matched against instruction owners instead.
     */
    private static final String CLASS_SPLASH_PROGRESS = "net.minecraftforge.fml.client.SplashProgress";
    private static final String CLASS_SPLASH_PROGRESS_PREFIX = CLASS_SPLASH_PROGRESS + "$";
    /**
     * Both this internal name and "bib" are accepted as the call owner.
     */
    private static final String CLASS_MINECRAFT = "net/minecraft/client/Minecraft";
    private static final String CLASS_MINECRAFT_OBF = "bib";
    private static final String CLASS_DISPLAY = "org/lwjgl/opengl/Display";
    private static final String HOOK_OWNER = "com/lanrivo/clientmod/asm/HytStartupSplash";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // A null byte array is passed straight through because there is nothing to parse.
        if (basicClass == null) {
            return null;
        }
        // Both the raw name and the transformed name are checked, so either one carrying the
        // dotted name is enough for a match.
        boolean target = CLASS_SPLASH_PROGRESS.equals(transformedName) || CLASS_SPLASH_PROGRESS.equals(name);
        // Any class whose name starts with "SplashProgress$" counts, so every nested or anonymous
        // class of it is patched.
        boolean innerThread = isSplashProgressInner(transformedName) || isSplashProgressInner(name);
        // Every other class is returned as the same array without being parsed.
        if (!target && !innerThread) {
            return basicClass;
        }
        try {
            ClassReader reader = new ClassReader(basicClass);
            // 仅重新计算最大栈深度与局部变量数，不重新计算栈帧。
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            ClassVisitor visitor = new ClassVisitor(Opcodes.ASM5, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String methodName, String descriptor,
                        String signature, String[] exceptions) {
                    MethodVisitor method = super.visitMethod(access, methodName, descriptor, signature, exceptions);
                    if (method == null) {
                        return null;
                    }
                    // innerThread is checked first, so in a nested class every method, whatever
                    // its name, gets the overlay visitor and never the replacer.
                    if (innerThread) {
                        return new SplashFrameOverlay(method);
                    } else if ("drawVanillaScreen".equals(methodName)) {
                        return new VanillaSplashReplacer(method);
                    }
                    return method;
                }
            };
            // Flag 0 keeps debug info and existing stack map frames; COMPUTE_MAXS leaves those
            // frames in place, and the inserted instructions add no branches.
            reader.accept(visitor, 0);
            FMLLog.log.info("[hytclientmod] splash injection applied to "
                    + (transformedName != null ? transformedName : name));
            return writer.toByteArray();
        } catch (Throwable throwable) {
            // The trace goes to standard error and the original bytes are returned, so the class
            // still loads with its unpatched splash.
            throwable.printStackTrace();
            return basicClass;
        }
    }

    /**
     * Null-checked because transform may receive a null name or transformedName.
     */
    private static boolean isSplashProgressInner(String className) {
        return className != null && className.startsWith(CLASS_SPLASH_PROGRESS_PREFIX);
    }

    private static boolean isMinecraft(String owner) {
        return CLASS_MINECRAFT.equals(owner) || CLASS_MINECRAFT_OBF.equals(owner);
    }

    /**
     * The bare "a" only matches when the owner check and the descriptor check also pass.
     */
    private static boolean isDrawSplashName(String methodName) {
        return "drawSplashScreen".equals(methodName)
                || "func_180510_a".equals(methodName)
                || "a".equals(methodName);
    }

    /**
     * Accepts the readable form or the "cdr" form of one object argument with a void return.
     */
    private static boolean isTextureManagerParam(String descriptor) {
        return "(Lnet/minecraft/client/renderer/texture/TextureManager;)V".equals(descriptor)
                || "(Lcdr;)V".equals(descriptor);
    }

    /**
     * 替换原版遮罩调用：弹出 Minecraft 实例与 TextureManager 参数，改为调用 renderAndUpdate。
     */
    private static final class VanillaSplashReplacer extends MethodVisitor {

        VanillaSplashReplacer(MethodVisitor methodVisitor) {
            super(Opcodes.ASM5, methodVisitor);
        }

        @Override
        public void visitMethodInsn(int opcode, String owner, String methodName, String descriptor, boolean isInterface) {
            if (isMinecraft(owner) && isDrawSplashName(methodName) && isTextureManagerParam(descriptor)) {
                // Before the call, the stack holds the Minecraft receiver under the TextureManager
                // argument; the two POPs discard both, leaving the stack as the original void call
                // would.
                super.visitInsn(Opcodes.POP);
                super.visitInsn(Opcodes.POP);
                // Returning here means the original instruction is never emitted; any call failing
                // a check is forwarded unchanged below.
                super.visitMethodInsn(Opcodes.INVOKESTATIC, HOOK_OWNER, "renderAndUpdate", "()V", false);
                return;
            }
            super.visitMethodInsn(opcode, owner, methodName, descriptor, isInterface);
        }
    }

    /**
     * 在每次 Display.update 调用之前插入自定义遮罩渲染。
     */
    private static final class SplashFrameOverlay extends MethodVisitor {

        SplashFrameOverlay(MethodVisitor methodVisitor) {
            super(Opcodes.ASM5, methodVisitor);
        }

        @Override
        public void visitMethodInsn(int opcode, String owner, String methodName, String descriptor, boolean isInterface) {
            // Only a static no-argument Display.update() on that owner matches; other owners and
            // overloads are left alone.
            if (opcode == Opcodes.INVOKESTATIC && CLASS_DISPLAY.equals(owner)
                    && "update".equals(methodName) && "()V".equals(descriptor)) {
                // Emitted before the original call is forwarded, so the overlay is drawn into the
                // frame that update then presents; the call takes and returns nothing, so the
                // stack is unchanged.
                super.visitMethodInsn(Opcodes.INVOKESTATIC, HOOK_OWNER, "render", "()V", false);
            }
            super.visitMethodInsn(opcode, owner, methodName, descriptor, isInterface);
        }
    }
}
