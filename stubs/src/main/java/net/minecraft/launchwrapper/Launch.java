// Stand-in for the client: loads the mod jar the way the host does, and no more.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/** 客户端替身：参数为模组 jar 的路径。 */
public class Launch {
    private static final String SPLASH = "net.minecraftforge.fml.client.SplashProgress";

    /**
     * launchwrapper's own Launch.main takes game arguments and tweak classes. This main takes only
     * the mod jar path, draws one loading screen, then runs the splash frame loop until the window
     * closes.
     */
    public static void main(String[] args) throws Exception {
        LaunchClassLoader loader = launch(new File(args[0]));
        drawVanillaScreen(loader);
        ((Runnable) loader.loadClass(SPLASH + "$Frames").newInstance()).run();
        Display.destroy();
    }

    /** 经客户端类加载器显示一次加载画面。 */
    public static void drawVanillaScreen(LaunchClassLoader loader) throws Exception {
        Class<?> textureManager = loader.loadClass("net.minecraft.client.renderer.texture.TextureManager");
        loader.loadClass(SPLASH).getMethod("drawVanillaScreen", textureManager).invoke(null, textureManager.newInstance());
    }

    /** 注册 jar 的核心模组转换器，打开窗口，再向 jar 中的 @Mod 类依次发送预初始化与初始化事件。 */
    public static LaunchClassLoader launch(File jar) throws Exception {
        LaunchClassLoader loader = new LaunchClassLoader(new URL[]{jar.toURI().toURL()});
        List<Object> mods = new ArrayList<>();
        try (JarFile file = new JarFile(jar)) {
            Attributes manifest = file.getManifest().getMainAttributes();
            String plugin = manifest.getValue("FMLCorePlugin");
            if (plugin != null) {
                // Forge also hands the plugin a data map through injectData and uses its setup,
                // mod container and access transformer classes. This stub reads only
                // getASMTransformerClass.
                IFMLLoadingPlugin loadingPlugin = (IFMLLoadingPlugin) loader.loadClass(plugin).newInstance();
                for (String transformer : loadingPlugin.getASMTransformerClass()) {
                    loader.registerTransformer(transformer);
                }
            }
            Display.setDisplayMode(new DisplayMode(854, 480));
            Display.create();
            // A coremod's jar is searched for mods only when its manifest says it holds one.
            if (plugin == null || Boolean.parseBoolean(manifest.getValue("FMLCorePluginContainsFMLMod"))) {
                for (JarEntry entry : Collections.list(file.entries())) {
                    String name = entry.getName();
                    if (name.endsWith(".class")) {
                        Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                        if (type.isAnnotationPresent(Mod.class)) {
                            mods.add(type.newInstance());
                        }
                    }
                }
            }
        }
        for (Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Object mod : mods) {
                for (Method method : mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                        method.invoke(mod, event);
                    }
                }
            }
        }
        return loader;
    }
}
